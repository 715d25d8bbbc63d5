/*
 * Binds SendHelp2Activity's annotated view fields to views found in a layout tree and clears them
 * again in unbind.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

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

public class SendHelp2Activity_ViewBinding implements Unbinder {
  private SendHelp2Activity target;

  @UiThread
  public SendHelp2Activity_ViewBinding(SendHelp2Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendHelp2Activity_ViewBinding(SendHelp2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHelp2Activity target = this.target;
    // unbind may run only once; a second call throws instead of touching a target that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding the
    // activity.
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mEtContent = null;
    target.mTvRightMenu = null;
    target.mGvPicture = null;
    target.mIvTakePhoto = null;
    target.mIvChoosePhoto = null;
  }
}
