/*
 * Order confirmation screen that asks the server to generate an order and shows its detail lines
 * and total. initData starts generateOrders. The reply stores the order id in code, fills the list
 * the adapter shares and sets the amount label. Tapping pay opens PayMentActivity with that id,
 * and onResume closes this screen once PayUtil reports a confirmed payment. Pull-to-refresh and
 * load-more are switched off, so the list is filled by the generateOrders reply.
 */
package com.selmetix.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.ConfirmOrderAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.AliPayBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.pay.PayUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity<PayPresenter> implements PayView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    /**
     * Shared with ConfirmOrderAdapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ConfirmOrderBean.DetailBean> mDetailBeans;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.llt_bottom)
    LinearLayout mLltBottom;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.view)
    View mView;
    private ConfirmOrderAdapter mConfirmOrderAdapter;
    /**
     * Page counter compared with BaseContent.baseIndex. It starts at 0, so the first reply counts
     * as a fresh load only when baseIndex is 0.
     */
    private int mIndex;
    /**
     * Id of the generated order, set in onGenerateOrdersSuccess. It stays null until that reply
     * arrives.
     */
    private String code;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // The refresh indicator is stopped on a server error code as well as on success.
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_confirm_order));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        // With both gestures disabled, onRefresh and onLoadMore do not fire from the layout, and
        // mIndex keeps its starting value.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void initData() {
        mDetailBeans = new ArrayList<>();
        mConfirmOrderAdapter = new ConfirmOrderAdapter(this, mDetailBeans, R.layout.item_confirm_order);
        mListView.setAdapter(mConfirmOrderAdapter);
        // The result arrives asynchronously in onGenerateOrdersSuccess, or in onErrorCode if the
        // server rejects it.
        mPresenter.generateOrders();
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
            // Passes the order id under app_object_message. If the order reply has not arrived
            // yet, the value passed is null.
            case R.id.tv_pay:
                Bundle bundle = new Bundle();
                bundle.putString("app_object_message", code);
                IntentUtil.getIntentWithDestoryActivity(this, PayMentActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When PayUtil's shared pay-confirmed flag is set, returning to this screen closes it
        // instead of showing the order again.
        if (PayUtil.getInstance().getPaySure()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Of the PayView callbacks, only onGenerateOrdersSuccess does any work on this screen.
     */
    @Override
    public void onAliPaySuccess(BaseModel<AliPayBean> o) {

    }

    @Override
    public void onPayExecSuccess(BaseModel<Object> o) {
    }

    @Override
    public void onWeChatPaySuccess(BaseModel<WXPayBean> o) {

    }

    @Override
    public void onWeChatPayResultSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onUnionPaySuccess(BaseModel<Object> o) {

    }

    @Override
    public void onUnionPayResultSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onPayPalSuccess(BaseModel<PayPalBean> o) {

    }

    @Override
    public void onGetOrdersDetailSuccess(BaseModel<ConfirmOrderBean> o) {
    }

    @Override
    public void onOfflineInfoSuccess(BaseModel<AliPayBean> data) {

    }

    @Override
    public void onGenerateOrdersSuccess(BaseModel<ConfirmOrderBean> o) {
        // The id is stored before any list handling, so it is set even when the order has no
        // detail lines.
        code = o.getData().getId();
        // A fresh load clears the list and switches the empty view. Any other page only marks that
        // no more data is left when it comes back empty. For example, a fresh load with zero
        // detail lines shows mEmpty and ends load-more, while one or more lines hide it.
        if (mIndex == BaseContent.baseIndex) {
            mDetailBeans.clear();
            if (o.getData().getDetail().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (o.getData().getDetail().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDetailBeans.addAll(o.getData().getDetail());
        // The unit is given to the adapter before notifyDataSetChanged, so the redrawn rows use
        // it.
        mConfirmOrderAdapter.initUnit(o.getData().getUnit());
        mConfirmOrderAdapter.notifyDataSetChanged();
        // The unit is placed directly before the amount with no separator.
        mTvPayMoney.setText(o.getData().getUnit() + o.getData().getAmount());
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onAliPayResultSuccess(BaseModel<AliPayBean> o) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the base page, so the next reply replaces the list instead of appending to it.
        mIndex = BaseContent.baseIndex;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves past the base page, so the next reply is appended to the list.
        mIndex++;
    }
}
