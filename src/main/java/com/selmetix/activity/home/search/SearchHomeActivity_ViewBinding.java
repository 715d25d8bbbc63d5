/*
 * Binds the search screen's views into fields of SearchHomeActivity using ButterKnife. The
 * constructor looks up each view by resource id inside the source view and stores it in the
 * matching activity field. unbind() later sets all of those fields back to null. unbind() works
 * only once, because the stored target is cleared on the first call.
 */
package com.selmetix.activity.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value means the bindings were already cleared.
   */
  private SearchHomeActivity target;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted field name appears in that error message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'mLvRecord'", ListView.class);
    target.mTvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    target.mRltAll = Utils.findRequiredViewAsType(source, R.id.rlt_all, "field 'mRltAll'", LinearLayout.class);
    target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.mTvDataExpress = Utils.findRequiredViewAsType(source, R.id.tv_data_express, "field 'mTvDataExpress'", TextView.class);
    target.mTvIndexDaily = Utils.findRequiredViewAsType(source, R.id.tv_index_daily, "field 'mTvIndexDaily'", TextView.class);
    target.mTvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'mTvPriceInfo'", TextView.class);
    target.mTvIndustryNews = Utils.findRequiredViewAsType(source, R.id.tv_industry_news, "field 'mTvIndustryNews'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mTvPredictionTrend = Utils.findRequiredViewAsType(source, R.id.tv_prediction_trend, "field 'mTvPredictionTrend'", TextView.class);
    target.mTvMarketDiscussion = Utils.findRequiredViewAsType(source, R.id.tv_market_discussion, "field 'mTvMarketDiscussion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind() call lands here and throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call fails the check above instead
    // of touching the activity again.
    this.target = null;

    // Dropping each reference stops the activity from holding views once the binding is released.
    target.mTvBack = null;
    target.mEtKeyword = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mViewPager = null;
    target.mLvRecord = null;
    target.mTvClean = null;
    target.mRltAll = null;
    target.mLltActivity = null;
    target.mTvExpress = null;
    target.mTvDataExpress = null;
    target.mTvIndexDaily = null;
    target.mTvPriceInfo = null;
    target.mTvIndustryNews = null;
    target.mTvReview = null;
    target.mTvPredictionTrend = null;
    target.mTvMarketDiscussion = null;
  }
}
