/*
 * Shows a paged, pull-to-refresh list of CoalForBean.DataBean entries fetched through
 * CoalForPresenter, and a tapped row opens CoalForDetailActivity. Refresh resets mIndex to
 * BaseContent.baseIndex and load-more increments it; both then call getDatas, which turns the
 * range filters held in mTradeInfoBean into comma-joined strings for infoIndex. onInfoIndexSuccess
 * replaces the list on the first page and appends on later pages, while the two error callbacks
 * step the page back after a failed load-more. A popup toggled from the rlt_cci row shows
 * viewPopBg behind it and highlights mTvCci until it is dismissed. isNeedRef makes onResume run
 * one automatic refresh, both after initData and after returning from a detail screen.
 */
package com.selmetix.activity.home.interaction.cci;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.CoalForPresenter;
import com.selmetix.activity.home.interaction.coalfor.CoalForView;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.adapter.CoalForAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TradeInfoBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CoalForView so the presenter reports results back here, and serves as its own
 * refresh, load-more and list-item listener.
 */
public class Trade3InfoActivity extends BaseActivity<CoalForPresenter> implements CoalForView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.rlt_all)
    RelativeLayout mRltAll;
    @BindView(R.id.tv_cci)
    TextView mTvCci;
    @BindView(R.id.rlt_cci)
    RelativeLayout mRltCci;
    @BindView(R.id.tv_offer)
    TextView mTvOffer;
    @BindView(R.id.rlt_offer)
    RelativeLayout mRltOffer;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_popwindow_bg)
    View viewPopBg;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    /**
     * Popup opened from the rlt_cci row; it is recreated on every show, and dissOrShow checks
     * isShowing on it to decide whether to open or close.
     */
    private PopupWindow mCciPop;
    private PopupWindow mScreenPricePop;
    private PopupWindow mVarietiesPricePop;
    private PopupWindow mSupplyDemandPop;
    /**
     * Page number of the current request and the only paging state, shared by onRefresh,
     * onLoadMore, onInfoIndexSuccess and the error rollback.
     */
    private int mIndex = BaseContent.baseIndex;
    private Boolean dataIsEmpty = false;
    private TradeInfoBean mTradeInfoBean;
    /**
     * Backing list handed to mCoalForAdapter; it is cleared and filled in place and then
     * notifyDataSetChanged is called, so it must stay the same instance.
     */
    private List<CoalForBean.DataBean> mDataBeans;
    private CoalForAdapter mCoalForAdapter;
    private List<ChooseBean> mChooseBeans;
    /**
     * Set in initData and before opening a detail screen; onResume consumes it to run exactly one
     * autoRefresh.
     */
    private Boolean isNeedRef = false;

    /**
     * When a load-more fails, mIndex is stepped back so the next load-more asks for the same page
     * again, e.g. 3 after a failed load returns to 2; the baseIndex check keeps it from dropping
     * below the first page.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mRefreshLayout.getState() == RefreshState.Loading && mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Same page rollback as onErrorCode, for failures reported as a message.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mRefreshLayout.getState() == RefreshState.Loading && mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected CoalForPresenter createPresenter() {
        return new CoalForPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cci;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_cci));
    }

    /**
     * The ids registered here are the ones widgetClick switches on.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRltCci.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Creates the list and its adapter before any request, so onInfoIndexSuccess always has a list
     * to fill; no request is sent here, the first load waits for onResume through isNeedRef.
     */
    @Override
    protected void initData() {
        mTradeInfoBean = new TradeInfoBean();
        mChooseBeans = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        mCoalForAdapter = new CoalForAdapter(this, mDataBeans, R.layout.item_my_supply);
        mListView.setAdapter(mCoalForAdapter);
        mListView.setOnItemClickListener(this);
        isNeedRef = true;
    }

    private void initDatas() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so later resumes without a new trigger do not
        // reload.
        if (isNeedRef) {
            isNeedRef = false;
            mRefreshLayout.autoRefresh();
        }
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
            // Code 1 toggles the popup.
            case R.id.rlt_cci:
                dissOrShow(1);
                break;
            default:
                break;
        }
    }

    /**
     * Starting from baseIndex makes onInfoIndexSuccess clear the list before adding the new rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        getDatas();
    }

    /**
     * The page is advanced before the request; the error callbacks undo it if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        getDatas();
    }

    /**
     * Every range filter follows the same four cases: both bounds empty gives an empty string,
     * only high gives "-1,high", only low gives "low,95535", and both give "low,high". For
     * example, a low of "5000" with an empty high produces "5000,95535".
     */
    private void getDatas() {
        String heat_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getFareliangLow())
                && TextUtils.isEmpty(mTradeInfoBean.getFareliangHigh())) {
            heat_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getFareliangLow())) {
            heat_value = "-1," + mTradeInfoBean.getFareliangHigh();
        } else if (TextUtils.isEmpty(mTradeInfoBean.getFareliangHigh())) {
            heat_value = mTradeInfoBean.getFareliangLow() + "," + 95535;
        } else {
            heat_value = mTradeInfoBean.getFareliangLow() + "," + mTradeInfoBean.getFareliangHigh();
        }
        // Same four-case rule for the Quanshuifen bounds.
        String water_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenLow())
                && TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenHigh())) {
            water_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenLow())) {
            water_value = "-1," + mTradeInfoBean.getQuanshuifenHigh();
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenHigh())) {
            water_value = mTradeInfoBean.getQuanshuifenLow() + "," + 95535;
        } else {
            water_value = mTradeInfoBean.getQuanshuifenLow() + "," + mTradeInfoBean.getQuanshuifenHigh();
        }

        // Same rule for the Huifen bounds.
        String ash_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getHuifenLow()) && TextUtils.isEmpty(mTradeInfoBean.getHuifenHigh())) {
            ash_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifenLow())) {
            ash_value = "-1," + mTradeInfoBean.getHuifenHigh();
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifenHigh())) {
            ash_value = mTradeInfoBean.getHuifenLow() + "," + 95535;
        } else {
            ash_value = mTradeInfoBean.getHuifenLow() + "," + mTradeInfoBean.getHuifenHigh();
        }
        // Same rule for the Quanliufen bounds.
        String sulfur_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getQuanliufenLow())
                && TextUtils.isEmpty(mTradeInfoBean.getQuanliufenHigh())) {
            sulfur_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanliufenLow())) {
            sulfur_value = "-1," + mTradeInfoBean.getQuanliufenHigh();
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanliufenHigh())) {
            sulfur_value = mTradeInfoBean.getQuanliufenLow() + "," + 95535;
        } else {
            sulfur_value = mTradeInfoBean.getQuanliufenLow() + "," + mTradeInfoBean.getQuanliufenHigh();
        }
        // Same rule for the Huifafen bounds.
        String volatilization_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getHuifafenLow())
                && TextUtils.isEmpty(mTradeInfoBean.getHuifafenHigh())) {
            volatilization_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifafenLow())) {
            volatilization_value = "-1," + mTradeInfoBean.getHuifafenHigh();
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifafenHigh())) {
            volatilization_value = mTradeInfoBean.getHuifafenLow() + "," + 95535;
        } else {
            volatilization_value = mTradeInfoBean.getHuifafenLow() + "," + mTradeInfoBean.getHuifafenHigh();
        }
        // Argument order must match infoIndex: page, order, type, coal class, the Chandi,
        // Jiaohuodi and Jiaohuofangshi ids, then the five range strings; each id is turned into
        // text by appending an empty string.
        mPresenter.infoIndex(mIndex, mTradeInfoBean.getOrder_by() + "", mTradeInfoBean.getInfo_type() + "",
                mTradeInfoBean.getCoal_class_id() + "", mTradeInfoBean.getChandiId() + "", mTradeInfoBean.getJiaohuodiId()
                        + "", mTradeInfoBean.getJiaohuofangshiId() + "", heat_value + "", water_value + "",
                ash_value + "",
                sulfur_value + "", volatilization_value + "");
    }

    /**
     * Shows viewPopBg, inflates pop_window_cci and anchors a full-width, focusable popup below
     * mRltBase; dismissing it hides viewPopBg again and resets the mTvCci colour.
     */
    private void showPopComprehensive() {

        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_cci, null);
        // Points mRltCci at the rlt_cci row inside the popup and registers this as its listener,
        // so a tap there goes through dissOrShow(1) and closes the popup.
        initFindById(contentView);

        mCciPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        mCciPop.setTouchable(true);
        mCciPop.setFocusable(true);
        mCciPop.setAnimationStyle(R.style.AnimBottom);

        // Returning false lets every touch continue to the popup's normal handling.
        mCciPop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Fully transparent, so the popup adds no colour of its own.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置ShowWindow的背景
        mCciPop.setBackgroundDrawable(dw);
        mCciPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                // Code 100 matches no case in initColor, so this only restores the default
                // colorTitle.
                initColor(100, false);
            }
        });

        mCciPop.showAsDropDown(mRltBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through Trade3InfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Any code other than 1 only closes an open popup; code 1 toggles it and, when opening, also
     * highlights mTvCci.
     */
    private void dissOrShow(int mCode) {
        if (mCode != 1) {
            if (null != mCciPop && mCciPop.isShowing()) {
                mCciPop.dismiss();
            }
        }
        switch (mCode) {
            case 1:
                if (null != mCciPop && mCciPop.isShowing()) {
                    mCciPop.dismiss();
                } else {
                    showPopComprehensive();
                    initColor(mCode, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Always resets mTvCci to colorTitle first; only code 1 with selected true then switches it to
     * colorAgreement.
     */
    private void initColor(int code, Boolean selected) {
        mTvCci.setTextColor(getResources().getColor(R.color.colorTitle));
        switch (code) {
            case 1:
                if (selected) {
                    mTvCci.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            default:
                break;
        }
    }

    private void initFindById(View contentView) {
        mRltCci = contentView.findViewById(R.id.rlt_cci);
        mRltCci.setOnClickListener(this);
    }

    @Override
    public void onInfoIndexSuccess(BaseModel<CoalForBean> baseModel) {
        // On the first page the list is cleared, and zero items show the empty view and stop
        // load-more; on later pages an empty result only stops load-more.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (baseModel.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (baseModel.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // New items are always appended, so a page of 10 arriving after 20 rows gives 30.
        mDataBeans.addAll(baseModel.getData().getData());
        mCoalForAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> baseModel) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check avoids indexing into an empty list; isNeedRef makes the list reload from
        // the first page when this screen resumes after the detail view.
        if (mDataBeans.size() > 0) {
            isNeedRef = true;
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", mDataBeans.get(position).getId() + "");
            IntentUtil.getIntent(this, CoalForDetailActivity.class, bundle);
        }
    }

}
