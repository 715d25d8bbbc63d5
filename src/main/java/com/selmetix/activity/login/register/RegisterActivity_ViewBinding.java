/*
 * Connects RegisterActivity's @BindView fields to the views in its layout and releases them again.
 * The constructor resolves each field by resource id, and unbind nulls the same fields, so adding
 * a bound field means updating both lists.
 */
package com.selmetix.activity.login.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. Null means the bindings are already released.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name appears in that error.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'mEtSurePassword'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mLltEmail = Utils.findRequiredViewAsType(source, R.id.llt_email, "field 'mLltEmail'", LinearLayout.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mBtnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'mBtnSendCode'", Button.class);
    target.mLltCode = Utils.findRequiredViewAsType(source, R.id.llt_code, "field 'mLltCode'", RelativeLayout.class);
    target.mLltMobile = Utils.findRequiredViewAsType(source, R.id.llt_mobile, "field 'mLltMobile'", LinearLayout.class);
    target.mTvRegisterMobile = Utils.findRequiredViewAsType(source, R.id.tv_register_mobile, "field 'mTvRegisterMobile'", TextView.class);
    target.mTvRegisterEmail = Utils.findRequiredViewAsType(source, R.id.tv_register_email, "field 'mTvRegisterEmail'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mLltChooseWay = Utils.findRequiredViewAsType(source, R.id.llt_choose_way, "field 'mLltChooseWay'", LinearLayout.class);
    target.mTvChooseCountry = Utils.findRequiredViewAsType(source, R.id.tv_choose_country, "field 'mTvChooseCountry'", TextView.class);
    target.mNoPhoneRegister = Utils.findRequiredViewAsType(source, R.id.noPhone_register, "field 'mNoPhoneRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the check above catch repeat calls.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mTvBack = null;
    target.mRltBase = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mEtSurePassword = null;
    target.mEtEmail = null;
    target.mLltEmail = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnSendCode = null;
    target.mLltCode = null;
    target.mLltMobile = null;
    target.mTvRegisterMobile = null;
    target.mTvRegisterEmail = null;
    target.mBtnNext = null;
    target.mLltChooseWay = null;
    target.mTvChooseCountry = null;
    target.mNoPhoneRegister = null;
  }
}
