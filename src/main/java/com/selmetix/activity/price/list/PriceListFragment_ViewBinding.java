/*
 * Fills a PriceListFragment's view fields from its inflated layout and later clears them. The
 * constructor looks up each view by id under the source root and assigns it, typed, to the
 * matching fragment field. The unbind method drops the stored fragment and nulls those same
 * fields. Binding happens once per instance, and unbind can succeed only once after it.
 */
package com.selmetix.activity.price.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class PriceListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; the constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private PriceListFragment target;

  /**
   * Must run on the UI thread after the layout exists, since every lookup is required:
   * ButterKnife's Utils throws when an id is absent or its view is not of the requested class.
   */
  @UiThread
  public PriceListFragment_ViewBinding(PriceListFragment target, View source) {
    this.target = target;

    // The quoted field text only feeds the error message, naming the field that failed to bind.
    target.mLlPromotLayout = Utils.findRequiredViewAsType(source, R.id.ll_promot_layout, "field 'mLlPromotLayout'", LinearLayout.class);
    target.mTvPricePromot = Utils.findRequiredViewAsType(source, R.id.tv_price_promot, "field 'mTvPricePromot'", TextView.class);
    target.mTvPricePromotPhone = Utils.findRequiredViewAsType(source, R.id.tv_price_promot_phone, "field 'mTvPricePromotPhone'", TextView.class);
    // The three top entries repeat one pattern: a row container plus name, price and trade result
    // text, with ids and fields ending in 1, 2 and 3.
    target.mLtPriceTop1 = Utils.findRequiredViewAsType(source, R.id.lt_price_top1, "field 'mLtPriceTop1'", LinearLayout.class);
    target.mTvPriceTopCoalName1 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_coal_name1, "field 'mTvPriceTopCoalName1'", TextView.class);
    target.mTvPriceTopPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_price1, "field 'mTvPriceTopPrice1'", TextView.class);
    target.mTvPriceTopTradeRes1 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_tradeRes1, "field 'mTvPriceTopTradeRes1'", TextView.class);
    target.mLtPriceTop2 = Utils.findRequiredViewAsType(source, R.id.lt_price_top2, "field 'mLtPriceTop2'", LinearLayout.class);
    target.mTvPriceTopCoalName2 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_coal_name2, "field 'mTvPriceTopCoalName2'", TextView.class);
    target.mTvPriceTopPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_price2, "field 'mTvPriceTopPrice2'", TextView.class);
    target.mTvPriceTopTradeRes2 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_tradeRes2, "field 'mTvPriceTopTradeRes2'", TextView.class);
    target.mLtPriceTop3 = Utils.findRequiredViewAsType(source, R.id.lt_price_top3, "field 'mLtPriceTop3'", LinearLayout.class);
    target.mTvPriceTopCoalName3 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_coal_name3, "field 'mTvPriceTopCoalName3'", TextView.class);
    target.mTvPriceTopPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_price3, "field 'mTvPriceTopPrice3'", TextView.class);
    target.mTvPriceTopTradeRes3 = Utils.findRequiredViewAsType(source, R.id.tv_price_top_tradeRes3, "field 'mTvPriceTopTradeRes3'", TextView.class);
    target.mTvPriceIndex = Utils.findRequiredViewAsType(source, R.id.tv_price_index, "field 'mTvPriceIndex'", TextView.class);
    target.mTvPriceSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_price_see_all, "field 'mTvPriceSeeAll'", TextView.class);
    target.mTvPriceUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_price_update_time, "field 'mTvPriceUpdateTime'", TextView.class);
    target.mElvPrice = Utils.findRequiredViewAsType(source, R.id.elv_price, "field 'mElvPrice'", ExpandableListView.class);
  }

  /**
   * Subclasses that override this must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PriceListFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, or the fragment would keep
    // references to views after unbinding, so this list must match the constructor's list exactly.
    target.mLlPromotLayout = null;
    target.mTvPricePromot = null;
    target.mTvPricePromotPhone = null;
    target.mLtPriceTop1 = null;
    target.mTvPriceTopCoalName1 = null;
    target.mTvPriceTopPrice1 = null;
    target.mTvPriceTopTradeRes1 = null;
    target.mLtPriceTop2 = null;
    target.mTvPriceTopCoalName2 = null;
    target.mTvPriceTopPrice2 = null;
    target.mTvPriceTopTradeRes2 = null;
    target.mLtPriceTop3 = null;
    target.mTvPriceTopCoalName3 = null;
    target.mTvPriceTopPrice3 = null;
    target.mTvPriceTopTradeRes3 = null;
    target.mTvPriceIndex = null;
    target.mTvPriceSeeAll = null;
    target.mTvPriceUpdateTime = null;
    target.mElvPrice = null;
  }
}
