/*
 * Binds the activity's view fields to views in its layout by id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument constructor
 * takes any source view and assigns every field. unbind nulls the same fields so the views can be
 * released.
 */
package com.selmetix.activity.price.list.detail;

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

public class PriceNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private PriceNewDetailActivity target;

  @UiThread
  public PriceNewDetailActivity_ViewBinding(PriceNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceNewDetailActivity_ViewBinding(PriceNewDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw
    // instead of leaving the field null.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvEndtimePicker = Utils.findRequiredViewAsType(source, R.id.tv_endtime_picker, "field 'mTvEndtimePicker'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvPriceMiddle = Utils.findRequiredViewAsType(source, R.id.tv_price_middle, "field 'mTvPriceMiddle'", TextView.class);
    target.mTvStarttimePicker = Utils.findRequiredViewAsType(source, R.id.tv_starttime_picker, "field 'mTvStarttimePicker'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mLlPromotLayout = Utils.findRequiredViewAsType(source, R.id.ll_promot_layout, "field 'mLlPromotLayout'", LinearLayout.class);
    target.mTvPriceDetailPromot = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_promot, "field 'mTvPriceDetailPromot'", TextView.class);
    target.mTvPriceDetailPromotPhone = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_promot_phone, "field 'mTvPriceDetailPromotPhone'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    // The overlay is bound as a plain View, so no type cast is checked.
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceNewDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvEndtimePicker = null;
    target.mTvEndTime = null;
    target.mTvPriceMiddle = null;
    target.mTvStarttimePicker = null;
    target.mTvStartTime = null;
    target.mChart = null;
    target.mLlPromotLayout = null;
    target.mTvPriceDetailPromot = null;
    target.mTvPriceDetailPromotPhone = null;
    target.mWebview = null;
    target.mViewPopBg = null;
  }
}
