/*
 * Connects the views of a layout to fields of CoalForActivity and later releases them. The
 * two-argument constructor finds each view by resource id under a root view and stores it straight
 * into the activity's fields. The one-argument form uses the activity window's decor view as that
 * root. unbind empties the same fields and drops the activity reference, so it can succeed only
 * once per binding object.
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

public class CoalForActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. The constructor sets it and unbind sets it back to null, and that
   * null is what marks the binding as cleared.
   */
  private CoalForActivity target;

  @UiThread
  public CoalForActivity_ViewBinding(CoalForActivity target) {
    // The decor view is the window's top view, so every id in the content view can be reached from
    // it. The layout must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalForActivity_ViewBinding(CoalForActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is not found under source or the
    // view is not of the given class. The quoted text names the field in that message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLltComprehensive = Utils.findRequiredViewAsType(source, R.id.llt_comprehensive, "field 'mLltComprehensive'", RelativeLayout.class);
    target.mLltSupplyDemand = Utils.findRequiredViewAsType(source, R.id.llt_supply_demand, "field 'mLltSupplyDemand'", RelativeLayout.class);
    target.mLltVarieties = Utils.findRequiredViewAsType(source, R.id.llt_varieties, "field 'mLltVarieties'", RelativeLayout.class);
    target.mLltScreen = Utils.findRequiredViewAsType(source, R.id.llt_screen, "field 'mLltScreen'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Taken as a plain View with no cast. It uses a different id from view_pop_bg, which fills the
    // separate mViewPopBg field below.
    target.viewPopBg = Utils.findRequiredView(source, R.id.view_popwindow_bg, "field 'viewPopBg'");
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mViewPopBg = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'mViewPopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoalForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the check above and throws instead of
    // running again.
    this.target = null;

    // After this, the activity holds none of the bound views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLltComprehensive = null;
    target.mLltSupplyDemand = null;
    target.mLltVarieties = null;
    target.mLltScreen = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.viewPopBg = null;
    target.mTvRightMenu = null;
    target.mLltActivity = null;
    target.mEmpty = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mViewPopBg = null;
  }
}
