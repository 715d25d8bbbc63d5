/*
 * Connects each view field of CciDetailActivity to the view with the matching id in the layout,
 * and later clears those fields. The constructor finds every id once under one root view. unbind
 * drops the target reference and nulls every field, and it can succeed only once.
 */
package com.selmetix.activity.home.interaction.cci.detail;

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

public class CciDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks the bindings as already cleared.
   */
  private CciDetailActivity target;

  @UiThread
  public CciDetailActivity_ViewBinding(CciDetailActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CciDetailActivity_ViewBinding(CciDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // appears only in the error raised when the id is missing or has the wrong type.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mTvCciType = Utils.findRequiredViewAsType(source, R.id.tv_cci_type, "field 'mTvCciType'", TextView.class);
    target.mInfoCciTitleName = Utils.findRequiredViewAsType(source, R.id.info_cci_title_name, "field 'mInfoCciTitleName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", WebView.class);
    target.mTvZanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'mTvZanNumber'", TextView.class);
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.my_gridView, "field 'mMyGridView'", MyGridview.class);
    target.mLltZanPhoto = Utils.findRequiredViewAsType(source, R.id.llt_zan_photo, "field 'mLltZanPhoto'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    // mV is declared as a plain View, so no type is passed and no cast is done.
    target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
    target.mTvShart = Utils.findRequiredViewAsType(source, R.id.tv_shart, "field 'mTvShart'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvLefts = Utils.findRequiredViewAsType(source, R.id.tv_lefts, "field 'mTvLefts'", TextView.class);
    target.mTvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'mTvDianzan'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", TextView.class);
    target.mRltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'mRltBottom'", RelativeLayout.class);
    target.llt_1 = Utils.findRequiredViewAsType(source, R.id.llt_1, "field 'llt_1'", LinearLayout.class);
    target.mTvCoal = Utils.findRequiredViewAsType(source, R.id.tv_coal, "field 'mTvCoal'", TextView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CciDetailActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound view fields are all null, so any later access to them must
    // expect null.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRightMenu = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mTvCciType = null;
    target.mInfoCciTitleName = null;
    target.mTvTime = null;
    target.mTvLook = null;
    target.mTvZan = null;
    target.mTvLocation = null;
    target.mTvPrice = null;
    target.mTvContent = null;
    target.mTvZanNumber = null;
    target.mMyGridView = null;
    target.mLltZanPhoto = null;
    target.mWebview = null;
    target.mV = null;
    target.mTvShart = null;
    target.mTvFollow = null;
    target.mTvLefts = null;
    target.mTvDianzan = null;
    target.mEtInput = null;
    target.mRltBottom = null;
    target.llt_1 = null;
    target.mTvCoal = null;
    target.mTvIndex = null;
    target.mLayout = null;
  }
}
