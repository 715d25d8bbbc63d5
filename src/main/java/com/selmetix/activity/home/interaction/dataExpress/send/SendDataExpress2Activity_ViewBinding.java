/*
 * Binds the nine view fields of SendDataExpress2Activity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument constructor searches any given root and keeps the target for unbind. unbind can run
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

public class SendDataExpress2Activity_ViewBinding implements Unbinder {
  private SendDataExpress2Activity target;

  @UiThread
  public SendDataExpress2Activity_ViewBinding(SendDataExpress2Activity target) {
    // Uses the decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDataExpress2Activity_ViewBinding(SendDataExpress2Activity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, used in the error findRequiredViewAsType
    // raises when the view is missing or of another type.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", EditText.class);
    target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDataExpress2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    // Sets every bound field back to null, so the activity holds no view references after unbind.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mEtTitle = null;
    target.mEtContext = null;
    target.mGvPicture = null;
    target.mIvTakePhoto = null;
    target.mIvChoosePhoto = null;
  }
}
