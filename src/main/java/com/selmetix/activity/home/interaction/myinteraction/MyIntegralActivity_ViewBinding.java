/*
 * Binds the views of MyIntegralActivity by id into its fields and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root, and the
 * two-argument one searches the given view. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails when a view with that id is absent or of another type.
 * The description string names the field in that failure.
 */
package com.selmetix.activity.home.interaction.myinteraction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind. Null afterwards marks the bindings as cleared.
   */
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'mRecyclerView'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
    target.mTvScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_score_number, "field 'mTvScoreNumber'", TextView.class);
    target.mTvScoreName = Utils.findRequiredViewAsType(source, R.id.tv_score_name, "field 'mTvScoreName'", TextView.class);
    target.mTvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tv_currentScore, "field 'mTvCurrentScore'", TextView.class);
    target.mTvJieduan = Utils.findRequiredViewAsType(source, R.id.tv_jieduan, "field 'mTvJieduan'", TextView.class);
    target.mTvHasScore = Utils.findRequiredViewAsType(source, R.id.tv_has_score, "field 'mTvHasScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds these views after unbinding.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mRecyclerView = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mEmpty = null;
    target.mTvScoreNumber = null;
    target.mTvScoreName = null;
    target.mTvCurrentScore = null;
    target.mTvJieduan = null;
    target.mTvHasScore = null;
  }
}
