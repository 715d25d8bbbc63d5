/*
 * Binds SendHelp3Activity's annotated view fields, including the two tag grids and the limit hint,
 * to views in a layout tree and clears them again in unbind.
 */
package com.selmetix.activity.home.interaction.seekhelp.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

public class SendHelp3Activity_ViewBinding implements Unbinder {
  private SendHelp3Activity target;

  @UiThread
  public SendHelp3Activity_ViewBinding(SendHelp3Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendHelp3Activity_ViewBinding(SendHelp3Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mMgdChooseLabel = Utils.findRequiredViewAsType(source, R.id.mgd_choose_label, "field 'mMgdChooseLabel'", MyGridview.class);
    target.mMgdAllLabel = Utils.findRequiredViewAsType(source, R.id.mgd_all_label, "field 'mMgdAllLabel'", MyGridview.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'mTvMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHelp3Activity target = this.target;
    // Only one unbind is allowed; a repeat call throws instead of clearing a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity stop holding its views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mMgdChooseLabel = null;
    target.mMgdAllLabel = null;
    target.mTvMax = null;
  }
}
