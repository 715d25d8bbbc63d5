/*
 * Shows a paged, filterable list of coal supply and demand listings loaded through
 * CoalForPresenter, and lets the user open a listing or start publishing one. Four tab-bar popups
 * (sort order, supply or demand, coal variety, and a detailed screen form) write their choices
 * into the shared TradeInfoBean and then trigger an auto refresh. onRefresh and onLoadMore set the
 * page index, and getDatas turns the bean into the parameters for infoIndex. Results come back
 * through onInfoIndexSuccess, which replaces or appends to the adapter's list, while a failed
 * load-more rolls its page number back. The screen form keeps pending place selections in fields
 * that ChooseActivity results update, and only its confirm button copies them into the bean.
 */
package com.selmetix.activity.home.interaction.coalfor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseActivity;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply11Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;
import com.selmetix.adapter.CoalForAdapter;
import com.selmetix.adapter.InfoCoalAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TradeInfoBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for pull-to-refresh, load-more and list item
 * taps; all popups, paging state and filters live in its fields and are shared by every handler
 * below.
 */
public class TradeInfoActivity extends BaseActivity<CoalForPresenter> implements CoalForView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;

    /**
     * Each filter popup gets a new PopupWindow every time it opens; these fields keep only the
     * latest instance so dissOrShow can test isShowing and dismiss it, and each stays null until
     * its popup first opens.
     */
    private PopupWindow mComprehensivePop;
    private PopupWindow mSupplyDemandPop;
    private PopupWindow mVarietiesPricePop;
    private PopupWindow mScreenPricePop;


    /**
     * Tab-bar containers; initFindById later reassigns these four fields to the matching views
     * inside each inflated popup, so once a popup has opened they no longer point at the
     * activity's own bar.
     */
    @BindView(R.id.llt_comprehensive)
    RelativeLayout mLltComprehensive;

    @BindView(R.id.llt_supply_demand)
    RelativeLayout mLltSupplyDemand;//供需信息
    @BindView(R.id.llt_varieties)
    RelativeLayout mLltVarieties;//煤种
    @BindView(R.id.llt_screen)
    RelativeLayout mLltScreen;//筛选
    /**
     * Dim layer shown only behind the publish menu from showPopupWindow; the four filter popups
     * use viewPopBg instead.
     */
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;

    @BindView(R.id.empty)
    RelativeLayout mEmpty;//没数据显示
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//下拉刷新，上拉加载更多
    @BindView(R.id.listView)
    ListView mListView;//内容

    //背景
    @BindView(R.id.view_popwindow_bg)
    View viewPopBg;

    /**
     * Range inputs inside the screen popup; they are looked up again each time showPopScreen runs
     * and stay null until the first time it does.
     */
    private EditText mEtFareliangLow;//发热量
    private EditText mEtFareliangHigh;

    private EditText mEtQuanshuifenLow;//全水分
    private EditText mEtQuanshuifenHigh;
    private EditText mEtHuifenLow;//灰分
    private EditText mEtHuifenHigh;

    private EditText mEtQuanliufenLow;//全硫分
    private EditText mEtQuanliufenHigh;
    private EditText mEtHuifafenLow;//挥发分
    private EditText mEtHuifafenHigh;

    //产地产地省份交货地交货方式
    private RelativeLayout mRltChandiProv;
    /**
     * Labels in the screen popup that show the pending place and delivery choices;
     * onActivityResult writes into them, and the confirm handler reads them back both to save
     * names and to decide which pending ids to clear.
     */
    private TextView mTvChandiProvName;
    private TextView mTvChandiName;//产地
    private TextView mTvJiaohuodiName;//交货地
    private TextView mTvJiaohuofangshiName;//交货方式
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_comprehensive)
    TextView mTvComprehensive;
    @BindView(R.id.tv_supply_demand)
    TextView mTvSupplyDemand;
    @BindView(R.id.tv_varieties)
    TextView mTvVarieties;
    @BindView(R.id.tv_screen)
    TextView mTvScreen;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;

    /**
     * Request codes passed to ChooseActivity; onActivityResult switches on them to decide which
     * label and pending id a returned ChooseBean fills.
     */
    private static final int RESULT_DATA_ORIGIN = 102;
    private static final int RESULT_DATA_LOCAL = 103;
    private static final int RESULT_DATA_MODE = 104;
    private static final int RESULT_DATA_PROV = 105;


    /**
     * Page number sent to infoIndex: onRefresh resets it to BaseContent.baseIndex, onLoadMore
     * increments it, and a failed load-more decrements it again.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Set only when the varieties tab is tapped before any coal classes have loaded, so
     * onGetInfoCoalClassesSuccess knows to open the varieties popup once the list arrives; the
     * fetch started in initData leaves it false.
     */
    private Boolean dataIsEmpty = false;
    /**
     * Holds every confirmed filter: sort order, info type, coal class, place ids and names, and
     * the range bounds. getDatas reads only from this bean, so edits in an open popup change
     * nothing until they are confirmed.
     */
    private TradeInfoBean mTradeInfoBean;//保存基础信息
    private CoalForAdapter mCoalForAdapter;
    /**
     * Coal classes shown by the varieties popup adapter; filled by onGetInfoCoalClassesSuccess and
     * checked for emptiness by dissOrShow.
     */
    private List<ChooseBean> mChooseBeans;//煤种
    /**
     * Rows handed to mCoalForAdapter; onInfoIndexSuccess clears or appends to it in place before
     * notifyDataSetChanged, and onItemClick reads it by position to find the tapped listing.
     */
    private List<CoalForBean.DataBean> mDataBeans;//主页数据显示

    /**
     * Pending selections for the screen popup: showPopScreen loads them from mTradeInfoBean,
     * ChooseActivity results overwrite them, and only the confirm button writes them back, so
     * closing the popup without confirming discards them at the next opening.
     */
    private String Info_production_place_id = "";
    private String Info_production_place_prov_id = "";
    private String Info_delivery_place_id = "";
    private String Info_delivery_way = "";

    /**
     * Requests one auto refresh on the next onResume; set by initData and again before leaving for
     * a detail or publish screen, so the list reloads when the user comes back.
     */
    private Boolean isNeedRef = false;

    @Override
    public void showLoading() {

    }

    /**
     * Server-error path; besides the base handling it undoes the page step of a failed load-more
     * and ends the running refresh or load-more.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only a load-more (refresh state Loading) past the first page is rolled back, so the next
        // pull-up asks for the same page again. Example: after two load-mores mIndex is baseIndex
        // + 2; a failure brings it back to baseIndex + 1. A failed pull-down needs no rollback
        // because onRefresh always resets the index.
        if (mIndex > BaseContent.baseIndex && mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Same rollback and stop as onErrorCode, for failures reported only as a message.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mIndex > BaseContent.baseIndex && mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected CoalForPresenter createPresenter() {
        return new CoalForPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Colours the title bar and sets the screen title before the publish menu label gets its
        // icon.
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_coal_demand));
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.edit);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // minimum size first; the icon goes into the right-hand slot.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawableLeft, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Tab containers registered here belong to the activity's own bar; initFindById registers
        // the copies inside each popup later.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mLltComprehensive.setOnClickListener(this);
        mLltSupplyDemand.setOnClickListener(this);
        mLltVarieties.setOnClickListener(this);
        mLltScreen.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The bean, lists and adapter are created here before any refresh or popup can read them.
        mTradeInfoBean = new TradeInfoBean();
        mChooseBeans = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        mCoalForAdapter = new CoalForAdapter(this, mDataBeans, R.layout.item_my_supply);
        mListView.setAdapter(mCoalForAdapter);
        mListView.setOnItemClickListener(this);
        // Arms the first load, which onResume starts; dataIsEmpty stays false so the coal-class
        // fetch below only fills mChooseBeans and opens no popup.
        isNeedRef = true;
        dataIsEmpty = false;
        mPresenter.getInfoCoalClasses();
    }

    private void initDatas() {
        // Every filter change ends here; autoRefresh plays the pull animation and calls onRefresh,
        // which restarts from the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRef) {
            // Clearing the flag before refreshing makes the reload happen once per return rather
            // than on every resume.
            isNeedRef = false;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void widgetClick(View v) {
        // Tab codes passed to dissOrShow are 1 for sort order, 2 for supply or demand, 3 for coal
        // variety and 4 for the screen form; the same ids also arrive from the tab copies inside
        // an open popup.
        switch (v.getId()) {
            case R.id.llt_comprehensive:
                dissOrShow(1);
                break;
            case R.id.llt_screen:
                dissOrShow(4);
                break;
            case R.id.llt_supply_demand:
                dissOrShow(2);
                break;
            case R.id.llt_varieties:
                dissOrShow(3);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the classification screen with no extras.
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                //发布供求
                if (!AppUMS.initInvalid(this)) {
                    showPopupWindow();
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to the base index makes onInfoIndexSuccess replace the list instead of
        // appending to it.
        mIndex = BaseContent.baseIndex;
        getDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request is made; onErrorCode and showError undo this
        // step if the request fails.
        mIndex++;
        getDatas();
    }

    /**
     * Converts the confirmed filters in mTradeInfoBean into infoIndex parameters. Each of the five
     * ranges becomes a low,high string: with both bounds empty an empty string is sent, a missing
     * low bound becomes -1 and a missing high bound becomes 95535. Example: heat low 5000 with no
     * high gives 5000,95535; high 6000 with no low gives -1,6000; 5000 and 6000 give 5000,6000.
     */
    private void getDatas() {
        //发热量
        String heat_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getFareliangLow()) && TextUtils.isEmpty(mTradeInfoBean.getFareliangHigh())) {//均为空
            heat_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getFareliangLow())) {//下限为空
            heat_value = ("-1" + "," + mTradeInfoBean.getFareliangHigh());
        } else if (TextUtils.isEmpty(mTradeInfoBean.getFareliangHigh())) {//上限为空
            heat_value = (mTradeInfoBean.getFareliangLow() + "," + "95535");
        } else {//均不为空
            heat_value = (mTradeInfoBean.getFareliangLow() + "," + mTradeInfoBean.getFareliangHigh());
        }
        //水分
        String water_value;
        // Moisture, ash, sulfur and volatile ranges below follow exactly the same four cases as
        // heat_value.
        if (TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenLow()) && TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenHigh())) {//均为空
            water_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenLow())) {//下限为空
            water_value = ("-1" + "," + mTradeInfoBean.getQuanshuifenHigh());
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanshuifenHigh())) {//上限为空
            water_value = (mTradeInfoBean.getQuanshuifenLow() + "," + "95535");
        } else {//均不为空
            water_value = (mTradeInfoBean.getQuanshuifenLow() + "," + mTradeInfoBean.getQuanshuifenHigh());
        }
        //灰份
        String ash_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getHuifenLow()) && TextUtils.isEmpty(mTradeInfoBean.getHuifenHigh())) {//均为空
            ash_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifenLow())) {//下限为空
            ash_value = ("-1" + "," + mTradeInfoBean.getHuifenHigh());
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifenHigh())) {//上限为空
            ash_value = (mTradeInfoBean.getHuifenLow() + "," + "95535");
        } else {//均不为空
            ash_value = (mTradeInfoBean.getHuifenLow() + "," + mTradeInfoBean.getHuifenHigh());
        }
        //硫份
        String sulfur_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getQuanliufenLow()) && TextUtils.isEmpty(mTradeInfoBean.getQuanliufenHigh())) {//均为空
            sulfur_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanliufenLow())) {//下限为空
            sulfur_value = ("-1" + "," + mTradeInfoBean.getQuanliufenHigh());
        } else if (TextUtils.isEmpty(mTradeInfoBean.getQuanliufenHigh())) {//上限为空
            sulfur_value = (mTradeInfoBean.getQuanliufenLow() + "," + "95535");
        } else {//均不为空
            sulfur_value = (mTradeInfoBean.getQuanliufenLow() + "," + mTradeInfoBean.getQuanliufenHigh());
        }
        //挥发份
        String volatilization_value;
        if (TextUtils.isEmpty(mTradeInfoBean.getHuifafenLow()) && TextUtils.isEmpty(mTradeInfoBean.getHuifafenHigh())) {//均为空
            volatilization_value = "";
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifafenLow())) {//下限为空
            volatilization_value = ("-1" + "," + mTradeInfoBean.getHuifafenHigh());
        } else if (TextUtils.isEmpty(mTradeInfoBean.getHuifafenHigh())) {//上限为空
            volatilization_value = (mTradeInfoBean.getHuifafenLow() + "," + "95535");
        } else {//均不为空
            volatilization_value = (mTradeInfoBean.getHuifafenLow() + "," + mTradeInfoBean.getHuifafenHigh());
        }
        //产地(国、省)
        String tempPlaceId;
        // The choice depends on the province id saved in the bean by the last confirm.
        // With no province picked, the origin id is sent; once a province is picked, its id
        // replaces the origin id in the same parameter.
        if (StringUtils.isEmpty(mTradeInfoBean.getChandiProvId())) {//国
            tempPlaceId = mTradeInfoBean.getChandiId() + "";
        } else {//省
            tempPlaceId = mTradeInfoBean.getChandiProvId() + "";
        }
        // Argument order must match infoIndex: page, sort order, info type, coal class, place,
        // delivery place, delivery mode, then the heat, moisture, ash, sulfur and volatile ranges.
        mPresenter.infoIndex(mIndex, mTradeInfoBean.getOrder_by() + "",
                mTradeInfoBean.getInfo_type() + "",
                mTradeInfoBean.getCoal_class_id() + "",
                tempPlaceId + "",
                mTradeInfoBean.getJiaohuodiId() + "",
                mTradeInfoBean.getJiaohuofangshiId() + "",
                heat_value + "",
                water_value + "",
                ash_value + "",
                sulfur_value + "",
                volatilization_value + "");
    }

    /**
     * 显示comprehensive
     */
    private void showPopComprehensive() {
        // Inflates a fresh sort popup each time it opens; picking vip ranking or latest release
        // (an empty order_by) relabels the tab, dismisses the popup and reloads from page one.
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_comprehensive_new, null);
        // Rebinds the tab fields to the copies in this layout and makes them clickable, so tapping
        // another tab inside the popup switches popups through dissOrShow.
        initFindById(contentView);

        TextView tvComprehensiveRanking = (TextView) contentView.findViewById(R.id.tv_comprehensive_ranking);
        TextView tvLatestRelease = (TextView) contentView.findViewById(R.id.tv_latest_release);
        tvComprehensiveRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTradeInfoBean.setOrder_by("vip");
                mTvComprehensive.setText(getString(R.string.app_comprehensive_ranking1));
                // dismiss runs the dismiss listener, which hides the dim layer and resets the tab
                // colours, before initDatas starts the reload.
                mComprehensivePop.dismiss();
                initDatas();
            }
        });

        tvLatestRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTradeInfoBean.setOrder_by("");
                mTvComprehensive.setText(getString(R.string.app_latest_release1));
                mComprehensivePop.dismiss();
                initDatas();
            }
        });
        // The last constructor argument already makes the window focusable; the two setters below
        // repeat that.
        mComprehensivePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mComprehensivePop.setTouchable(true);
        mComprehensivePop.setFocusable(true);
        // 设置动画，这里是从底部弹出
        mComprehensivePop.setAnimationStyle(R.style.AnimBottom);
        mComprehensivePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        // A fully transparent background drawable, so the popup's own layout shows while the
        // window still has a background; older Android releases need one for touches outside the
        // popup to close it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mComprehensivePop.setBackgroundDrawable(dw);
        mComprehensivePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Code 100 matches no case in initColor, so closing the popup only resets all four
                // tab labels to the normal colour.
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        // Drops down directly below the title bar.
        mComprehensivePop.showAsDropDown(mRltBase);
    }

    /**
     * 显示供需信息
     */
    private void showPopSupplyDemand() {
        // Works like the sort popup, but the choice is the info type: 0 is labelled as supply and
        // 1 as demand.
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_supply_demand_new, null);
        initFindById(contentView);
        TextView tvSupply = (TextView) contentView.findViewById(R.id.tv_supply);
        TextView tvDemand = (TextView) contentView.findViewById(R.id.tv_demand);
        tvSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info type is stored as text and sent unchanged by getDatas.
                mTradeInfoBean.setInfo_type("0");
                mTvSupplyDemand.setText(getString(R.string.app_supply));
                mSupplyDemandPop.dismiss();
                initDatas();
            }
        });
        tvDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTradeInfoBean.setInfo_type("1");
                mTvSupplyDemand.setText(getString(R.string.app_demand));
                mSupplyDemandPop.dismiss();
                initDatas();
            }
        });
        mSupplyDemandPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSupplyDemandPop.setTouchable(true);
        mSupplyDemandPop.setFocusable(true);
        // 设置动画，这里是从底部弹出
        mSupplyDemandPop.setAnimationStyle(R.style.AnimBottom);
        mSupplyDemandPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mSupplyDemandPop.setBackgroundDrawable(dw);
        mSupplyDemandPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        mSupplyDemandPop.showAsDropDown(mRltBase);
    }

    /**
     * 显示varieties
     */
    private void showPopVarieties() {
        // Lists the loaded coal classes; dissOrShow only gets here with mChooseBeans non-empty,
        // either directly or through onGetInfoCoalClassesSuccess.
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_varieties_new, null);
        initFindById(contentView);

        ListView mLvVarieties = (ListView) contentView.findViewById(R.id.lv_varieties);
        InfoCoalAdapter varietiesAdapter = new InfoCoalAdapter(this, mChooseBeans, R.layout.item_varieties_new);
        mLvVarieties.setAdapter(varietiesAdapter);
        mLvVarieties.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTvVarieties.setText(mChooseBeans.get(position).getInfo_coal_class_name());
                // The chosen class id is stored as text and sent unchanged as the coal class
                // parameter; the tab shows the class name.
                mTradeInfoBean.setCoal_class_id(mChooseBeans.get(position).getId() + "");
                mVarietiesPricePop.dismiss();
                initDatas();
            }
        });
        mVarietiesPricePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mVarietiesPricePop.setTouchable(true);
        mVarietiesPricePop.setFocusable(true);
        // 设置动画，这里是从底部弹出
        mVarietiesPricePop.setAnimationStyle(R.style.AnimBottom);
        mVarietiesPricePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mVarietiesPricePop.setBackgroundDrawable(dw);

        mVarietiesPricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        // Below Android 7.0 the popup drops down from the title bar; from 7.0 on it is placed at
        // an absolute position, the bar's top screen y plus its height. Example: a bar at y 72
        // that is 144 pixels tall puts the popup's top at y 216.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mVarietiesPricePop.showAsDropDown(mRltBase);
        } else {
            int[] location = new int[2];
            //获取在屏幕上的绝对坐标
            mRltBase.getLocationOnScreen(location);
            mVarietiesPricePop.showAtLocation(mRltBase, Gravity.NO_GRAVITY, 0, location[1] + mRltBase.getHeight());
        }
    }

    /**
     * 显示screen
     */
    private void showPopScreen() {
        // Builds the detailed filter form from the confirmed values in mTradeInfoBean and keeps
        // the user's edits local to the form until the confirm button writes them back.
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_screen_new, null);
        initFindById(contentView);
        // Seeds the pending ids from the bean so selections the user does not touch survive a
        // confirm unchanged.
        Info_production_place_id = mTradeInfoBean.getChandiId();
        Info_production_place_prov_id = mTradeInfoBean.getChandiProvId();
        Info_delivery_place_id = mTradeInfoBean.getJiaohuodiId();
        Info_delivery_way = mTradeInfoBean.getJiaohuofangshiId();
        //产地
        RelativeLayout chandi = (RelativeLayout) contentView.findViewById(R.id.chandi);
        //产地省份
        mRltChandiProv = (RelativeLayout) contentView.findViewById(R.id.chandi_prov);
        //交货地
        RelativeLayout jiaohuodi = (RelativeLayout) contentView.findViewById(R.id.jiaohuodi);
        //交货方式
        RelativeLayout jiaohuofangshi = (RelativeLayout) contentView.findViewById(R.id.jiaohuofangshi);
        //产地名称
        mTvChandiName = (TextView) contentView.findViewById(R.id.tv_chandi_name);
        mTvChandiName.setText(mTradeInfoBean.getChandiName());
        //产地省份名称
        mTvChandiProvName = (TextView) contentView.findViewById(R.id.tv_chandi_prov_name);
        mTvChandiProvName.setText(mTradeInfoBean.getChandiProvName());
        // The province row starts visible only when a province is already saved; onActivityResult
        // shows it later when the origin chosen is the one named by app_china.
        if (TextUtils.isEmpty(mTradeInfoBean.getChandiProvId())) {
            mRltChandiProv.setVisibility(View.GONE);
        } else {
            mRltChandiProv.setVisibility(View.VISIBLE);
        }
        //交货地名称
        mTvJiaohuodiName = (TextView) contentView.findViewById(R.id.tv_jiaohuodi_name);
        mTvJiaohuodiName.setText(mTradeInfoBean.getJiaohuodiName());
        //交货方式
        mTvJiaohuofangshiName = (TextView) contentView.findViewById(R.id.tv_jiaohuofangshi_name);
        mTvJiaohuofangshiName.setText(mTradeInfoBean.getJiaohuofangshiName());

        mEtFareliangHigh = (EditText) contentView.findViewById(R.id.et_fareliang_high);
        mEtFareliangHigh.setText(mTradeInfoBean.getFareliangHigh());
        mEtFareliangLow = (EditText) contentView.findViewById(R.id.et_fareliang_low);
        mEtFareliangLow.setText(mTradeInfoBean.getFareliangLow());
        mEtQuanshuifenLow = (EditText) contentView.findViewById(R.id.et_quanshuifen_low);
        mEtQuanshuifenLow.setText(mTradeInfoBean.getQuanshuifenLow());
        mEtQuanshuifenHigh = (EditText) contentView.findViewById(R.id.et_quanshuifen_high);
        mEtQuanshuifenHigh.setText(mTradeInfoBean.getQuanshuifenHigh());
        mEtHuifenLow = (EditText) contentView.findViewById(R.id.et_huifen_low);
        mEtHuifenLow.setText(mTradeInfoBean.getHuifenLow());
        mEtHuifenHigh = (EditText) contentView.findViewById(R.id.et_huifen_high);
        mEtHuifenHigh.setText(mTradeInfoBean.getHuifenHigh());
        mEtQuanliufenLow = (EditText) contentView.findViewById(R.id.et_quanliufen_low);
        mEtQuanliufenLow.setText(mTradeInfoBean.getQuanliufenLow());
        mEtQuanliufenHigh = (EditText) contentView.findViewById(R.id.et_quanliufen_high);
        mEtQuanliufenHigh.setText(mTradeInfoBean.getQuanliufenHigh());
        mEtHuifafenLow = (EditText) contentView.findViewById(R.id.et_huifafen_low);
        mEtHuifafenLow.setText(mTradeInfoBean.getHuifafenLow());
        mEtHuifafenHigh = (EditText) contentView.findViewById(R.id.et_huifafen_high);
        mEtHuifafenHigh.setText(mTradeInfoBean.getHuifafenHigh());

        TextView tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        chandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Origin picker; its pick returns under RESULT_DATA_ORIGIN, and the delivery place
                // and delivery mode pickers below return under their own codes.
                ChooseActivity.startActivityForResult(mContext, 2, 0, getString(R.string.app_placeo_origin), RESULT_DATA_ORIGIN);
            }
        });
        mRltChandiProv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province picker passes the pending origin id, parsed as an int, along with
                // the request.
                ChooseActivity.startActivityForResult(mContext, 2, Integer.parseInt(Info_production_place_id), getString(R.string.app_place_of_origin_prov), RESULT_DATA_PROV);
            }
        });
        jiaohuodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseActivity.startActivityForResult(mContext, 3, 0, getString(R.string.app_over_loca), RESULT_DATA_LOCAL);
            }
        });
        jiaohuofangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseActivity.startActivityForResult(mContext, 4, 0, getString(R.string.app_delivery_mode), RESULT_DATA_MODE);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the inputs, the labels and the pending province id only; the other
                // pending ids are dropped at confirm, because confirm empties any id whose label
                // is blank.
                initEditMsg();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Range texts are trimmed and stored as typed, with no parsing or ordering check;
                // getDatas fills in any missing bound later.
                mTradeInfoBean.initScreenInfoBean(
                        mEtFareliangLow.getText().toString().trim(),
                        mEtFareliangHigh.getText().toString().trim(),

                        mEtQuanshuifenLow.getText().toString().trim(),
                        mEtQuanshuifenHigh.getText().toString().trim(),
                        mEtHuifenLow.getText().toString().trim(),
                        mEtHuifenHigh.getText().toString().trim(),

                        mEtQuanliufenLow.getText().toString().trim(),
                        mEtQuanliufenHigh.getText().toString().trim(),
                        mEtHuifafenLow.getText().toString().trim(),
                        mEtHuifafenHigh.getText().toString().trim());

                // An empty label means the choice was reset, so its pending id is cleared before
                // saving. Example: after reset the origin label is blank, so
                // Info_production_place_id becomes empty even though reset left it set.
                if (TextUtils.isEmpty(mTvChandiName.getText().toString().trim())) {
                    Info_production_place_id = "";
                }
                if (TextUtils.isEmpty(mTvChandiProvName.getText().toString().trim())) {
                    Info_production_place_prov_id = "";
                }
                if (TextUtils.isEmpty(mTvJiaohuodiName.getText().toString().trim())) {
                    Info_delivery_place_id = "";
                }
                if (TextUtils.isEmpty(mTvJiaohuofangshiName.getText().toString().trim())) {
                    Info_delivery_way = "";
                }
                // Ids and their display names are saved together so the next showPopScreen can
                // restore both the labels and the pending ids.
                mTradeInfoBean.initScreenInfoBeanIdName(Info_production_place_id,
                        mTvChandiName.getText().toString().trim(),
                        Info_production_place_prov_id,
                        mTvChandiProvName.getText().toString().trim(),
                        Info_delivery_place_id,
                        mTvJiaohuodiName.getText().toString().trim(),
                        Info_delivery_way,
                        mTvJiaohuofangshiName.getText().toString().trim());

                // The reload starts before dismiss; the dismiss listener then hides the dim layer
                // and resets the tab colours.
                initDatas();
                mScreenPricePop.dismiss();
            }
        });

        mScreenPricePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mScreenPricePop.setTouchable(true);
        mScreenPricePop.setFocusable(true);
        // 设置动画，这里是从底部弹出
        mScreenPricePop.setAnimationStyle(R.style.AnimBottom);
        mScreenPricePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mScreenPricePop.setBackgroundDrawable(dw);
        mScreenPricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mScreenPricePop.showAsDropDown(mRltBase);
        } else {
            int[] location = new int[2];
            //获取在屏幕上的绝对坐标
            mRltBase.getLocationOnScreen(location);
            mScreenPricePop.showAtLocation(mRltBase, Gravity.NO_GRAVITY, 0, location[1] + mRltBase.getHeight());
        }
    }

    /**
     * Applies a ChooseActivity pick to the open screen form only; nothing reaches mTradeInfoBean
     * until confirm. Results other than RESULT_OK are ignored, and the pick is read from the
     * result_data extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ChooseBean chooseBean = (ChooseBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case RESULT_DATA_ORIGIN://产地
                    mTvChandiName.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_id = chooseBean.getId() + "";
                    // Only the origin whose name equals the app_china string offers provinces; any
                    // other origin hides the province row and clears a previously chosen province,
                    // because getDatas would otherwise send the province id in place of the new
                    // origin.
                    if (mTvChandiName.getText().toString().trim().equals(getString(R.string.app_china))) {
                        mRltChandiProv.setVisibility(View.VISIBLE);
                    } else {
                        mRltChandiProv.setVisibility(View.GONE);
                        mTvChandiProvName.setText("");
                        Info_production_place_prov_id = "";
                    }
                    break;
                case RESULT_DATA_LOCAL://交货地
                    mTvJiaohuodiName.setText(chooseBean.getInfo_delivery_place_name());
                    Info_delivery_place_id = chooseBean.getId() + "";
                    break;
                case RESULT_DATA_MODE://交货方式
                    mTvJiaohuofangshiName.setText(chooseBean.getInfo_delivery_way_name());
                    Info_delivery_way = chooseBean.getId() + "";
                    break;
                case RESULT_DATA_PROV://产地省
                    mTvChandiProvName.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_prov_id = chooseBean.getId() + "";
                    break;
            }
        }
    }

    /**
     * 清空数据
     */
    private void initEditMsg() {
        // Clears the open form's inputs and labels without touching mTradeInfoBean, so the saved
        // filters stay in force until confirm.
        mEtFareliangHigh.setText("");
        mEtFareliangLow.setText("");
        mEtQuanshuifenLow.setText("");
        mEtQuanshuifenHigh.setText("");
        mEtHuifenLow.setText("");
        mEtHuifenHigh.setText("");
        mEtQuanliufenLow.setText("");
        mEtQuanliufenHigh.setText("");
        mEtHuifafenLow.setText("");
        mEtHuifafenHigh.setText("");
        mTvChandiName.setText("");
        mTvChandiProvName.setText("");
        Info_production_place_prov_id = "";
        mTvJiaohuodiName.setText("");
        mTvJiaohuofangshiName.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, since ButterKnife can only find views once a content
        // view is set.
        ButterKnife.bind(this);
    }

    /**
     * 显示或者隐藏PopupWindow
     */
    private void dissOrShow(int mCode) {
        // First dismisses every other open filter popup so at most one shows, then toggles the
        // requested one: it opens and highlights its tab, or is dismissed if already showing.
        if (mCode != 1) {
            if (mComprehensivePop != null && mComprehensivePop.isShowing()) {
                mComprehensivePop.dismiss();
            }
        }
        if (mCode != 2) {
            if (mSupplyDemandPop != null && mSupplyDemandPop.isShowing()) {
                mSupplyDemandPop.dismiss();
            }
        }
        if (mCode != 3) {
            if (mVarietiesPricePop != null && mVarietiesPricePop.isShowing()) {
                mVarietiesPricePop.dismiss();
            }
        }
        if (mCode != 4) {
            if (mScreenPricePop != null && mScreenPricePop.isShowing()) {
                mScreenPricePop.dismiss();
            }
        }
        switch (mCode) {
            case 1:
                if (mComprehensivePop == null || !mComprehensivePop.isShowing()) {
                    showPopComprehensive();
                    initColor(mCode, true);
                } else {
                    mComprehensivePop.dismiss();
                }
                break;
            case 2:
                if (mSupplyDemandPop == null || !mSupplyDemandPop.isShowing()) {
                    showPopSupplyDemand();
                    initColor(mCode, true);
                } else {
                    mSupplyDemandPop.dismiss();
                }
                break;
            case 3:
                if (mVarietiesPricePop == null || !mVarietiesPricePop.isShowing()) {
                    // With no coal classes yet, the list is requested again and the popup opens
                    // later from onGetInfoCoalClassesSuccess; the tab is not highlighted until
                    // then.
                    if (mChooseBeans.size() < 1) {
                        dataIsEmpty = true;
                        mPresenter.getInfoCoalClasses();
                    } else {
                        showPopVarieties();
                        initColor(mCode, true);
                    }
                } else {
                    mVarietiesPricePop.dismiss();
                }
                break;
            case 4:
                if (mScreenPricePop == null || !mScreenPricePop.isShowing()) {
                    showPopScreen();
                    initColor(mCode, true);
                } else {
                    mScreenPricePop.dismiss();
                }
                break;
        }
    }

    /**
     * 修改颜色
     */
    private void initColor(int code, Boolean aBoolean) {
        // Resets all four tab labels to colorTitle, then, when aBoolean is true, highlights the
        // one for code with colorAgreement; a code outside 1 to 4 leaves all four plain.
        mTvComprehensive.setTextColor(getResources().getColor(R.color.colorTitle));
        mTvSupplyDemand.setTextColor(getResources().getColor(R.color.colorTitle));
        mTvVarieties.setTextColor(getResources().getColor(R.color.colorTitle));
        mTvScreen.setTextColor(getResources().getColor(R.color.colorTitle));
        switch (code) {
            case 1:
                if (aBoolean) {
                    mTvComprehensive.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 2:
                if (aBoolean) {
                    mTvSupplyDemand.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 3:
                if (aBoolean) {
                    mTvVarieties.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 4:
                if (aBoolean) {
                    mTvScreen.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
        }
    }

    /**
     * 初始化id
     *
     * @param contentView
     */
    private void initFindById(View contentView) {
        // Points the tab fields at the copies in a popup layout and registers this activity for
        // their clicks; the tab text views used by initColor and the selection handlers are not
        // rebound, so labels and colours still change on the activity's bar.
        mLltComprehensive = (RelativeLayout) contentView.findViewById(R.id.llt_comprehensive);
        mLltSupplyDemand = (RelativeLayout) contentView.findViewById(R.id.llt_supply_demand);
        mLltVarieties = (RelativeLayout) contentView.findViewById(R.id.llt_varieties);
        mLltScreen = (RelativeLayout) contentView.findViewById(R.id.llt_screen);
        mLltComprehensive.setOnClickListener(this);
        mLltSupplyDemand.setOnClickListener(this);
        mLltVarieties.setOnClickListener(this);
        mLltScreen.setOnClickListener(this);
    }

    private void showPopupWindow() {
        // 利用layoutInflater获得View
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_window_coal_send, null);

        // Publish menu: unlike the filter popups it is not kept in a field, opens at the bottom
        // centre of the screen and uses mViewPopBg as its dim layer.
        final PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置popWindow的显示和消失动画
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);
        TextView mTvSendGh = (TextView) popView.findViewById(R.id.tv_send_gh);
        TextView mTvSendXq = (TextView) popView.findViewById(R.id.tv_send_xq);
        TextView mTvSendQx = (TextView) popView.findViewById(R.id.tv_send_qx);
        mTvSendGh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving so the list reloads once when this screen resumes.
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putInt("app_type", 0); // 供货0,需求1
                IntentUtil.getIntentWithDestoryActivity(mContext, ReleaseSupply1Activity.class, bundle);
                popWindow.dismiss();
            }
        });
        mTvSendXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedRef = true;
                Bundle bundle = new Bundle();
                bundle.putInt("app_type", 1); // 供货0,需求1
                IntentUtil.getIntentWithDestoryActivity(mContext, ReleaseSupply11Activity.class, bundle);
                popWindow.dismiss();
            }
        });
        mTvSendQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // An opaque white background, unlike the transparent one of the filter popups.
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        mViewPopBg.setVisibility(View.VISIBLE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        // 在底部居中显示
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onInfoIndexSuccess(BaseModel<CoalForBean> t) {
        // Page one replaces the list and shows the empty view when it has no rows; on any page, no
        // rows tells the refresh layout there is nothing more to load. Rows are then appended in
        // every case and the refresh is ended.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (t.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (t.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataBeans.addAll(t.getData().getData());
        mCoalForAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> t) {
        // Replaces the coal classes on each fetch, so a repeated request from dissOrShow does not
        // duplicate entries.
        mChooseBeans.clear();
        mChooseBeans.addAll(t.getData());
        // Only a request made from the varieties tab sets this flag, so the fetch from initData
        // fills the list without opening the popup. The flag is cleared once the popup opens.
        if (dataIsEmpty) {
            dataIsEmpty = false;
            showPopVarieties();
            initColor(3, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check skips taps while the list is empty; the listing id is passed as text
        // under app_newsId, and isNeedRef makes the list reload on return.
        if (mDataBeans.size() > 0) {
            isNeedRef = true;
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", mDataBeans.get(position).getId() + "");
            IntentUtil.getIntent(this, CoalForDetailActivity.class, bundle);
        }
    }
}
