/*
 * Binds each view field of EnterpriseInfoActivity to the view with the matching layout id, and
 * clears those fields again on unbind. The one-argument constructor searches under the activity
 * window's decor view; the two-argument constructor searches under any root it is given. Each
 * lookup uses ButterKnife's required variant, so a missing id or a view of the wrong class stops
 * binding with an error that names the field. unbind may run once per binding, and a second call
 * throws.
 */
package com.selmetix.activity.login.entinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  private EnterpriseInfoActivity target;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target, View source) {
    // Kept so unbind can reach the same fields later; it also marks whether this binding is still
    // active.
    this.target = target;

    // The quoted string is only used in the error message when the view is missing or has another
    // class.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mRltIndustry = Utils.findRequiredViewAsType(source, R.id.rlt_industry, "field 'mRltIndustry'", RelativeLayout.class);
    target.mRltEnterpriseCountry = Utils.findRequiredViewAsType(source, R.id.rlt_enterprise_country, "field 'mRltEnterpriseCountry'", RelativeLayout.class);
    target.mRltEnterpriseProvince = Utils.findRequiredViewAsType(source, R.id.rlt_enterprise_province, "field 'mRltEnterpriseProvince'", RelativeLayout.class);
    target.mRltEnterpriseCity = Utils.findRequiredViewAsType(source, R.id.rlt_enterprise_city, "field 'mRltEnterpriseCity'", RelativeLayout.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'mEtPostalCode'", EditText.class);
    target.mEtEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_phone, "field 'mEtEnterprisePhone'", EditText.class);
    target.mEtEnterpriseFax = Utils.findRequiredViewAsType(source, R.id.et_enterprise_fax, "field 'mEtEnterpriseFax'", EditText.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mLltAgreement = Utils.findRequiredViewAsType(source, R.id.llt_agreement, "field 'mLltAgreement'", LinearLayout.class);
    // The next button is looked up as a TextView, so the layout view only has to be a TextView or
    // a subclass of it.
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvEnterpriseCountry = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_country, "field 'mTvEnterpriseCountry'", TextView.class);
    target.mTvEnterpriseProvince = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_province, "field 'mTvEnterpriseProvince'", TextView.class);
    target.mTvEnterpriseCity = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_city, "field 'mTvEnterpriseCity'", TextView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mCbAgreement2 = Utils.findRequiredViewAsType(source, R.id.cb_agreement2, "field 'mCbAgreement2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field before clearing the views means any later unbind
    // finds null and throws at the check below.
    EnterpriseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object stays
    // reachable.
    target.mTvBack = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mEtCompanyName = null;
    target.mRltIndustry = null;
    target.mRltEnterpriseCountry = null;
    target.mRltEnterpriseProvince = null;
    target.mRltEnterpriseCity = null;
    target.mEtAddress = null;
    target.mEtPostalCode = null;
    target.mEtEnterprisePhone = null;
    target.mEtEnterpriseFax = null;
    target.mCbAgreement = null;
    target.mTvAgreement = null;
    target.mLltAgreement = null;
    target.mBtnNext = null;
    target.mTvIndustry = null;
    target.mTvEnterpriseCountry = null;
    target.mTvEnterpriseProvince = null;
    target.mTvEnterpriseCity = null;
    target.mTvJump = null;
    target.mCbAgreement2 = null;
  }
}
