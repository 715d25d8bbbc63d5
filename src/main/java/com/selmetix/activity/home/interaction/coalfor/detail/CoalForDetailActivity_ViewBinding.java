/*
 * Binds a CoalForDetailActivity to its layout: it looks up fourteen views by resource id and
 * stores each one in a field of the activity, then clears those fields again in unbind. One
 * constructor uses the window's decor view as the search root; the other takes any root view. The
 * layout must already be in place when binding runs. Each binding object can be unbound only once.
 */
package com.selmetix.activity.home.interaction.coalfor.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.R;

public class CoalForDetailActivity_ViewBinding implements Unbinder {
  private CoalForDetailActivity target;

  @UiThread
  public CoalForDetailActivity_ViewBinding(CoalForDetailActivity target) {
    // Searching from the decor view covers the whole window, so every id below must already exist
    // in the activity's content when this runs; Utils.findRequiredViewAsType throws when a
    // required view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalForDetailActivity_ViewBinding(CoalForDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes a description such as "field 'mTvBack'" for the error message, and the
    // class argument is the type the found view is cast to, so the description should name the
    // field being assigned on that line.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvShart = Utils.findRequiredViewAsType(source, R.id.tv_shart, "field 'mTvShart'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvLefts = Utils.findRequiredViewAsType(source, R.id.tv_lefts, "field 'mTvLefts'", TextView.class);
    target.mTvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'mTvDianzan'", TextView.class);
    // mEtInput is looked up and cast as a TextView, so whatever view carries et_input in the
    // layout must be a TextView or a subclass of it.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", TextView.class);
    target.mRltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'mRltBottom'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoalForDetailActivity target = this.target;
    // A second unbind on the same object finds target already null and throws, so unbinding twice
    // is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code that touches these
    // fields after unbind will see null.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTvShart = null;
    target.mTvFollow = null;
    target.mTvLefts = null;
    target.mTvDianzan = null;
    target.mEtInput = null;
    target.mRltBottom = null;
    target.mLayout = null;
  }
}
