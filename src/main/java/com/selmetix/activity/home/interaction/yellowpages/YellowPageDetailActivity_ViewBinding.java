/*
 * Connects each @BindView field of the detail activity to its view by id, and clears those fields
 * again. The one-argument constructor uses the window's decor view as the root for lookups. The
 * two-argument constructor fills each field with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong class, and names the field in the message. After one unbind, any
 * further call throws.
 */
package com.selmetix.activity.home.interaction.yellowpages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class YellowPageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards.
   */
  private YellowPageDetailActivity target;

  @UiThread
  public YellowPageDetailActivity_ViewBinding(YellowPageDetailActivity target) {
    // Lookups start at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowPageDetailActivity_ViewBinding(YellowPageDetailActivity target, View source) {
    this.target = target;

    // The string argument is used only in the error message raised when the id is not found or has
    // the wrong type.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvScaleName = Utils.findRequiredViewAsType(source, R.id.tv_scale_name, "field 'mTvScaleName'", TextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'mTvIndustryName'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvEnterpriseProfile = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_profile, "field 'mTvEnterpriseProfile'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    target.mTvShart = Utils.findRequiredViewAsType(source, R.id.tv_shart, "field 'mTvShart'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvLefts = Utils.findRequiredViewAsType(source, R.id.tv_lefts, "field 'mTvLefts'", TextView.class);
    target.mTvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'mTvDianzan'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", TextView.class);
    target.mRltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'mRltBottom'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowPageDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    // Each field is set to null so the activity no longer references its views after unbinding.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvRightMenu = null;
    target.mTvIndustry = null;
    target.mTvScaleName = null;
    target.mTvTypeName = null;
    target.mTvCreateTime = null;
    target.mTvIndustryName = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mTvProduct = null;
    target.mTvEnterpriseProfile = null;
    target.mTvUrl = null;
    target.mTvShart = null;
    target.mTvFollow = null;
    target.mTvLefts = null;
    target.mTvDianzan = null;
    target.mEtInput = null;
    target.mRltBottom = null;
    target.mLayout = null;
  }
}
