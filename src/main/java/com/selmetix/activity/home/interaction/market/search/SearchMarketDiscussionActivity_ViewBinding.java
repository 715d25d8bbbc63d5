/*
 * Connects each view field of SearchMarketDiscussionActivity to its view by resource id, and
 * unbind sets those fields back to null. Each lookup goes through findRequiredViewAsType, which
 * looks up the id under the source view and casts the result to the field's type. The quoted field
 * name is used in the error raised when a view is missing.
 */
package com.selmetix.activity.home.interaction.market.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;

public class SearchMarketDiscussionActivity_ViewBinding implements Unbinder {
  private SearchMarketDiscussionActivity target;

  @UiThread
  public SearchMarketDiscussionActivity_ViewBinding(SearchMarketDiscussionActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMarketDiscussionActivity_ViewBinding(SearchMarketDiscussionActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
    target.mLltSearchHistory = Utils.findRequiredViewAsType(source, R.id.llt_search_history, "field 'mLltSearchHistory'", LinearLayout.class);
    target.mFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'mFlowlayoutHistory'", FlowLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mLltSearchSpecial = Utils.findRequiredViewAsType(source, R.id.llt_search_special, "field 'mLltSearchSpecial'", LinearLayout.class);
    target.mFlowlayoutSpecial = Utils.findRequiredViewAsType(source, R.id.flowlayout_special, "field 'mFlowlayoutSpecial'", FlowLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMarketDiscussionActivity target = this.target;
    // Because target is nulled below, a second unbind call reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once the bindings are
    // released.
    target.mTvBack = null;
    target.mEtKeyword = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLltActivity = null;
    target.mLltSearchHistory = null;
    target.mFlowlayoutHistory = null;
    target.mIvClose = null;
    target.mLltSearchSpecial = null;
    target.mFlowlayoutSpecial = null;
    target.mViewPager = null;
  }
}
