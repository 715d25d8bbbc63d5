/*
 * Connects each @BindView field of TopCciDetailActivity to its view: the constructor looks every
 * id up in a source view and stores the view cast to the field's type, and unbind clears the
 * fields again. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set when it runs. A lookup fails for a missing id or for a view of
 * another type, and the quoted field name goes into that error.
 */
package com.selmetix.activity.home.interaction.cci.topDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

public class TopCciDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private TopCciDetailActivity target;

  @UiThread
  public TopCciDetailActivity_ViewBinding(TopCciDetailActivity target) {
    // Searches the whole window, the source used when binding an activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopCciDetailActivity_ViewBinding(TopCciDetailActivity target, View source) {
    this.target = target;

    // Each id must match the @BindView annotation on the same field in the activity.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mTvCciTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_title, "field 'mTvCciTopTitle'", TextView.class);
    target.mTvCciTopTime = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_time, "field 'mTvCciTopTime'", TextView.class);
    target.mTvCciTopHit = Utils.findRequiredViewAsType(source, R.id.tv_cci_top_hit, "field 'mTvCciTopHit'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mLltZanPhoto = Utils.findRequiredViewAsType(source, R.id.llt_zan_photo, "field 'mLltZanPhoto'", LinearLayout.class);
    target.mTvZanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'mTvZanNumber'", TextView.class);
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.my_gridView, "field 'mMyGridView'", MyGridview.class);
    target.mRltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'mRltBottom'", RelativeLayout.class);
    target.mTvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'mTvDianzan'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvShart = Utils.findRequiredViewAsType(source, R.id.tv_shart, "field 'mTvShart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCciDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mLayout = null;
    target.mTvCciTopTitle = null;
    target.mTvCciTopTime = null;
    target.mTvCciTopHit = null;
    target.mWebview = null;
    target.mLltZanPhoto = null;
    target.mTvZanNumber = null;
    target.mMyGridView = null;
    target.mRltBottom = null;
    target.mTvDianzan = null;
    target.mTvFollow = null;
    target.mTvShart = null;
  }
}
