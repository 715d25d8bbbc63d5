/*
 * Connects MyMenuFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor binds the same fifteen ids and view types that MenuFragment_ViewBinding
 * uses, writing each result directly into a fragment field, so the layout passed as source must
 * contain all of them. unbind sets this binding's fragment reference and each field back to null
 * and succeeds only once.
 */
package com.selmetix.activity.classify.mymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.view.MyListView;

public class MyMenuFragment_ViewBinding implements Unbinder {
  private MyMenuFragment target;

  /**
   * Lookups run in this order and stop at the first missing or wrongly typed view, which throws
   * with the quoted field name in its message.
   */
  @UiThread
  public MyMenuFragment_ViewBinding(MyMenuFragment target, View source) {
    this.target = target;

    target.mFlowlayoutData = Utils.findRequiredViewAsType(source, R.id.flowlayout_data, "field 'mFlowlayoutData'", FlowLayout.class);
    target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
    target.mFlowlayoutPrice = Utils.findRequiredViewAsType(source, R.id.flowlayout_price, "field 'mFlowlayoutPrice'", FlowLayout.class);
    target.mFlowlayoutShequ = Utils.findRequiredViewAsType(source, R.id.flowlayout_shequ, "field 'mFlowlayoutShequ'", FlowLayout.class);
    target.mTvConsultation = Utils.findRequiredViewAsType(source, R.id.tv_consultation, "field 'mTvConsultation'", TextView.class);
    // mRltConsultation receives the llt_consultation view, typed as a LinearLayout.
    target.mRltConsultation = Utils.findRequiredViewAsType(source, R.id.llt_consultation, "field 'mRltConsultation'", LinearLayout.class);
    target.mFlowlayoutConsultation = Utils.findRequiredViewAsType(source, R.id.flowlayout_consultation, "field 'mFlowlayoutConsultation'", FlowLayout.class);
    target.mLltAll = Utils.findRequiredViewAsType(source, R.id.llt_all, "field 'mLltAll'", LinearLayout.class);
    target.mTvSheQu = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'mTvSheQu'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The view at my_listView must be a MyListView or a subclass of it.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.my_listView, "field 'mMyListView'", MyListView.class);
    target.mLltShequOut = Utils.findRequiredViewAsType(source, R.id.llt_shequ_out, "field 'mLltShequOut'", LinearLayout.class);
    target.mLltDataOut = Utils.findRequiredViewAsType(source, R.id.llt_data_out, "field 'mLltDataOut'", LinearLayout.class);
    target.mLltPriceOut = Utils.findRequiredViewAsType(source, R.id.llt_price_out, "field 'mLltPriceOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMenuFragment target = this.target;
    // Calling unbind twice throws; the null target is the only sign of an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields ensures a later call fails the check above.
    this.target = null;

    target.mFlowlayoutData = null;
    target.mLltActivity = null;
    target.mFlowlayoutPrice = null;
    target.mFlowlayoutShequ = null;
    target.mTvConsultation = null;
    target.mRltConsultation = null;
    target.mFlowlayoutConsultation = null;
    target.mLltAll = null;
    target.mTvSheQu = null;
    target.mTvData = null;
    target.mTvPrice = null;
    target.mMyListView = null;
    target.mLltShequOut = null;
    target.mLltDataOut = null;
    target.mLltPriceOut = null;
  }
}
