/*
 * Fills and clears the @BindView fields of LoginActivity for ButterKnife. The constructor looks up
 * each view by its id in the given root view, casts it to the field's type and assigns it to the
 * activity. unbind() sets all of those fields back to null and may run only once per binding.
 */
package com.selmetix.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

/**
 * Holds the activity until unbind(), and a null target marks the binding as already cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it can be called only once the activity has a
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws an error that includes the quoted field description when the id is
    // missing from the layout or the view has a different type, so a layout change breaks binding
    // at once instead of leaving a null field.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'mTvWxLogin'", TextView.class);
    target.mTvQqLogin = Utils.findRequiredViewAsType(source, R.id.tv_qq_login, "field 'mTvQqLogin'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mTvWbLogin = Utils.findRequiredViewAsType(source, R.id.tv_wb_login, "field 'mTvWbLogin'", TextView.class);
    target.mTvLoginChoose1 = Utils.findRequiredViewAsType(source, R.id.tv_login_choose_1, "field 'mTvLoginChoose1'", TextView.class);
    target.mTvLoginChoose2 = Utils.findRequiredViewAsType(source, R.id.tv_login_choose_2, "field 'mTvLoginChoose2'", TextView.class);
    target.mChoose1 = Utils.findRequiredViewAsType(source, R.id.choose1, "field 'mChoose1'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mBtnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'mBtnSendCode'", Button.class);
    target.mEtIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identifyCode, "field 'mEtIdentifyCode'", EditText.class);
    target.mChoose2 = Utils.findRequiredViewAsType(source, R.id.choose2, "field 'mChoose2'", LinearLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind() throws here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer refers to the
    // activity once unbinding has started.
    this.target = null;

    target.mTvBack = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvWxLogin = null;
    target.mTvQqLogin = null;
    target.mTvRegister = null;
    target.mTvWbLogin = null;
    target.mTvLoginChoose1 = null;
    target.mTvLoginChoose2 = null;
    target.mChoose1 = null;
    target.mEtPhone = null;
    target.mBtnSendCode = null;
    target.mEtIdentifyCode = null;
    target.mChoose2 = null;
    target.mRelativeLayout = null;
    target.mForgetPassword = null;
  }
}
