/*
 * Runs the payment screen for one order. It asks the presenter for the order details and the
 * offline-payment text, and shows the payment methods that fit the order's unit. When the pay
 * button is tapped, it requests the server-side payment data for the chosen method. Each presenter
 * callback passes that data to getPayMent, which starts the matching SDK. Results come back by
 * three routes: the Alipay callback, onActivityResult for UnionPay and PayPal, and onResume for
 * WeChat through a flag in the PayUtil singleton. Each result is confirmed with the presenter
 * before payResult shows it, and the order id is read again from the "app_object_message" extra at
 * every step.
 */
package com.selmetix.activity.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paypal.android.sdk.payments.PayPalItem;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalPaymentDetails;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.ConfirmOrderAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.AliPayBean;
import com.selmetix.bean.PayPal2Bean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.pay.PayPalHelper;
import com.selmetix.utils.pay.PayUtil;
import com.selmetix.view.MyListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayView so that the presenter's replies land here. It also listens to the payment
 * radio group so that mType always follows the checked method.
 */
public class PayMentActivity extends BaseActivity<PayPresenter> implements RadioGroup.OnCheckedChangeListener,PayView{

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_001)
    TextView mTv001;
    @BindView(R.id.rlt_001)
    RelativeLayout mRlt001;
    @BindView(R.id.tv_002)
    TextView mTv002;
    @BindView(R.id.rlt_002)
    RelativeLayout mRlt002;
    @BindView(R.id.rlt_top)
    RelativeLayout mRltTop;
    @BindView(R.id.btn_sure_pay)
    TextView mBtnSurePay;
    @BindView(R.id.view_001)
    View mView001;
    @BindView(R.id.view_002)
    View mView002;
    @BindView(R.id.llt_mes)
    LinearLayout mLltMes;
    @BindView(R.id.llt_xianxia_pay)
    LinearLayout mLltXianxiaPay;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_look_order_detail)
    TextView mTvLookOrderDetail;
    @BindView(R.id.rg_payment_type)
    RadioGroup mRgPaymentType;
    @BindView(R.id.rb_we_chat)
    RadioButton mRbWeChat;
    @BindView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rb_union_pay)
    RadioButton mRbUnionPay;
    @BindView(R.id.rlt_1)
    RelativeLayout mRlt1;
    @BindView(R.id.rlt_2)
    RelativeLayout mRlt2;
    /**
     * Created and registered in initData before any payment can start; getPayMent passes it to
     * PayUtil for the WeChat branch.
     */
    private IWXAPI mWXApi;
    /**
     * Read only when the pay button is tapped. onGetOrdersDetailSuccess checks a default radio
     * button, which updates this value through onCheckedChanged when the checked state changes.
     */
    private String mType = "1";//1微信，2支付宝，3银联,4By PayPal
    @BindView(R.id.my_listView)
    MyListView mMyListView;

    /**
     * The adapter is built around this same list instance, so onGetOrdersDetailSuccess refills it
     * in place rather than replacing it.
     */
    private List<ConfirmOrderBean.DetailBean> mDetailBeans;
    private ConfirmOrderAdapter mConfirmOrderAdapter;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Starts false, so the order summary and item list start in whatever state the layout gives
     * them; each tap on the detail link flips it.
     */
    private Boolean isShow = false;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_money_order)
    TextView mTvMoneyOrder;
    @BindView(R.id.tv_content_mes)
    TextView mTvContent;
    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.view_2)
    View mView2;
    @BindView(R.id.view_3)
    View mView3;
    @BindView(R.id.tv_payable)
    TextView mTvPayable;
    @BindView(R.id.rb_pay_pal)
    RadioButton mRbPayPal;

    @Override
    protected PayPresenter createPresenter() {
        // The presenter receives this activity as its PayView, so every request it makes answers
        // through the on...Success methods below.
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_ment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvTitle.setText(getString(R.string.app_pay));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Each view registered here has a matching id case in widgetClick.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mBtnSurePay.setOnClickListener(this);
        mRlt001.setOnClickListener(this);
        mRlt002.setOnClickListener(this);
        mTvLookOrderDetail.setOnClickListener(this);
        mRgPaymentType.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {
        // Clears both shared flags, so a WeChat flag left set earlier cannot make onResume query a
        // result for this order before the user has paid.
        PayUtil.getInstance().setWxPaySure(false);
        PayUtil.getInstance().setPaySure(false);
        mWXApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        mWXApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Paired with stopPayPalService in onDestroy.
        PayPalHelper.getInstance().startPayPalService(this);
        L.e("订单号是什么==" + getIntent().getStringExtra("app_object_message"));
        mDetailBeans = new ArrayList<>();
        mConfirmOrderAdapter = new ConfirmOrderAdapter(this, mDetailBeans, R.layout.item_confirm_order);
        mMyListView.setAdapter(mConfirmOrderAdapter);
        // Both requests are asynchronous. The payment methods stay in their layout state until
        // onGetOrdersDetailSuccess runs.
        mPresenter.offlineInfo();

        //获取订单信息
        mPresenter.getOrdersDetail(getIntent().getStringExtra("app_object_message"));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.rlt_001:
                initVis(true);
                break;
            case R.id.rlt_002:
                initVis(false);
                break;
            // Each branch only asks the server for payment data; the reply arrives at the matching
            // on...Success method, which calls getPayMent. Any mType value other than "1" to "4"
            // does nothing.
            case R.id.btn_sure_pay://支付
                if (mType.equals("1")) {//微信
                    mPresenter.weChatPay(getIntent().getStringExtra("app_object_message"));
                } else if (mType.equals("2")) {//支付宝
                    mPresenter.aliPay(getIntent().getStringExtra("app_object_message"));
                } else if (mType.equals("3")) {//银联
                    mPresenter.unionPay(getIntent().getStringExtra("app_object_message"));
                } else if (mType.equals("4")) {
                    mPresenter.payPal(getIntent().getStringExtra("app_object_message"));
                }
                break;
            case R.id.tv_look_order_detail:
                //查看订单详情
                if (isShow) {
                    isShow = false;
                    mRltTop.setVisibility(View.GONE);
                    mMyListView.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mRltTop.setVisibility(View.VISIBLE);
                    mMyListView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Switches between two tabs. The first tab shows mLltMes and hides the offline panel with
     * INVISIBLE, which keeps its space. The second tab shows the offline panel and removes mLltMes
     * with GONE.
     */
    private void initVis(Boolean isFirstTab) {
        if (isFirstTab) {
            mTv001.setTextColor(getResources().getColor(R.color.colorMain));
            mTv002.setTextColor(getResources().getColor(R.color.colorBlack));
            mLltXianxiaPay.setVisibility(View.INVISIBLE);
            mLltMes.setVisibility(View.VISIBLE);
            mView001.setVisibility(View.VISIBLE);
            mView002.setVisibility(View.GONE);
        } else {
            mTv001.setTextColor(getResources().getColor(R.color.colorBlack));
            mTv002.setTextColor(getResources().getColor(R.color.colorMain));
            mLltXianxiaPay.setVisibility(View.VISIBLE);
            mLltMes.setVisibility(View.GONE);
            mView001.setVisibility(View.GONE);
            mView002.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WeChat gives this screen no callback, so the shared flag is checked on return. The flag
        // is cleared before the query so that the server check runs only once per set.
        if (PayUtil.getInstance().getWxPaySure()) {
            PayUtil.getInstance().setWxPaySure(false);
            mPresenter.weChatPayResult(getIntent().getStringExtra("app_object_message"));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here leave mType unchanged.
        switch (checkedId) {
            case R.id.rb_we_chat:
                mType = "1";
                break;
            case R.id.rb_alipay:
                mType = "2";
                break;
            case R.id.rb_union_pay:
                mType = "3";
                break;
            case R.id.rb_pay_pal:
                mType = "4";
                break;

            default:
                break;
        }
    }

    /**
     * The branch is chosen from the arguments the server reply supplied, not from mType, so a
     * method selected after the button was tapped does not change how the reply is handled.
     */
    private void getPayMent(WXPayBean wxPayBean, String alipayInfo, String tn, PayPal2Bean payPal2Bean) {
        // Callers pass a non-null value for only one payment kind. The one exception is PayPal,
        // which also passes tn as "".
        if (wxPayBean != null) {
            //微信支付
            PayUtil.onPayWeChat(mWXApi, wxPayBean.getMch_id() + "", wxPayBean.getTimestamp() + "", wxPayBean.getSign() + "", wxPayBean.getNonce_str() + "", wxPayBean.getPrepay_id() + "");
        } else if (alipayInfo != null) {
            //支付宝支付
            PayUtil.onPayAlipay(PayMentActivity.this, alipayInfo, new PayUtil.AplipayCallback() {
                @Override
                public void payAplipayCode(String resultStatus) {
                    // "9000" is not reported as success directly; it is first confirmed through
                    // aliPayResult. "6001" maps to the cancel message (-2), "8000" to the
                    // confirmation message (-3), and any other status to failure (-1).
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPresenter.aliPayResult(getIntent().getStringExtra("app_object_message"));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payResult(-2);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        payResult(-3);
                    } else {
                        payResult(-1);
                    }
                }
            });
        } else if (tn != null && payPal2Bean == null) {
            //银联支付
            PayUtil.onPayUnion(PayMentActivity.this, tn);
        } else if (payPal2Bean != null) {
            //PayPal
            PayPalPayment thingsToBuy = getPayment();

            //启动付款
            Intent i = new Intent(mContext, PaymentActivity.class);
            i.putExtra("com.paypal.android.sdk.paypalConfiguration", PayPalHelper.config);
            i.putExtra("com.paypal.android.sdk.payment", thingsToBuy);
            // The result returns to onActivityResult with REQUEST_CODE_PAYMENT.
            startActivityForResult(i, REQUEST_CODE_PAYMENT);

            // getPayment has already copied the cart into its own items array, so clearing here
            // leaves the launched payment intact. It also keeps a later onPayPalSuccess from
            // adding to items from this attempt.
            productsInCart.clear();
        }
    }

    /**
     * Codes: 0 success, -1 failure, -2 cancel, -3 awaiting confirmation; other values are ignored.
     * On 0, finish() does not return early, so the PayUtil flag is still set after the screen is
     * asked to close.
     */
    private void payResult(int resultState) {
        switch (resultState) {
            case 0:
                showToast(getString(R.string.app_pay_success));
                finish();
                PayUtil.getInstance().setPaySure(true);
                break;
            case -1:
                showToast(getString(R.string.app_pay_fail));
                break;
            case -2:
                showToast(getString(R.string.app_pay_cancel));
                break;
            case -3:
                showToast(getString(R.string.app_pay_confirmation));
                break;
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A null data intent reports nothing on either path, including a PayPal cancel. The
        // "pay_result" extra is read for every request code, while the PayPal check below runs
        // only for REQUEST_CODE_PAYMENT.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str != null) {
                if (str.equalsIgnoreCase("success")) {
                    if (data.hasExtra("result_data")) {
                        String result = data.getExtras().getString("result_data");
                        // Success is confirmed only when "result_data" is present. The presenter
                        // confirms by order id, so the result string is not sent.
                        mPresenter.unionPayResult(getIntent().getStringExtra("app_object_message"));
                    }
                } else if (str.equalsIgnoreCase("fail")) {
                    payResult(-1);
                } else if (str.equalsIgnoreCase("cancel")) {
                    payResult(-2);
                }
            }
            if (requestCode == REQUEST_CODE_PAYMENT) {
                if (resultCode == Activity.RESULT_OK) {
                    PaymentConfirmation confirm =
                            data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                    if (confirm != null) {
                        try {
                            Log.i(TAG, confirm.toJSONObject().toString(4));
                            Log.i(TAG, confirm.getPayment().toJSONObject().toString(4));
                            JSONObject jsonObject = confirm.toJSONObject();
                            if (jsonObject != null) {
                                // The confirmation's response.id is the value passed to payExec.
                                // If "response" is missing, nothing is reported; if "id" is
                                // missing, optString gives "".
                                JSONObject response = jsonObject.optJSONObject("response");
                                if (response != null) {
                                    String id = response.optString("id");
                                    mPresenter.payExec(id);
                                }
                            }

                        } catch (JSONException e) {
                            // toString(4) and the JSON reads can throw; any such error is shown as
                            // a failure.
                            payResult(-1);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    payResult(-2);
                } else if (resultCode == 2) {
                    // PayPal reports invalid payment extras with result code 2
                    payResult(-1);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onWeChatPaySuccess(BaseModel<WXPayBean> data) {
        // Only errcode 0 moves on to payment; any other code ends here with no message.
        if (data.getErrcode() == 0) {
            getPayMent(data.getData(), null, null, null);
        }
    }

    @Override
    public void onWeChatPayResultSuccess(BaseModel<Object> data) {
        //支付成功
        payResult(0);
    }

    @Override
    public void onAliPaySuccess(BaseModel<AliPayBean> data) {
        if (data.getErrcode() == 0) {
            // String.replace removes every "data=" in the order string before it reaches Alipay.
            // For example, "data=abc" becomes "abc".
            getPayMent(null, data.getData().getData().replace("data=", ""), null, null);
        }
    }

    @Override
    public void onAliPayResultSuccess(BaseModel<AliPayBean> data) {
        //支付成功
        payResult(0);
    }

    @Override
    public void onUnionPaySuccess(BaseModel<Object> data) {
        //银联支付
        if (data.getErrcode() == 0) {
            // The reply body's string form is used as the UnionPay transaction number.
            getPayMent(null, null, data.getData().toString(), null);
        }
    }

    @Override
    public void onUnionPayResultSuccess(BaseModel<Object> data) {
        //支付成功
        payResult(0);
    }

    /**
     * getPayMent uses this bean only to choose the PayPal branch. The amount sent to PayPal comes
     * from productsInCart.
     */
    private PayPal2Bean payPal2Bean;
    private static final int REQUEST_CODE_PAYMENT = 1;

    @Override
    public void onPayPalSuccess(BaseModel<PayPalBean> data) {
        if (data.getErrcode() == 0) {

            double payMoney = 0.0;
            String names = "";
            // Each item of the first transaction becomes one PayPalItem in the cart. payMoney sums
            // unit prices without quantities, so prices 5 and 3.5 give 8.5. Names are joined with
            // no separator, so "A" and "B" give "AB".
            for (int i = 0; i < data.getData().getData().getTransactions().get(0).getItem_list().getItems().size(); i++) {
                payMoney += data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getPrice();
                names += data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getName();
                PayPalItem payPalItem = new PayPalItem(data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getName(),
                        data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getQuantity(),
                        new BigDecimal(data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getPrice()),
                        data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getCurrency(),
                        data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(i).getSku());
                productsInCart.add(payPalItem);
            }
            payPal2Bean = new PayPal2Bean();
            payPal2Bean.setName(names);
            payPal2Bean.setNumber(data.getData().getData().getTransactions().get(0).getItem_list().getItems().size());
            payPal2Bean.setPrice(payMoney);
            // The currency comes from the first item, so the reply must contain at least one item.
            payPal2Bean.setCurrency(data.getData().getData().getTransactions().get(0).getItem_list().getItems().get(0).getCurrency());

            // Passing "" as tn together with a non-null bean sends getPayMent to its PayPal
            // branch.
            getPayMent(null, null, "", payPal2Bean);
        }
    }

    @Override
    public void onPayExecSuccess(BaseModel<Object> data) {
        //支付成功
        if (data.getErrcode() == 0) {
            payResult(0);
        }
    }

    /**
     * Builds the PayPal payment from the cart. Shipping and tax are fixed at zero, so the amount
     * equals the items' subtotal; for example, a subtotal of 13.50 gives an amount of 13.50. The
     * currency comes from the first cart item, so the cart must not be empty.
     */
    private PayPalPayment getPayment() {
        PayPalItem[] items =
                new PayPalItem[productsInCart.size()];

        items = productsInCart.toArray(items);

        // Build final payment details given this list of purchased products:
        BigDecimal subtotal = PayPalItem.getItemTotal(items);
        BigDecimal shipping = new BigDecimal("0");
        BigDecimal tax = new BigDecimal("0");
        PayPalPaymentDetails paymentDetails = new PayPalPaymentDetails(shipping, subtotal, tax);
        BigDecimal amount = subtotal.add(shipping).add(tax);
        PayPalPayment payment = new PayPalPayment(amount, productsInCart.get(0).getCurrency(), "sample item", "sale");
        payment.items(items).paymentDetails(paymentDetails);
        // Custom field, like invoice_number
        payment.custom("This is text that will be associated with the payment that the app can use.");

        return payment;
    }


    /**
     * Filled by onPayPalSuccess, read by getPayment, and cleared in getPayMent after PayPal is
     * launched.
     */
    private List<PayPalItem> productsInCart = new ArrayList<>();


    @Override
    public void onGetOrdersDetailSuccess(BaseModel<ConfirmOrderBean> data) {
        // Refills the list the adapter holds; notifyDataSetChanged then redraws the rows.
        mDetailBeans.clear();
        mDetailBeans.addAll(data.getData().getDetail());
        mConfirmOrderAdapter.notifyDataSetChanged();
        mTvCode.setText(data.getData().getCode());
        // The unit text is placed directly before the number, with nothing between them.
        mTvMoneyOrder.setText(data.getData().getUnit() + data.getData().getAmount());
        mTvPayable.setText(data.getData().getUnit() + data.getData().getPayable());
        mTvTime.setText(data.getData().getTime());
        // A unit equal to the app_yuan string shows WeChat, Alipay and UnionPay with WeChat
        // checked. Any other unit shows only PayPal, checked. The setChecked calls are what move
        // mType to "1" or "4".
        if (data.getData().getUnit().equals(getString(R.string.app_yuan))) {
            mRbWeChat.setVisibility(View.VISIBLE);
            mRbAlipay.setVisibility(View.VISIBLE);
            mRbUnionPay.setVisibility(View.VISIBLE);
            mRbPayPal.setVisibility(View.GONE);
            mView1.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.VISIBLE);
            mView3.setVisibility(View.VISIBLE);
            mRlt1.setVisibility(View.VISIBLE);
            mRlt2.setVisibility(View.VISIBLE);
            mRbWeChat.setChecked(true);
        } else {
            mRbWeChat.setVisibility(View.GONE);
            mRbAlipay.setVisibility(View.GONE);
            mRbUnionPay.setVisibility(View.GONE);
            mRbPayPal.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.GONE);
            mView2.setVisibility(View.GONE);
            mView3.setVisibility(View.GONE);
            mRlt1.setVisibility(View.GONE);
            mRlt2.setVisibility(View.GONE);
            mRbPayPal.setChecked(true);
        }
    }

    @Override
    public void onGenerateOrdersSuccess(BaseModel<ConfirmOrderBean> data) {

    }

    @Override
    public void onOfflineInfoSuccess(BaseModel<AliPayBean> data) {
        // The text inside the reply's AliPayBean is shown as is.
        mTvContent.setText(data.getData().getData());
    }

    @Override
    protected void onDestroy() {
        // Stops the service started in initData before the base class tears the screen down.
        PayPalHelper.getInstance().stopPayPalService(this);
        super.onDestroy();
    }
}
