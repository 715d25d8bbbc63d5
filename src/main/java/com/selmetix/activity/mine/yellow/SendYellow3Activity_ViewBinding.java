/*
 * Connects SendYellow3Activity's nine view fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given root. Every lookup is required, so a missing id or a wrong widget type throws
 * during construction.
 */
package com.selmetix.activity.mine.yellow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class SendYellow3Activity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws IllegalStateException.
   */
  private SendYellow3Activity target;

  @UiThread
  public SendYellow3Activity_ViewBinding(SendYellow3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendYellow3Activity_ViewBinding(SendYellow3Activity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEnterpriseProfile = Utils.findRequiredViewAsType(source, R.id.enterprise_profile, "field 'mEnterpriseProfile'", EditText.class);
    target.mMainProduct = Utils.findRequiredViewAsType(source, R.id.main_product, "field 'mMainProduct'", EditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mTvBackL = Utils.findRequiredViewAsType(source, R.id.tv_back_l, "field 'mTvBackL'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendYellow3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no click or validation code may touch
    // them afterwards.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mEnterpriseProfile = null;
    target.mMainProduct = null;
    target.mBtnNext = null;
    target.mTvBackL = null;
  }
}
