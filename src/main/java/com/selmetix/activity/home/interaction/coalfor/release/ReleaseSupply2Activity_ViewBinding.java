/*
 * Connects each @BindView field of ReleaseSupply2Activity to its view, which is what
 * ButterKnife.bind sets up for the activity. The constructor looks up every id under a root view,
 * casts the result to the field's declared type and assigns it. unbind later sets the same fields
 * to null. The target reference is set on construction and cleared on unbind, so binding and
 * unbinding happen once each, in that order, and a second unbind throws.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

/**
 * Implements Unbinder, so the object returned by ButterKnife.bind can later release the activity's
 * view references.
 */
public class ReleaseSupply2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to refuse a second call.
   */
  private ReleaseSupply2Activity target;

  @UiThread
  public ReleaseSupply2Activity_ViewBinding(ReleaseSupply2Activity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity. The layout
    // must already be in the activity's content when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSupply2Activity_ViewBinding(ReleaseSupply2Activity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted field name is placed in that error message to identify the failing
    // binding.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvSupplyInformation = Utils.findRequiredViewAsType(source, R.id.tv_supply_information, "field 'mTvSupplyInformation'", TextView.class);
    target.mTvDetailedIndicators = Utils.findRequiredViewAsType(source, R.id.tv_detailed_indicators, "field 'mTvDetailedIndicators'", TextView.class);
    target.mTvSupplementMessage = Utils.findRequiredViewAsType(source, R.id.tv_supplement_message, "field 'mTvSupplementMessage'", TextView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    // The eight indicator inputs are bound as EditText. The labels and side views are bound as
    // TextView, and rlt_base as RelativeLayout.
    target.mTvCalorificValue = Utils.findRequiredViewAsType(source, R.id.tv_calorific_value, "field 'mTvCalorificValue'", EditText.class);
    target.mTvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'mTvRight1'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'mTv02'", TextView.class);
    target.mTvFullWater = Utils.findRequiredViewAsType(source, R.id.tv_full_water, "field 'mTvFullWater'", EditText.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'mTvRight2'", TextView.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'mTv03'", TextView.class);
    target.mTvAshContent = Utils.findRequiredViewAsType(source, R.id.tv_ash_content, "field 'mTvAshContent'", EditText.class);
    target.mTvRight3 = Utils.findRequiredViewAsType(source, R.id.tv_right3, "field 'mTvRight3'", TextView.class);
    target.mTv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'mTv04'", TextView.class);
    target.mTvTotalSulphur = Utils.findRequiredViewAsType(source, R.id.tv_total_sulphur, "field 'mTvTotalSulphur'", EditText.class);
    target.mTvRight4 = Utils.findRequiredViewAsType(source, R.id.tv_right4, "field 'mTvRight4'", TextView.class);
    target.mTv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'mTv05'", TextView.class);
    target.mTvVolatiles = Utils.findRequiredViewAsType(source, R.id.tv_volatiles, "field 'mTvVolatiles'", EditText.class);
    target.mTvRight5 = Utils.findRequiredViewAsType(source, R.id.tv_right5, "field 'mTvRight5'", TextView.class);
    target.mTv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'mTv06'", TextView.class);
    target.mTvGValue = Utils.findRequiredViewAsType(source, R.id.tv_g_value, "field 'mTvGValue'", EditText.class);
    target.mTvRight6 = Utils.findRequiredViewAsType(source, R.id.tv_right6, "field 'mTvRight6'", TextView.class);
    target.mTv07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'mTv07'", TextView.class);
    target.mTvYValue = Utils.findRequiredViewAsType(source, R.id.tv_y_value, "field 'mTvYValue'", EditText.class);
    target.mTvRight7 = Utils.findRequiredViewAsType(source, R.id.tv_right7, "field 'mTvRight7'", TextView.class);
    target.mTv08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'mTv08'", TextView.class);
    target.mTvAshMeltingPoint = Utils.findRequiredViewAsType(source, R.id.tv_ash_melting_point, "field 'mTvAshMeltingPoint'", EditText.class);
    target.mTvRight8 = Utils.findRequiredViewAsType(source, R.id.tv_right8, "field 'mTvRight8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local, then checks and clears the field. This makes any call after the
    // first fail fast with IllegalStateException instead of nulling fields again.
    ReleaseSupply2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity stops
    // holding its views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvSupplyInformation = null;
    target.mTvDetailedIndicators = null;
    target.mTvSupplementMessage = null;
    target.mTv01 = null;
    target.mTvCalorificValue = null;
    target.mTvRight1 = null;
    target.mTv02 = null;
    target.mTvFullWater = null;
    target.mTvRight2 = null;
    target.mTv03 = null;
    target.mTvAshContent = null;
    target.mTvRight3 = null;
    target.mTv04 = null;
    target.mTvTotalSulphur = null;
    target.mTvRight4 = null;
    target.mTv05 = null;
    target.mTvVolatiles = null;
    target.mTvRight5 = null;
    target.mTv06 = null;
    target.mTvGValue = null;
    target.mTvRight6 = null;
    target.mTv07 = null;
    target.mTvYValue = null;
    target.mTvRight7 = null;
    target.mTv08 = null;
    target.mTvAshMeltingPoint = null;
    target.mTvRight8 = null;
  }
}
