/*
 * Lists coal supply and demand posts in a paged, pull-to-refresh list, filtered by four drop-down
 * popups: sort order, supply or demand, coal class, and a screen of places, delivery mode and
 * quality ranges. Each popup writes its choice into the shared screenBean. A refresh rebuilds the
 * request from that bean in getDatas and sends it through the presenter. Results arrive in
 * onInfoIndexSuccess, which replaces or extends the adapter's list depending on the page index.
 * The page index, mLoadingMore and the two error callbacks work together so that a failed
 * load-more rolls the index back, and a separate bottom popup opens the release screens.
 */
package com.selmetix.activity.home.interaction.coalfor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseActivity;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply11Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;
import com.selmetix.adapter.CoalForAdapter;
import com.selmetix.adapter.VarietiesAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ScreenBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 煤炭需求页面
 */

public class CoalForActivity extends BaseActivity<CoalForPresenter> implements OnRefreshListener,
        OnLoadMoreListener, CoalForView, AdapterView.OnItemClickListener {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.llt_comprehensive)
    RelativeLayout mLltComprehensive;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.llt_supply_demand)
    RelativeLayout mLltSupplyDemand;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.llt_varieties)
    RelativeLayout mLltVarieties;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.llt_screen)
    RelativeLayout mLltScreen;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    @BindView(R.id.view_popwindow_bg)
    View viewPopBg;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    /**
     * The four filter popups, one per tab; each is rebuilt every time it opens, and dissOrShow
     * reads these fields to decide whether a popup is showing.
     */
    private PopupWindow comprehensivePrice, supplyDemandPrice, varietiesPrice, screenPrice;
    /**
     * Current page number; it starts at BaseContent.baseIndex, onLoadMore advances it before the
     * request, and restoreIndexOnError steps it back if that request fails.
     */
    private int mIndex = BaseContent.baseIndex;//分页
    /**
     * Sort value last picked in the sort popup: "vip" for the comprehensive ranking, empty for
     * latest release; it is copied into screenBean.setOrder_by.
     */
    private String order_type = "";
    /**
     * Ids picked in ChooseActivity for origin, delivery place and delivery mode; they stay pending
     * here and reach screenBean only when the screen popup's confirm button is pressed.
     */
    private String Info_production_place_id = "", Info_delivery_place_id = "", Info_delivery_way = "";
    private static final int RESULT_DATA_ORIGIN = 102;//产地页面回传码
    private static final int RESULT_DATA_LOCAL = 103;//交货地页面回传码
    private static final int RESULT_DATA_MODE = 104;//交货方式页面回传码
    private ScreenBean screenBean;//筛选bean对象
    /**
     * Coal classes shown in the varieties popup, filled once by onGetInfoCoalClassesSuccess; its
     * size decides whether dissOrShow(3) must fetch them first.
     */
    private List<ChooseBean> mChooseBeans;
    /**
     * The list that backs mCoalForAdapter; onInfoIndexSuccess changes it in place and then calls
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private List<CoalForBean.DataBean> mDataBeans;
    private CoalForAdapter mCoalForAdapter;
    /**
     * Range inputs inside the screen popup; they are looked up again on every showPopScreen and
     * prefilled from screenBean, so they hold values only while that popup is built.
     */
    private EditText mEtFareliangHigh, mEtFareliangLow, mEtQuanshuifenLow, mEtQuanshuifenHigh, mEtHuifenLow,
            mEtHuifenHigh, mEtQuanliufenLow, mEtQuanliufenHigh, mEtHuifafenLow, mEtHuifafenHigh;
    /**
     * Name labels inside the screen popup; onActivityResult writes the picked names here, so they
     * must exist before a ChooseActivity result arrives, which holds because only the screen popup
     * launches those requests.
     */
    private TextView mTvChandiName, mTvJiaohuodiName, mTvJiaohuofangshiName;
    /**
     * dataIsEmpty tells onGetInfoCoalClassesSuccess to open the varieties popup once the classes
     * arrive; shouldRefiness asks the next onResume to reload the list.
     */
    private Boolean dataIsEmpty = false, shouldRefiness = false;
    /**
     * Public static flag that forces a reload on the next onResume of this screen; onResume clears
     * it after it triggers a refresh.
     */
    public static Boolean isRef = false;
    /**
     * True only while a load-more request is in flight, so an error can tell a failed next page
     * from a failed refresh.
     */
    private boolean mLoadingMore = false;
    /**
     * Label text of the varieties tab as taken from the layout, restored when the selected coal
     * class is cleared.
     */
    private CharSequence mTv3Default;

    @Override
    public void onErrorCode(BaseModel errorMsg) {
        super.onErrorCode(errorMsg);
        // Undo the page advance before dismissing the refresh indicators, so the next pull-up asks
        // for the same page again.
        restoreIndexOnError();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        restoreIndexOnError();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Rolls back the increment made in onLoadMore; for example, if baseIndex is 1 and the third
     * load-more asks for page 4 and fails, mIndex returns to 3. A failed first-page refresh leaves
     * the index alone because mLoadingMore is false then.
     */
    private void restoreIndexOnError() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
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
        return R.layout.activity_coal_for;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_coal_demand));
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; with no bounds the icon would not appear.
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Passing this registers the activity as the click listener; the views handled on this
        // screen are dispatched by id in widgetClick.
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
        mChooseBeans = new ArrayList<>();
        mTv3Default = mTv3.getText();
        // Every filter starts empty, so the first request asks for the unfiltered list.
        screenBean = new ScreenBean("", "", "", "",
                "", "", "", "", "",
                "", "", "", "");
        screenBean.ScreenBean0("", "", "");
        screenBean.ScreenBean00("", "", "");
        mDataBeans = new ArrayList<>();
        // The adapter keeps the mDataBeans list, which is why later updates change that list in
        // place.
        mCoalForAdapter = new CoalForAdapter(this, mDataBeans, R.layout.item_my_supply);
        mListView.setAdapter(mCoalForAdapter);
        mListView.setOnItemClickListener(this);
        // Makes the first onResume after creation start the initial load through autoRefresh.
        shouldRefiness = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when this screen asked for it (first start, or return from a detail page) or
        // when another class set the static isRef; both flags are cleared so the reload happens
        // once.
        if (shouldRefiness || isRef) {
            isRef = false;
            shouldRefiness = false;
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
            case R.id.llt_comprehensive://综合排序
                dissOrShow(1);
                break;
            case R.id.llt_supply_demand://供需方
                dissOrShow(2);
                break;
            case R.id.llt_varieties://煤炭品种
                dissOrShow(3);
                break;
            case R.id.llt_screen://筛选
                dissOrShow(4);
                break;
            case R.id.tv_right_menu:
                // The release popup opens only when AppUMS.initInvalid returns false.
                if (!AppUMS.initInvalid(this)) {
                    showPopupWindow();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always starts again at the first page and cancels any pending load-more state,
        // so an error afterwards does not decrement the index.
        mLoadingMore = false;
        mIndex = BaseContent.baseIndex;
        getDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The flag is set before the index is advanced so that restoreIndexOnError can undo
        // exactly this step if the request fails.
        mLoadingMore = true;
        mIndex++;
        getDatas();
    }

    private void getDatas() {
        // Range filters go out as "low,high" strings; for example, a low heating value of 5000
        // with no high value gives "5000," and two empty fields give ",".
        mPresenter.infoIndex(mIndex, "" + screenBean.getOrder_by(),
                "" + screenBean.getInfo_type(),
                "" + screenBean.getCoal_class_id(),
                "" + screenBean.getChandiId(),
                "" + screenBean.getJiaohuodiId(),
                "" + screenBean.getJiaohuofangshiId(),
                screenBean.getFareliangLow() + "," + screenBean.getFareliangHigh(),
                screenBean.getQuanshuifenLow() + "," + screenBean.getQuanshuifenHigh(),
                screenBean.getHuifenLow() + "," + screenBean.getHuifenHigh(),
                screenBean.getQuanliufenLow() + "," + screenBean.getQuanliufenHigh(),
                screenBean.getHuifafenLow() + "," + screenBean.getHuifafenHigh());
    }

    private void initDatas() {
        // autoRefresh shows the refresh header and then calls onRefresh, which resets the page and
        // calls getDatas with the current screenBean.
        mRefreshLayout.autoRefresh();
    }

    // 综合排序
    private void showPopComprehensive() {
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_comprehensive, null);
        // The popup layout repeats the tab bar, and these fields are pointed at its copies so that
        // tapping a tab inside the popup also goes through widgetClick and dissOrShow.
        mLltComprehensive = contentView.findViewById(R.id.llt_comprehensive);
        mLltSupplyDemand = contentView.findViewById(R.id.llt_supply_demand);
        mLltVarieties = contentView.findViewById(R.id.llt_varieties);
        mLltScreen = contentView.findViewById(R.id.llt_screen);
        RadioGroup mRgType = contentView.findViewById(R.id.rg_type);
        RadioButton rb_comprehensive_ranking = contentView.findViewById(R.id.rb_comprehensive_ranking);
        RadioButton rb_latest_release = contentView.findViewById(R.id.rb_latest_release);
        // Android updates the RadioGroup's checked state before the click listener runs, so
        // onCheckedChanged has already stored the sort order in screenBean when this refresh
        // starts.
        rb_comprehensive_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatas();
                comprehensivePrice.dismiss();
            }
        });
        rb_latest_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatas();
                comprehensivePrice.dismiss();
            }
        });
        mLltComprehensive.setOnClickListener(this);
        mLltSupplyDemand.setOnClickListener(this);
        mLltVarieties.setOnClickListener(this);
        mLltScreen.setOnClickListener(this);
        // Maps the checked button to the sort value and the tab label: comprehensive ranking sends
        // "vip", latest release sends an empty order.
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_comprehensive_ranking:
                        order_type = "vip";
                        screenBean.setOrder_by(order_type);
                        mTv1.setText(getString(R.string.app_comprehensive_ranking1));
                        break;
                    case R.id.rb_latest_release:
                        order_type = "";
                        screenBean.setOrder_by(order_type);
                        mTv1.setText(getString(R.string.app_latest_release1));
                        break;
                }
            }
        });
        // The last argument makes the popup focusable, so it takes key and outside touches while
        // open.
        comprehensivePrice = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        comprehensivePrice.setTouchable(true);
        comprehensivePrice.setFocusable(true);
        comprehensivePrice.setAnimationStyle(R.style.AnimBottom);
        // Returning false passes every touch on to the popup's normal handling.
        comprehensivePrice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // A non-null, fully transparent background lets the popup close on an outside touch or
        // back press without drawing a frame.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        comprehensivePrice.setBackgroundDrawable(dw);
        // On close, the dim overlay is hidden and initColor(100, false) matches no tab case, so
        // all four tab labels return to the normal color.
        comprehensivePrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        // Anchored under the title bar, so the popup drops down over the list with the tab copy at
        // its top.
        comprehensivePrice.showAsDropDown(mRltBase);
    }

    //供需方
    private void showPopSupplyDemand() {
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_supply_demand, null);
        mLltComprehensive = contentView.findViewById(R.id.llt_comprehensive);
        mLltSupplyDemand = contentView.findViewById(R.id.llt_supply_demand);
        mLltVarieties = contentView.findViewById(R.id.llt_varieties);
        mLltScreen = contentView.findViewById(R.id.llt_screen);
        RadioGroup rg_type = contentView.findViewById(R.id.rg_type);
        RadioButton rb_supply = contentView.findViewById(R.id.rb_supply);
        RadioButton rb_demand = contentView.findViewById(R.id.rb_demand);
        // The checked-change listener has already stored the info type by the time this click
        // refreshes the list.
        rb_supply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
                supplyDemandPrice.dismiss();
            }
        });
        rb_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
                supplyDemandPrice.dismiss();
            }
        });
        mLltComprehensive.setOnClickListener(this);
        mLltSupplyDemand.setOnClickListener(this);
        mLltVarieties.setOnClickListener(this);
        mLltScreen.setOnClickListener(this);

        // Supply sends info type "0" and demand sends "1"; until one is picked the info type stays
        // empty and both kinds are listed.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_supply:
                        screenBean.setInfo_type("0");
                        mTv2.setText(getString(R.string.app_supply));
                        break;
                    case R.id.rb_demand:
                        screenBean.setInfo_type("1");
                        mTv2.setText(getString(R.string.app_demand));
                        break;
                }
            }
        });
        supplyDemandPrice = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        supplyDemandPrice.setTouchable(true);
        supplyDemandPrice.setFocusable(true);
        supplyDemandPrice.setAnimationStyle(R.style.AnimBottom);
        supplyDemandPrice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        supplyDemandPrice.setBackgroundDrawable(dw);
        supplyDemandPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        supplyDemandPrice.showAsDropDown(mRltBase);
    }

    //煤炭品种
    private void showPopVarieties() {
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_varieties, null);
        mLltComprehensive = contentView.findViewById(R.id.llt_comprehensive);
        mLltSupplyDemand = contentView.findViewById(R.id.llt_supply_demand);
        mLltVarieties = contentView.findViewById(R.id.llt_varieties);
        mLltScreen = contentView.findViewById(R.id.llt_screen);
        mLltComprehensive.setOnClickListener(this);
        mLltSupplyDemand.setOnClickListener(this);
        mLltVarieties.setOnClickListener(this);
        mLltScreen.setOnClickListener(this);
        ListView mLvVarieties = contentView.findViewById(R.id.lv_varieties);
        // The adapter is given the shared mChooseBeans, so the click flags set below show up after
        // notifyDataSetChanged.
        VarietiesAdapter varietiesAdapter = new VarietiesAdapter(this, mChooseBeans, R.layout.item_varieties);
        mLvVarieties.setAdapter(varietiesAdapter);
        mLvVarieties.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Tapping the selected class clears the class filter and restores the default tab
                // label; tapping another class selects it and puts its id in screenBean. The list
                // reloads in either case.
                if (mChooseBeans.get(pos).getClick()) {
                    mChooseBeans.get(pos).setClick(false);
                    mTv3.setText(mTv3Default);
                    screenBean.setCoal_class_id("");
                } else {
                    mTv3.setText(mChooseBeans.get(pos).getInfo_coal_class_name());
                    // initData is called before the new item is flagged, so the flag set on the
                    // next line is what the adapter shows after the notify below.
                    varietiesAdapter.initData(mChooseBeans);
                    mChooseBeans.get(pos).setClick(true);
                    screenBean.setCoal_class_id("" + mChooseBeans.get(pos).getId());
                }
                initDatas();
                varietiesAdapter.notifyDataSetChanged();
                varietiesPrice.dismiss();
            }
        });
        varietiesPrice = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        varietiesPrice.setTouchable(true);
        varietiesPrice.setFocusable(true);
        varietiesPrice.setAnimationStyle(R.style.AnimBottom);
        varietiesPrice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        varietiesPrice.setBackgroundDrawable(dw);
        varietiesPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        varietiesPrice.showAsDropDown(mRltBase);
    }

    @Override
    public void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> response) {
        // Replaces the cached classes with the response in place, because the varieties adapter
        // shares this list.
        mChooseBeans.clear();
        mChooseBeans.addAll(response.getData());
        // Opens the popup only when the fetch was started from the varieties tab in dissOrShow, so
        // the user sees the popup as soon as its data exists.
        if (dataIsEmpty) {
            showPopVarieties();
            initColor(3, true);
        }
    }

    //筛选
    private void showPopScreen() {
        viewPopBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_screen, null);
        mLltComprehensive = contentView.findViewById(R.id.llt_comprehensive);
        mLltSupplyDemand = contentView.findViewById(R.id.llt_supply_demand);
        mLltVarieties = contentView.findViewById(R.id.llt_varieties);
        mLltScreen = contentView.findViewById(R.id.llt_screen);
        mLltComprehensive.setOnClickListener(this);
        mLltSupplyDemand.setOnClickListener(this);
        mLltVarieties.setOnClickListener(this);
        mLltScreen.setOnClickListener(this);
        RelativeLayout chandi = contentView.findViewById(R.id.chandi);
        RelativeLayout jiaohuodi = contentView.findViewById(R.id.jiaohuodi);
        RelativeLayout jiaohuofangshi = contentView.findViewById(R.id.jiaohuofangshi);
        mTvChandiName = contentView.findViewById(R.id.tv_chandi_name);
        // Each field is prefilled from screenBean, so values confirmed earlier reappear when the
        // popup opens again.
        mTvChandiName.setText(screenBean.getChandi_name());
        mTvJiaohuodiName = contentView.findViewById(R.id.tv_jiaohuodi_name);
        mTvJiaohuodiName.setText(screenBean.getJiaohuodi_name());
        mTvJiaohuofangshiName = contentView.findViewById(R.id.tv_jiaohuofangshi_name);
        mTvJiaohuofangshiName.setText(screenBean.getJiaohuofangshi_name());
        mEtFareliangHigh = contentView.findViewById(R.id.et_fareliang_high);
        mEtFareliangHigh.setText(screenBean.getFareliangHigh());
        mEtFareliangLow = contentView.findViewById(R.id.et_fareliang_low);
        mEtFareliangLow.setText(screenBean.getFareliangLow());
        mEtQuanshuifenLow = contentView.findViewById(R.id.et_quanshuifen_low);
        mEtQuanshuifenLow.setText(screenBean.getQuanshuifenLow());
        mEtQuanshuifenHigh = contentView.findViewById(R.id.et_quanshuifen_high);
        mEtQuanshuifenHigh.setText(screenBean.getQuanshuifenHigh());
        mEtHuifenLow = contentView.findViewById(R.id.et_huifen_low);
        mEtHuifenLow.setText(screenBean.getHuifenLow());
        mEtHuifenHigh = contentView.findViewById(R.id.et_huifen_high);
        mEtHuifenHigh.setText(screenBean.getHuifenHigh());
        mEtQuanliufenLow = contentView.findViewById(R.id.et_quanliufen_low);
        mEtQuanliufenLow.setText(screenBean.getQuanliufenLow());
        mEtQuanliufenHigh = contentView.findViewById(R.id.et_quanliufen_high);
        mEtQuanliufenHigh.setText(screenBean.getQuanliufenHigh());
        mEtHuifafenLow = contentView.findViewById(R.id.et_huifafen_low);
        mEtHuifafenLow.setText(screenBean.getHuifafenLow());
        mEtHuifafenHigh = contentView.findViewById(R.id.et_huifafen_high);
        mEtHuifafenHigh.setText(screenBean.getHuifafenHigh());
        TextView tv_reset = contentView.findViewById(R.id.tv_reset);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        //产地
        chandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked item comes back to onActivityResult under RESULT_DATA_ORIGIN; the
                // delivery place and delivery mode rows below work the same way with their own
                // codes.
                ChooseActivity.startActivityForResult(CoalForActivity.this, 2, 0,
                        getString(R.string.app_placeo_origin), RESULT_DATA_ORIGIN);
            }
        });
        //交货地
        jiaohuodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseActivity.startActivityForResult(CoalForActivity.this, 3, 0,
                        getString(R.string.app_over_loca), RESULT_DATA_LOCAL);
            }
        });
        //交货方式
        jiaohuofangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseActivity.startActivityForResult(CoalForActivity.this, 4, 0,
                        getString(R.string.app_delivery_mode), RESULT_DATA_MODE);
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the inputs, the pending ids and every screen field of screenBean at
                // once, but it does not reload the list; the next request, from confirm or another
                // tab, uses the cleared bean.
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
                Info_production_place_id = "";
                Info_delivery_place_id = "";
                Info_delivery_way = "";
                mTvChandiName.setText("");
                mTvJiaohuodiName.setText("");
                mTvJiaohuofangshiName.setText("");
                screenBean.ScreenBean1("", "", "", "", "", "", "", "",
                        "", "", "", "", "");
                screenBean.ScreenBean0("", "", "");
                screenBean.ScreenBean00("", "", "");
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the names and the pending ids into screenBean, together with each
                // trimmed low and high value in the order ScreenBean1 takes them, then reloads the
                // list and closes the popup.
                String chandiName = mTvChandiName.getText().toString().trim();
                screenBean.setChandi_name(chandiName);
                screenBean.setJiaohuodi_name(mTvJiaohuodiName.getText().toString().trim());
                screenBean.setJiaohuofangshi_name(mTvJiaohuofangshiName.getText().toString().trim());
                screenBean.ScreenBean1(Info_production_place_id, mEtFareliangLow.getText().toString().trim(),
                        mEtFareliangHigh.getText().toString().trim(), mEtQuanshuifenLow.getText().toString().trim(),
                        mEtQuanshuifenHigh.getText().toString().trim(),
                        mEtHuifenLow.getText().toString().trim(), mEtHuifenHigh.getText().toString().trim(),
                        mEtQuanliufenLow.getText().toString().trim(), mEtQuanliufenHigh.getText().toString().trim(),
                        mEtHuifafenLow.getText().toString().trim(), mEtHuifafenHigh.getText().toString().trim(),
                        Info_delivery_place_id, Info_delivery_way);
                initDatas();
                screenPrice.dismiss();
            }
        });
        screenPrice = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        screenPrice.setTouchable(true);
        screenPrice.setFocusable(true);
        screenPrice.setAnimationStyle(R.style.AnimBottom);
        screenPrice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        screenPrice.setBackgroundDrawable(dw);
        screenPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                initColor(100, false);
            }
        });
        screenPrice.showAsDropDown(mRltBase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the pending id and the label unchanged.
        if (resultCode == RESULT_OK) {
            // The picker returns its choice as a Serializable ChooseBean under "result_data"; the
            // request code decides which of its name getters and which pending id apply.
            ChooseBean chooseBean = (ChooseBean) data.getSerializableExtra("result_data");
            switch (requestCode) {
                case RESULT_DATA_ORIGIN://产地
                    mTvChandiName.setText(chooseBean.getInfo_production_place_name());
                    Info_production_place_id = "" + chooseBean.getId();
                    break;
                case RESULT_DATA_LOCAL://交货地
                    mTvJiaohuodiName.setText(chooseBean.getInfo_delivery_place_name());
                    Info_delivery_place_id = "" + chooseBean.getId();
                    break;
                case RESULT_DATA_MODE://交货方式
                    mTvJiaohuofangshiName.setText(chooseBean.getInfo_delivery_way_name());
                    Info_delivery_way = "" + chooseBean.getId();
                    break;
            }
        }
    }

    /**
     * mCode selects a tab: 1 sort, 2 supply or demand, 3 coal class, 4 screen. Any other open
     * filter popup is closed first, then the chosen one is toggled: closed if showing, otherwise
     * opened with its tab highlighted.
     */
    private void dissOrShow(int mCode) {

        //关闭其他已打开的pop
        if (mCode != 1) if (comprehensivePrice != null && comprehensivePrice.isShowing()) {
            comprehensivePrice.dismiss();
        }
        if (mCode != 2) if (supplyDemandPrice != null && supplyDemandPrice.isShowing()) {
            supplyDemandPrice.dismiss();
        }
        if (mCode != 3) if (varietiesPrice != null && varietiesPrice.isShowing()) {
            varietiesPrice.dismiss();
        }
        if (mCode != 4) if (screenPrice != null && screenPrice.isShowing()) {
            screenPrice.dismiss();
        }

        //本身存在不能重复打开
        switch (mCode) {
            case 1:
                if (comprehensivePrice != null && comprehensivePrice.isShowing()) {
                    comprehensivePrice.dismiss();
                } else {
                    showPopComprehensive();
                    initColor(mCode, true);
                }
                break;
            case 2:
                if (supplyDemandPrice != null && supplyDemandPrice.isShowing()) {
                    supplyDemandPrice.dismiss();
                } else {
                    showPopSupplyDemand();
                    initColor(mCode, true);
                }
                break;
            case 3:
                if (varietiesPrice != null && varietiesPrice.isShowing()) {
                    varietiesPrice.dismiss();
                } else {
                    // With no cached classes the popup is not built yet; the request is sent and
                    // onGetInfoCoalClassesSuccess opens it and highlights tab 3 when the data
                    // arrives.
                    if (mChooseBeans.size() < 1) {
                        dataIsEmpty = true;
                        mPresenter.getInfoCoalClasses();
                    } else {
                        showPopVarieties();
                        initColor(mCode, true);
                    }
                }
                break;
            case 4:
                if (screenPrice != null && screenPrice.isShowing()) {
                    screenPrice.dismiss();
                } else {
                    showPopScreen();
                    initColor(mCode, true);
                }
                break;
        }
    }

    /**
     * Resets all four tab labels to the normal color and then highlights only the one given by
     * code when selected is true; any code outside 1 to 4, such as 100, just resets.
     */
    private void initColor(int code, Boolean selected) {
        mTv1.setTextColor(getResources().getColor(R.color.colorTitle));
        mTv2.setTextColor(getResources().getColor(R.color.colorTitle));
        mTv3.setTextColor(getResources().getColor(R.color.colorTitle));
        mTv4.setTextColor(getResources().getColor(R.color.colorTitle));
        switch (code) {
            case 1:
                if (selected) {
                    mTv1.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 2:
                if (selected) {
                    mTv2.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 3:
                if (selected) {
                    mTv3.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
            case 4:
                if (selected) {
                    mTv4.setTextColor(getResources().getColor(R.color.colorAgreement));
                }
                break;
        }
    }

    //发布供应/需求
    private void showPopupWindow() {
        // Bottom sheet for posting: the first action opens the supply form with app_type 0, the
        // second opens the demand form with app_type 1, and the third only closes the sheet.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_window_coal_send, null);
        PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);
        TextView mTvSendGh = popView.findViewById(R.id.tv_send_gh);
        TextView mTvSendXq = popView.findViewById(R.id.tv_send_xq);
        TextView mTvSendQx = popView.findViewById(R.id.tv_send_qx);
        mTvSendGh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("app_type", 0);
                IntentUtil.getIntentWithDestoryActivity(mContext, ReleaseSupply1Activity.class, bundle);
                popWindow.dismiss();
            }
        });
        mTvSendXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("app_type", 1);
                IntentUtil.getIntentWithDestoryActivity(mContext, ReleaseSupply11Activity.class, bundle);
                popWindow.dismiss();
            }
        });
        mTvSendQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // An opaque white background lets the focusable popup close on an outside touch while it
        // still looks like a solid sheet.
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        // mViewPopBg is the overlay for this sheet, separate from viewPopBg used by the filter
        // popups, and it is hidden again in the dismiss listener.
        mViewPopBg.setVisibility(View.VISIBLE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window, where 1.0 is opaque and lower values let more
     * of what is behind show through.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onInfoIndexSuccess(BaseModel<CoalForBean> response) {
        // The request has ended, so a later error must not roll back the page index.
        mLoadingMore = false;
        // On the first page the old rows are dropped and the empty view follows the result; for
        // example, a filter that matches nothing shows mEmpty and stops further load-more. On
        // later pages an empty result only marks the end.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (response.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (response.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Rows are appended in both cases; after the clear above, the first page therefore
        // replaces the list.
        mDataBeans.addAll(response.getData().getData());
        mCoalForAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while the list is empty; otherwise the post id is passed as a string
        // under "app_newsId", and shouldRefiness makes the list reload when the user comes back.
        if (mDataBeans.size() > 0) {
            shouldRefiness = true;
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
            IntentUtil.getIntent(this, CoalForDetailActivity.class, bundle);
        }
    }
}
