/*
 * Binds a RecordListFragment's view fields to views found by id in a given root view, and later
 * clears them again. The constructor looks up eighteen views with ButterKnife's Utils and stores
 * each one in the matching fragment field. unbind nulls those same fields and drops the stored
 * fragment, so binding must come first and unbind may run only once.
 */
package com.selmetix.activity.record.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class RecordListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private RecordListFragment target;

  /**
   * Runs on the UI thread; source must be the inflated layout holding every id below, since each
   * lookup is required.
   */
  @UiThread
  public RecordListFragment_ViewBinding(RecordListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // its view is not of the given class, so dropping or retyping one of these views in the layout
    // breaks binding here.
    target.mLlRecordPromotLayout = Utils.findRequiredViewAsType(source, R.id.ll_record_promot_layout, "field 'mLlRecordPromotLayout'", LinearLayout.class);
    target.mTvRecordPromot = Utils.findRequiredViewAsType(source, R.id.tv_record_promot, "field 'mTvRecordPromot'", TextView.class);
    target.mTvRecordPromotPhone = Utils.findRequiredViewAsType(source, R.id.tv_record_promot_phone, "field 'mTvRecordPromotPhone'", TextView.class);
    // Three parallel groups follow, numbered 1 to 3, each a LinearLayout with coal-name, price and
    // trade-res text views; another group would need matching fields, ids and unbind lines.
    target.mLtRecordTop1 = Utils.findRequiredViewAsType(source, R.id.lt_record_top1, "field 'mLtRecordTop1'", LinearLayout.class);
    target.mTvRecordTopCoalName1 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_coal_name1, "field 'mTvRecordTopCoalName1'", TextView.class);
    target.mTvRecordTopPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_price1, "field 'mTvRecordTopPrice1'", TextView.class);
    target.mTvRecordTopTradeRes1 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_tradeRes1, "field 'mTvRecordTopTradeRes1'", TextView.class);
    target.mLtRecordTop2 = Utils.findRequiredViewAsType(source, R.id.lt_record_top2, "field 'mLtRecordTop2'", LinearLayout.class);
    target.mTvRecordTopCoalName2 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_coal_name2, "field 'mTvRecordTopCoalName2'", TextView.class);
    target.mTvRecordTopPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_price2, "field 'mTvRecordTopPrice2'", TextView.class);
    target.mTvRecordTopTradeRes2 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_tradeRes2, "field 'mTvRecordTopTradeRes2'", TextView.class);
    target.mLtRecordTop3 = Utils.findRequiredViewAsType(source, R.id.lt_record_top3, "field 'mLtRecordTop3'", LinearLayout.class);
    target.mTvRecordTopCoalName3 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_coal_name3, "field 'mTvRecordTopCoalName3'", TextView.class);
    target.mTvRecordTopPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_price3, "field 'mTvRecordTopPrice3'", TextView.class);
    target.mTvRecordTopTradeRes3 = Utils.findRequiredViewAsType(source, R.id.tv_record_top_tradeRes3, "field 'mTvRecordTopTradeRes3'", TextView.class);
    target.mTvRecordIndex = Utils.findRequiredViewAsType(source, R.id.tv_record_index, "field 'mTvRecordIndex'", TextView.class);
    target.mTvRecordSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_record_see_all, "field 'mTvRecordSeeAll'", TextView.class);
    // Binding stops at the first missing view, so a later field such as this list stays unset if
    // an earlier lookup throws.
    target.mElvRecord = Utils.findRequiredViewAsType(source, R.id.elv_record, "field 'mElvRecord'", ExpandableListView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is
    // nulled.
    RecordListFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields sees null.
    target.mLlRecordPromotLayout = null;
    target.mTvRecordPromot = null;
    target.mTvRecordPromotPhone = null;
    target.mLtRecordTop1 = null;
    target.mTvRecordTopCoalName1 = null;
    target.mTvRecordTopPrice1 = null;
    target.mTvRecordTopTradeRes1 = null;
    target.mLtRecordTop2 = null;
    target.mTvRecordTopCoalName2 = null;
    target.mTvRecordTopPrice2 = null;
    target.mTvRecordTopTradeRes2 = null;
    target.mLtRecordTop3 = null;
    target.mTvRecordTopCoalName3 = null;
    target.mTvRecordTopPrice3 = null;
    target.mTvRecordTopTradeRes3 = null;
    target.mTvRecordIndex = null;
    target.mTvRecordSeeAll = null;
    target.mElvRecord = null;
  }
}
