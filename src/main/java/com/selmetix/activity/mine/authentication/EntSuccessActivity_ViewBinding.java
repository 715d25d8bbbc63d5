/*
 * Binds and clears the two views of the success screen for ButterKnife: the constructor looks each
 * one up by id in the given root view and stores it on the activity, and unbind sets both fields
 * back to null.
 */
package com.selmetix.activity.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class EntSuccessActivity_ViewBinding implements Unbinder {
  private EntSuccessActivity target;

  @UiThread
  public EntSuccessActivity_ViewBinding(EntSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntSuccessActivity_ViewBinding(EntSuccessActivity target, View source) {
    this.target = target;

    target.mTvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntSuccessActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResend = null;
    target.mBtnNext = null;
  }
}
