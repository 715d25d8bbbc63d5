/*
 * Connects the profile-completion screen to its layout. The constructor resolves eight views by id
 * in a root view and stores them in fields of UpdateUserInfoActivity, and unbind nulls the same
 * eight fields. The target reference is the only state, and it is non-null while the bindings are
 * live.
 */
package com.selmetix.activity.mine.userdata.updateUserInfo;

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

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // Searching from the decor view covers the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the quoted field name in the message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEvTrueName = Utils.findRequiredViewAsType(source, R.id.ev_true_name, "field 'mEvTrueName'", EditText.class);
    target.mEvTruePosition = Utils.findRequiredViewAsType(source, R.id.ev_true_position, "field 'mEvTruePosition'", EditText.class);
    target.mEvTrueCompany = Utils.findRequiredViewAsType(source, R.id.ev_true_company, "field 'mEvTrueCompany'", EditText.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be garbage-collected even while this activity object is
    // still referenced.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mEvTrueName = null;
    target.mEvTruePosition = null;
    target.mEvTrueCompany = null;
    target.mBtnSave = null;
  }
}
