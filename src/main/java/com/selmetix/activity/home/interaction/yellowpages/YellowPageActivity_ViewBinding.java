/*
 * Connects YellowPageActivity's view fields to the views in a layout tree, and releases them
 * again. The two-argument constructor looks up each id under source and casts it to the field's
 * type, failing if a required view is missing or has another type. The one-argument form uses the
 * activity window's decor view as the source. unbind may run only once: it nulls every view field
 * and its own target, and a second call throws.
 */
package com.selmetix.activity.home.interaction.yellowpages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.SideBar;

public class YellowPageActivity_ViewBinding implements Unbinder {
  private YellowPageActivity target;

  @UiThread
  public YellowPageActivity_ViewBinding(YellowPageActivity target) {
    // Lookups start at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowPageActivity_ViewBinding(YellowPageActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLvLeft'", ListView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mLvRitht = Utils.findRequiredViewAsType(source, R.id.lv_ritht, "field 'mLvRitht'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowPageActivity target = this.target;
    // target is cleared before the fields, so any later unbind call reaches this check and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLvLeft = null;
    target.mTvRightMenu = null;
    target.mLvRitht = null;
    target.mSidebar = null;
    target.mTvWord = null;
    target.mEmpty = null;
  }
}
