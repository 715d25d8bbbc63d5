/*
 * Connects the views in ReleaseSupply1Activity's layout to that activity's fields and later
 * disconnects them. Binding starts either from the activity, in which case the window's decor view
 * becomes the root, or from an explicit root view. The two-argument constructor resolves each id
 * under that root and writes the view into the activity. unbind reverses this by nulling the same
 * fields and forgetting the activity, and a repeated unbind throws. The layout must already be
 * inflated when binding starts.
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

public class ReleaseSupply1Activity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the bound activity; clearing it to null is also how a second unbind
   * is detected.
   */
  private ReleaseSupply1Activity target;

  /**
   * Delegates with the decor view as root, so lookups cover the whole window; the content view has
   * to be set first or the required lookups fail.
   */
  @UiThread
  public ReleaseSupply1Activity_ViewBinding(ReleaseSupply1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, which lets the same bindings run against any hierarchy that holds
   * these ids.
   */
  @UiThread
  public ReleaseSupply1Activity_ViewBinding(ReleaseSupply1Activity target, View source) {
    this.target = target;

    // Every call here is a required lookup: if an id is absent under the root, or the view is not
    // of the stated class, ButterKnife throws IllegalStateException naming the quoted field, and
    // the fields assigned before it stay set.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The rlt_ ids are cast to RelativeLayout, so a layout that changes one of these containers to
    // another view type fails here when binding runs.
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvSupplyInformation = Utils.findRequiredViewAsType(source, R.id.tv_supply_information, "field 'mTvSupplyInformation'", TextView.class);
    target.mTvDetailedIndicators = Utils.findRequiredViewAsType(source, R.id.tv_detailed_indicators, "field 'mTvDetailedIndicators'", TextView.class);
    target.mTvSupplementMessage = Utils.findRequiredViewAsType(source, R.id.tv_supplement_message, "field 'mTvSupplementMessage'", TextView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    // Bound as EditText, as are the specific category, specific origin, specific over-local,
    // reference price and tonnage entries; the activity's matching fields need type EditText or a
    // supertype for the assignment to compile.
    target.mTvSupplyUnit = Utils.findRequiredViewAsType(source, R.id.tv_supply_unit, "field 'mTvSupplyUnit'", EditText.class);
    target.mRltSupplyUnit = Utils.findRequiredViewAsType(source, R.id.rlt_supply_unit, "field 'mRltSupplyUnit'", RelativeLayout.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'mTv02'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mRltCategory = Utils.findRequiredViewAsType(source, R.id.rlt_category, "field 'mRltCategory'", RelativeLayout.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'mTv03'", TextView.class);
    target.mTvSpecificCategory = Utils.findRequiredViewAsType(source, R.id.tv_specific_category, "field 'mTvSpecificCategory'", EditText.class);
    target.mRltSpecificCategory = Utils.findRequiredViewAsType(source, R.id.rlt_specific_category, "field 'mRltSpecificCategory'", RelativeLayout.class);
    target.mTv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'mTv04'", TextView.class);
    target.mTvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_place_of_origin, "field 'mTvPlaceOfOrigin'", TextView.class);
    target.mRltPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.rlt_place_of_origin, "field 'mRltPlaceOfOrigin'", RelativeLayout.class);
    target.mTv041 = Utils.findRequiredViewAsType(source, R.id.tv_041, "field 'mTv041'", TextView.class);
    target.mTvPlaceOfProv = Utils.findRequiredViewAsType(source, R.id.tv_place_of_prov, "field 'mTvPlaceOfProv'", TextView.class);
    target.mRltPlaceOfProv = Utils.findRequiredViewAsType(source, R.id.rlt_place_of_prov, "field 'mRltPlaceOfProv'", RelativeLayout.class);
    target.mTv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'mTv05'", TextView.class);
    target.mTvSpecificOrigin = Utils.findRequiredViewAsType(source, R.id.tv_specific_origin, "field 'mTvSpecificOrigin'", EditText.class);
    target.mRltSpecificOrigin = Utils.findRequiredViewAsType(source, R.id.rlt_specific_origin, "field 'mRltSpecificOrigin'", RelativeLayout.class);
    target.mTv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'mTv06'", TextView.class);
    target.mTvOverLocal = Utils.findRequiredViewAsType(source, R.id.tv_over_local, "field 'mTvOverLocal'", TextView.class);
    target.mRltOverLocal = Utils.findRequiredViewAsType(source, R.id.rlt_over_local, "field 'mRltOverLocal'", RelativeLayout.class);
    target.mTv07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'mTv07'", TextView.class);
    target.mTvSpecificOverLocal = Utils.findRequiredViewAsType(source, R.id.tv_specific_over_local, "field 'mTvSpecificOverLocal'", EditText.class);
    target.mRltSpecificOverLocal = Utils.findRequiredViewAsType(source, R.id.rlt_specific_over_local, "field 'mRltSpecificOverLocal'", RelativeLayout.class);
    target.mTv08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'mTv08'", TextView.class);
    target.mTvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'mTvDeliveryMode'", TextView.class);
    target.mRltDeliveryMode = Utils.findRequiredViewAsType(source, R.id.rlt_delivery_mode, "field 'mRltDeliveryMode'", RelativeLayout.class);
    target.mTv09 = Utils.findRequiredViewAsType(source, R.id.tv_09, "field 'mTv09'", TextView.class);
    target.mTvPricetype = Utils.findRequiredViewAsType(source, R.id.tv_pricetype, "field 'mTvPricetype'", TextView.class);
    target.mRltPricetype = Utils.findRequiredViewAsType(source, R.id.rlt_pricetype, "field 'mRltPricetype'", RelativeLayout.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'mTv10'", TextView.class);
    target.mTvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'mTvReferencePrice'", EditText.class);
    target.mRltReferencePrice = Utils.findRequiredViewAsType(source, R.id.rlt_reference_price, "field 'mRltReferencePrice'", RelativeLayout.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'mTv11'", TextView.class);
    target.mTvTonnage = Utils.findRequiredViewAsType(source, R.id.tv_tonnage, "field 'mTvTonnage'", EditText.class);
    target.mRltTonnage = Utils.findRequiredViewAsType(source, R.id.rlt_tonnage, "field 'mRltTonnage'", RelativeLayout.class);
    target.mTv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'mTv12'", TextView.class);
    target.mTvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'mTvTermOfValidity'", TextView.class);
    target.mRltTermOfValidity = Utils.findRequiredViewAsType(source, R.id.rlt_term_of_validity, "field 'mRltTermOfValidity'", RelativeLayout.class);
    // Uses the uncast lookup, so any view type with this id is accepted; only a missing id fails.
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the lines below can still write
    // to the activity.
    ReleaseSupply1Activity target = this.target;
    // Guards against a repeated call: once the target is null, unbind throws, so each binding
    // object may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity keeps no view
    // references after unbinding; any new binding needs a matching line here.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvSupplyInformation = null;
    target.mTvDetailedIndicators = null;
    target.mTvSupplementMessage = null;
    target.mTv01 = null;
    target.mTvSupplyUnit = null;
    target.mRltSupplyUnit = null;
    target.mTv02 = null;
    target.mTvCategory = null;
    target.mRltCategory = null;
    target.mTv03 = null;
    target.mTvSpecificCategory = null;
    target.mRltSpecificCategory = null;
    target.mTv04 = null;
    target.mTvPlaceOfOrigin = null;
    target.mRltPlaceOfOrigin = null;
    target.mTv041 = null;
    target.mTvPlaceOfProv = null;
    target.mRltPlaceOfProv = null;
    target.mTv05 = null;
    target.mTvSpecificOrigin = null;
    target.mRltSpecificOrigin = null;
    target.mTv06 = null;
    target.mTvOverLocal = null;
    target.mRltOverLocal = null;
    target.mTv07 = null;
    target.mTvSpecificOverLocal = null;
    target.mRltSpecificOverLocal = null;
    target.mTv08 = null;
    target.mTvDeliveryMode = null;
    target.mRltDeliveryMode = null;
    target.mTv09 = null;
    target.mTvPricetype = null;
    target.mRltPricetype = null;
    target.mTv10 = null;
    target.mTvReferencePrice = null;
    target.mRltReferencePrice = null;
    target.mTv11 = null;
    target.mTvTonnage = null;
    target.mRltTonnage = null;
    target.mTv12 = null;
    target.mTvTermOfValidity = null;
    target.mRltTermOfValidity = null;
    target.mViewPopBg = null;
  }
}
