/*
 * Looks up each view the payment screen uses by its layout id and stores it in the matching field
 * of a PayMentActivity, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, while the two-argument constructor searches any given
 * root. Every lookup is required, so a missing id or a view of the wrong class stops construction
 * with an IllegalStateException that names the field. The target is held only until unbind, which
 * may run just once.
 */
package com.selmetix.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyListView;

public class PayMentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, so a second unbind can be detected
   * and this object stops referencing the activity.
   */
  private PayMentActivity target;

  @UiThread
  public PayMentActivity_ViewBinding(PayMentActivity target) {
    // Uses the decor view as the search root, which holds the content only after setContentView
    // has run; before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMentActivity_ViewBinding(PayMentActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; if the view is absent
    // or of another class it throws with the quoted text, so the message points at the field, e.g.
    // field 'mTvBack'.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'mRbAlipay'", RadioButton.class);
    target.mRbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_we_chat, "field 'mRbWeChat'", RadioButton.class);
    target.mRbUnionPay = Utils.findRequiredViewAsType(source, R.id.rb_union_pay, "field 'mRbUnionPay'", RadioButton.class);
    target.mRgPaymentType = Utils.findRequiredViewAsType(source, R.id.rg_payment_type, "field 'mRgPaymentType'", RadioGroup.class);
    target.mBtnSurePay = Utils.findRequiredViewAsType(source, R.id.btn_sure_pay, "field 'mBtnSurePay'", TextView.class);
    target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
    target.mTvLookOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_order_detail, "field 'mTvLookOrderDetail'", TextView.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.my_listView, "field 'mMyListView'", MyListView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mRltTop = Utils.findRequiredViewAsType(source, R.id.rlt_top, "field 'mRltTop'", RelativeLayout.class);
    target.mTv001 = Utils.findRequiredViewAsType(source, R.id.tv_001, "field 'mTv001'", TextView.class);
    // findRequiredView does no cast, so view_001, view_002 and view_1 to view_3 may be any view
    // type in the layout; only a missing id fails.
    target.mView001 = Utils.findRequiredView(source, R.id.view_001, "field 'mView001'");
    target.mTv002 = Utils.findRequiredViewAsType(source, R.id.tv_002, "field 'mTv002'", TextView.class);
    target.mView002 = Utils.findRequiredView(source, R.id.view_002, "field 'mView002'");
    target.mRlt001 = Utils.findRequiredViewAsType(source, R.id.rlt_001, "field 'mRlt001'", RelativeLayout.class);
    target.mRlt002 = Utils.findRequiredViewAsType(source, R.id.rlt_002, "field 'mRlt002'", RelativeLayout.class);
    // The id tv_content_mes does not match the field name, but the error text names mTvContent, so
    // search the layout for tv_content_mes when this lookup fails.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_mes, "field 'mTvContent'", TextView.class);
    target.mLltMes = Utils.findRequiredViewAsType(source, R.id.llt_mes, "field 'mLltMes'", LinearLayout.class);
    target.mRbPayPal = Utils.findRequiredViewAsType(source, R.id.rb_pay_pal, "field 'mRbPayPal'", RadioButton.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'mTvPayable'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMoneyOrder = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'mTvMoneyOrder'", TextView.class);
    target.mLltXianxiaPay = Utils.findRequiredViewAsType(source, R.id.llt_xianxia_pay, "field 'mLltXianxiaPay'", LinearLayout.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
    target.mRlt1 = Utils.findRequiredViewAsType(source, R.id.rlt_1, "field 'mRlt1'", RelativeLayout.class);
    target.mRlt2 = Utils.findRequiredViewAsType(source, R.id.rlt_2, "field 'mRlt2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before the view fields, so a repeated unbind
    // finds null and throws instead of running twice.
    PayMentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views; any later use of them
    // in the activity hits a NullPointerException.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRltBase = null;
    target.mRbAlipay = null;
    target.mRbWeChat = null;
    target.mRbUnionPay = null;
    target.mRgPaymentType = null;
    target.mBtnSurePay = null;
    target.mTvRightMenu = null;
    target.mTvLookOrderDetail = null;
    target.mMyListView = null;
    target.mTvName = null;
    target.mTvMoney = null;
    target.mTvMonth = null;
    target.mRltTop = null;
    target.mTv001 = null;
    target.mView001 = null;
    target.mTv002 = null;
    target.mView002 = null;
    target.mRlt001 = null;
    target.mRlt002 = null;
    target.mTvContent = null;
    target.mLltMes = null;
    target.mRbPayPal = null;
    target.mTvCode = null;
    target.mTvPayable = null;
    target.mTvTime = null;
    target.mTvMoneyOrder = null;
    target.mLltXianxiaPay = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mRlt1 = null;
    target.mRlt2 = null;
  }
}
