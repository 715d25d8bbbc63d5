/*
 * Connects the contact-form activity's fields to its layout views for ButterKnife and clears them
 * again. The constructor resolves twenty-one ids against a root view and assigns each to the
 * matching field; unbind sets the same fields to null and drops the activity reference.
 * EntUserMessActivity calls ButterKnife.bind in onCreate, which reaches this class, so the fields
 * are set only from that call on.
 */
package com.selmetix.activity.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class EntUserMessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private EntUserMessActivity target;

  @UiThread
  public EntUserMessActivity_ViewBinding(EntUserMessActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntUserMessActivity_ViewBinding(EntUserMessActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes ButterKnife throw with the quoted field name in
    // its message, and a view of another class fails the type check.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mRealName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mRvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'mRvMan'", RadioButton.class);
    target.mRvWoman = Utils.findRequiredViewAsType(source, R.id.rv_woman, "field 'mRvWoman'", RadioButton.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mLinkTel = Utils.findRequiredViewAsType(source, R.id.link_tel, "field 'mLinkTel'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", EditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // The four rows and the second agreement box are bound too, so these ids must also stay in the
    // layout.
    target.mLlt02 = Utils.findRequiredViewAsType(source, R.id.llt_02, "field 'mLlt02'", LinearLayout.class);
    target.mLlt03 = Utils.findRequiredViewAsType(source, R.id.llt_03, "field 'mLlt03'", LinearLayout.class);
    target.mLlt04 = Utils.findRequiredViewAsType(source, R.id.llt_04, "field 'mLlt04'", LinearLayout.class);
    target.mLlt05 = Utils.findRequiredViewAsType(source, R.id.llt_05, "field 'mLlt05'", LinearLayout.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mLltAgreement = Utils.findRequiredViewAsType(source, R.id.llt_agreement, "field 'mLltAgreement'", LinearLayout.class);
    target.mCbAgreement2 = Utils.findRequiredViewAsType(source, R.id.cb_agreement2, "field 'mCbAgreement2'", CheckBox.class);
    // The country label is bound last; initData writes the +code text into it.
    target.mTvChooseCountry = Utils.findRequiredViewAsType(source, R.id.tv_choose_country, "field 'mTvChooseCountry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntUserMessActivity target = this.target;
    // unbind works once; a second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields are cleared, so the activity must not touch its views after unbind.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRealName = null;
    target.mTvSex = null;
    target.mRvMan = null;
    target.mRvWoman = null;
    target.mRgType = null;
    target.mLinkTel = null;
    target.mMobile = null;
    target.mEmail = null;
    target.mPosition = null;
    target.mBtnNext = null;
    target.mLlt02 = null;
    target.mLlt03 = null;
    target.mLlt04 = null;
    target.mLlt05 = null;
    target.mCbAgreement = null;
    target.mTvAgreement = null;
    target.mLltAgreement = null;
    target.mCbAgreement2 = null;
    target.mTvChooseCountry = null;
  }
}
