/*
 * Connects UserMessageActivity's @BindView fields to views in its layout and later detaches them
 * again. The constructor looks up each view by id under a root view, by default the activity's
 * decor view, and casts it to the field's declared type. A missing view or a view of the wrong
 * type makes the lookup fail. unbind sets those same fields and the stored target to null, and
 * calling it a second time throws.
 */
package com.selmetix.activity.mine.userdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private UserMessageActivity target;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
    // The target is kept so that unbind can later reach the same activity's fields.
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast to the given class; the
    // quoted text names the field in that error. The lookups run in field order, so a failure
    // partway through leaves the later fields unset.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'mTvLoginName'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mRvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'mRvMan'", RadioButton.class);
    target.mRvWoman = Utils.findRequiredViewAsType(source, R.id.rv_woman, "field 'mRvWoman'", RadioButton.class);
    target.mRgEnType = Utils.findRequiredViewAsType(source, R.id.rg_en_type, "field 'mRgEnType'", RadioGroup.class);
    target.mRvMr = Utils.findRequiredViewAsType(source, R.id.rv_mr, "field 'mRvMr'", RadioButton.class);
    target.mRvMiss = Utils.findRequiredViewAsType(source, R.id.rv_miss, "field 'mRvMiss'", RadioButton.class);
    target.mRvMrs = Utils.findRequiredViewAsType(source, R.id.rv_mrs, "field 'mRvMrs'", RadioButton.class);
    target.mRvDr = Utils.findRequiredViewAsType(source, R.id.rv_dr, "field 'mRvDr'", RadioButton.class);
    target.mRltUpdateInfosLocation = Utils.findRequiredViewAsType(source, R.id.rlt_update_infos_location, "field 'mRltUpdateInfosLocation'", RelativeLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRltUpdateInfosCountry = Utils.findRequiredViewAsType(source, R.id.rlt_update_infos_country, "field 'mRltUpdateInfosCountry'", RelativeLayout.class);
    target.mTvUpdateInfosCountry = Utils.findRequiredViewAsType(source, R.id.tv_update_infos_country, "field 'mTvUpdateInfosCountry'", TextView.class);
    target.mRltUpdateInfosProvince = Utils.findRequiredViewAsType(source, R.id.rlt_update_infos_province, "field 'mRltUpdateInfosProvince'", RelativeLayout.class);
    target.mTvUpdateInfosProvince = Utils.findRequiredViewAsType(source, R.id.tv_update_infos_province, "field 'mTvUpdateInfosProvince'", TextView.class);
    target.mRltUpdateInfosCity = Utils.findRequiredViewAsType(source, R.id.rlt_update_infos_city, "field 'mRltUpdateInfosCity'", RelativeLayout.class);
    target.mTvUpdateInfosCity = Utils.findRequiredViewAsType(source, R.id.tv_update_infos_city, "field 'mTvUpdateInfosCity'", TextView.class);
    target.mRltUpdateInfosAddress = Utils.findRequiredViewAsType(source, R.id.rlt_update_infos_address, "field 'mRltUpdateInfosAddress'", RelativeLayout.class);
    target.mEtUpdateInfosAddress = Utils.findRequiredViewAsType(source, R.id.et_update_infos_address, "field 'mEtUpdateInfosAddress'", EditText.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthentication'", TextView.class);
    // iv_renzheng is cast to TextView to match the field, so the view in the layout must be a
    // TextView or a subclass of it.
    target.mIvRenzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'mIvRenzheng'", TextView.class);
    target.mRltQiyerenzheng = Utils.findRequiredViewAsType(source, R.id.rlt_qiyerenzheng, "field 'mRltQiyerenzheng'", RelativeLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second call fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds on
    // to the activity.
    this.target = null;

    // Every field set in the constructor is set back to null here, and any code that reads these
    // fields after unbind gets null. If a new binding is added to the constructor, it must also be
    // cleared in this list.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvLoginName = null;
    target.mTvNickname = null;
    target.mTvUserName = null;
    target.mTvSex = null;
    target.mRgType = null;
    target.mRvMan = null;
    target.mRvWoman = null;
    target.mRgEnType = null;
    target.mRvMr = null;
    target.mRvMiss = null;
    target.mRvMrs = null;
    target.mRvDr = null;
    target.mRltUpdateInfosLocation = null;
    target.mTvLocation = null;
    target.mRltUpdateInfosCountry = null;
    target.mTvUpdateInfosCountry = null;
    target.mRltUpdateInfosProvince = null;
    target.mTvUpdateInfosProvince = null;
    target.mRltUpdateInfosCity = null;
    target.mTvUpdateInfosCity = null;
    target.mRltUpdateInfosAddress = null;
    target.mEtUpdateInfosAddress = null;
    target.mTvTelephone = null;
    target.mTvPosition = null;
    target.mTvCompany = null;
    target.mTvAuthentication = null;
    target.mIvRenzheng = null;
    target.mRltQiyerenzheng = null;
    target.mTvSubmit = null;
  }
}
