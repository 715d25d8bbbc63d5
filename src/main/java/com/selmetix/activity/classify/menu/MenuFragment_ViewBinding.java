/*
 * Connects MenuFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up fifteen resource ids under source through Butter Knife's
 * Utils.findRequiredViewAsType and writes each result straight into a fragment field, so those
 * fields must be reachable from this package. unbind is the counterpart: it forgets the fragment,
 * sets the same fields back to null, and succeeds only once per binding.
 */
package com.selmetix.activity.classify.menu;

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

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Each lookup throws if the id is missing under source or the view has another type; the quoted
   * field text only serves that error message.
   */
  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.mFlowlayoutData = Utils.findRequiredViewAsType(source, R.id.flowlayout_data, "field 'mFlowlayoutData'", FlowLayout.class);
    target.mLltActivity = Utils.findRequiredViewAsType(source, R.id.llt_activity, "field 'mLltActivity'", LinearLayout.class);
    target.mFlowlayoutPrice = Utils.findRequiredViewAsType(source, R.id.flowlayout_price, "field 'mFlowlayoutPrice'", FlowLayout.class);
    target.mFlowlayoutShequ = Utils.findRequiredViewAsType(source, R.id.flowlayout_shequ, "field 'mFlowlayoutShequ'", FlowLayout.class);
    target.mTvConsultation = Utils.findRequiredViewAsType(source, R.id.tv_consultation, "field 'mTvConsultation'", TextView.class);
    // mRltConsultation receives the llt_consultation view as a LinearLayout, so the field's
    // declared type must accept one.
    target.mRltConsultation = Utils.findRequiredViewAsType(source, R.id.llt_consultation, "field 'mRltConsultation'", LinearLayout.class);
    target.mFlowlayoutConsultation = Utils.findRequiredViewAsType(source, R.id.flowlayout_consultation, "field 'mFlowlayoutConsultation'", FlowLayout.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.my_listView, "field 'mMyListView'", MyListView.class);
    target.mLltAll = Utils.findRequiredViewAsType(source, R.id.llt_all, "field 'mLltAll'", LinearLayout.class);
    target.mTvSheQu = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'mTvSheQu'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLltShequOut = Utils.findRequiredViewAsType(source, R.id.llt_shequ_out, "field 'mLltShequOut'", LinearLayout.class);
    target.mLltDataOut = Utils.findRequiredViewAsType(source, R.id.llt_data_out, "field 'mLltDataOut'", LinearLayout.class);
    target.mLltPriceOut = Utils.findRequiredViewAsType(source, R.id.llt_price_out, "field 'mLltPriceOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference marks the binding as used, which the check above relies on.
    this.target = null;

    target.mFlowlayoutData = null;
    target.mLltActivity = null;
    target.mFlowlayoutPrice = null;
    target.mFlowlayoutShequ = null;
    target.mTvConsultation = null;
    target.mRltConsultation = null;
    target.mFlowlayoutConsultation = null;
    target.mMyListView = null;
    target.mLltAll = null;
    target.mTvSheQu = null;
    target.mTvData = null;
    target.mTvPrice = null;
    target.mLltShequOut = null;
    target.mLltDataOut = null;
    target.mLltPriceOut = null;
  }
}
