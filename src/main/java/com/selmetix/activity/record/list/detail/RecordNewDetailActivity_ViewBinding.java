/*
 * Connects each view field of RecordNewDetailActivity to its view by looking up the resource ID in
 * a source view, and clears those fields again. The constructor fills every field, and unbind
 * nulls the same fields and drops the target, so a binding can be released once only.
 */
package com.selmetix.activity.record.list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selmetix.R;

public class RecordNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; set to null by unbind to mark the binding as
   * cleared.
   */
  private RecordNewDetailActivity target;

  @UiThread
  public RecordNewDetailActivity_ViewBinding(RecordNewDetailActivity target) {
    // With no source view given, lookups run against the activity window's decor view, which
    // contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordNewDetailActivity_ViewBinding(RecordNewDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the ID is absent from source or the view is
    // not of the requested type, so the layout must contain all of these views.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvRecordEndtimePicker = Utils.findRequiredViewAsType(source, R.id.tv_record_endtime_picker, "field 'mTvRecordEndtimePicker'", TextView.class);
    target.mTvRecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_record_end_time, "field 'mTvRecordEndTime'", TextView.class);
    target.mTvRecordPriceMiddle = Utils.findRequiredViewAsType(source, R.id.tv_record_price_middle, "field 'mTvRecordPriceMiddle'", TextView.class);
    target.mTvRecordStarttimePicker = Utils.findRequiredViewAsType(source, R.id.tv_record_starttime_picker, "field 'mTvRecordStarttimePicker'", TextView.class);
    target.mTvRecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_record_start_time, "field 'mTvRecordStartTime'", TextView.class);
    target.mRecordChart = Utils.findRequiredViewAsType(source, R.id.record_chart, "field 'mRecordChart'", LineChart.class);
    target.mLlRecordPromotLayout = Utils.findRequiredViewAsType(source, R.id.ll_record_promot_layout, "field 'mLlRecordPromotLayout'", LinearLayout.class);
    target.mTvRecordDetailPromot = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_promot, "field 'mTvRecordDetailPromot'", TextView.class);
    target.mTvRecordDetailPromotPhone = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_promot_phone, "field 'mTvRecordDetailPromotPhone'", TextView.class);
    target.mRecordWebview = Utils.findRequiredViewAsType(source, R.id.record_webview, "field 'mRecordWebview'", WebView.class);
    // This field is typed as a plain View, so only presence is checked, not a subclass.
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordNewDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvRecordEndtimePicker = null;
    target.mTvRecordEndTime = null;
    target.mTvRecordPriceMiddle = null;
    target.mTvRecordStarttimePicker = null;
    target.mTvRecordStartTime = null;
    target.mRecordChart = null;
    target.mLlRecordPromotLayout = null;
    target.mTvRecordDetailPromot = null;
    target.mTvRecordDetailPromotPhone = null;
    target.mRecordWebview = null;
    target.mViewPopBg = null;
  }
}
