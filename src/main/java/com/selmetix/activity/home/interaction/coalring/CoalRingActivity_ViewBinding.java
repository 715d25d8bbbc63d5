package com.selmetix.activity.home.interaction.coalring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyListView;

public class CoalRingActivity_ViewBinding implements Unbinder {
  private CoalRingActivity target;

  @UiThread
  public CoalRingActivity_ViewBinding(CoalRingActivity target) {
    // With no root given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalRingActivity_ViewBinding(CoalRingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time. The quoted field name is used in
    // that error message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvDakaMore = Utils.findRequiredViewAsType(source, R.id.tv_daka_more, "field 'mTvDakaMore'", TextView.class);
    target.mMyListView1 = Utils.findRequiredViewAsType(source, R.id.my_listView1, "field 'mMyListView1'", MyListView.class);
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    target.mTvDakaMore3 = Utils.findRequiredViewAsType(source, R.id.tv_daka_more3, "field 'mTvDakaMore3'", TextView.class);
    target.mMyListView3 = Utils.findRequiredViewAsType(source, R.id.my_listView3, "field 'mMyListView3'", MyListView.class);
    target.mTvDakaMore2 = Utils.findRequiredViewAsType(source, R.id.tv_daka_more2, "field 'mTvDakaMore2'", TextView.class);
    target.mMyListView2 = Utils.findRequiredViewAsType(source, R.id.my_listView2, "field 'mMyListView2'", MyListView.class);
    target.mRltDiqu = Utils.findRequiredViewAsType(source, R.id.rlt_diqu, "field 'mRltDiqu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoalRingActivity target = this.target;
    // A second unbind throws. The target is dropped before its fields are cleared, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvDakaMore = null;
    target.mMyListView1 = null;
    target.mTvCityName = null;
    target.mTvDakaMore3 = null;
    target.mMyListView3 = null;
    target.mTvDakaMore2 = null;
    target.mMyListView2 = null;
    target.mRltDiqu = null;
  }
}
