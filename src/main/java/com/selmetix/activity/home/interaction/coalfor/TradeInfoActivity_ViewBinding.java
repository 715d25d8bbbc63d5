/*
 * Binds the views of the trade-info layout to fields of TradeInfoActivity and releases them again.
 * Besides the title bar, list, refresh layout and empty area, it binds a TextView and a container
 * for each of the comprehensive, supply-demand, varieties and screen entries. This lets the
 * activity change both a label and its surrounding area. The one-argument constructor searches the
 * window's decor view, and unbind may be called just once.
 */
package com.selmetix.activity.home.interaction.coalfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class TradeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null value means the bindings were already cleared.
   */
  private TradeInfoActivity target;

  @UiThread
  public TradeInfoActivity_ViewBinding(TradeInfoActivity target) {
    // Searching from the decor view requires the layout to be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeInfoActivity_ViewBinding(TradeInfoActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing under source or the found view cannot be cast to the
    // stated class, so the layout must contain all nineteen ids.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
    target.mTvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
    // The llt_ containers are cast to RelativeLayout, so the layout must declare them as
    // RelativeLayout or a subclass of it.
    target.mLltComprehensive = Utils.findRequiredViewAsType(source, R.id.llt_comprehensive, "field 'mLltComprehensive'", RelativeLayout.class);
    target.mTvSupplyDemand = Utils.findRequiredViewAsType(source, R.id.tv_supply_demand, "field 'mTvSupplyDemand'", TextView.class);
    target.mLltSupplyDemand = Utils.findRequiredViewAsType(source, R.id.llt_supply_demand, "field 'mLltSupplyDemand'", RelativeLayout.class);
    target.mTvVarieties = Utils.findRequiredViewAsType(source, R.id.tv_varieties, "field 'mTvVarieties'", TextView.class);
    target.mLltVarieties = Utils.findRequiredViewAsType(source, R.id.llt_varieties, "field 'mLltVarieties'", RelativeLayout.class);
    target.mTvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'mTvScreen'", TextView.class);
    target.mLltScreen = Utils.findRequiredViewAsType(source, R.id.llt_screen, "field 'mLltScreen'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // These two are bound as plain View objects from two distinct ids.
    target.viewPopBg = Utils.findRequiredView(source, R.id.view_popwindow_bg, "field 'viewPopBg'");
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails at the check above.
    this.target = null;

    // Leaves the activity holding none of the bound views after unbinding.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLltActivity = null;
    target.mTvComprehensive = null;
    target.mLltComprehensive = null;
    target.mTvSupplyDemand = null;
    target.mLltSupplyDemand = null;
    target.mTvVarieties = null;
    target.mLltVarieties = null;
    target.mTvScreen = null;
    target.mLltScreen = null;
    target.mListView = null;
    target.mEmpty = null;
    target.mRefreshLayout = null;
    target.viewPopBg = null;
    target.mViewPopBg = null;
  }
}
