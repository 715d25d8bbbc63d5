/*
 * Builds a category menu screen from three presenter requests: first-level data categories,
 * first-level price categories, and a menu list whose information packs and panel discussions
 * become tappable labels in four FlowLayouts. initDatas resets the level flags and issues all
 * three requests. Each success callback either rebuilds its FlowLayout or, when the matching level
 * flag is 1, opens a bottom PopupWindow listing the children of the label just tapped. Label and
 * add-icon taps go to the inner OnClickListener, which reads a view tag (an index, or an
 * "action,m_id,index" string) to pick the item, then requests children, starts a screen or asks
 * the presenter to add the item. Successful adds, and any LoginBean event posted on EventBus,
 * rerun initDatas so every menu reloads.
 */
package com.selmetix.activity.classify.menu;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.cci.CciActivity;
import com.selmetix.activity.home.interaction.certified.CertifiedEnterpriseActivity;
import com.selmetix.activity.home.interaction.coalfor.TradeInfoActivity;
import com.selmetix.activity.home.interaction.coalring.CoalRingActivity;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressDActivity;
import com.selmetix.activity.home.interaction.express.ExpressDActivity;
import com.selmetix.activity.home.interaction.industry.IndustryNewsActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionActivity;
import com.selmetix.activity.home.interaction.popularity.PopularityActivity;
import com.selmetix.activity.home.interaction.reputation.ReputationListActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageActivity;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.activity.price.allData.details.PriceDetailsActivity;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.activity.record.allData.details.RecordDetailsActivity;
import com.selmetix.adapter.BottomToTopPriceAdapter;
import com.selmetix.adapter.BottomToTopRecordAdapter;
import com.selmetix.adapter.BottomToTopSudiAdapter;
import com.selmetix.adapter.MenuAdapter;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MenuView so that MenuPresenter, created in createPresenter and reached through
 * mPresenter, can deliver list results and add outcomes to the callbacks below.
 */
@SuppressLint("ValidFragment")
public class MenuFragment extends BaseFragment<MenuPresenter> implements MenuView {

    /**
     * Heading views; initListeners makes this fragment their click listener, not the inner
     * OnClickListener used by the labels.
     */
    @BindView(R.id.tv_consultation)
    TextView mTvConsultation;
    /**
     * Receives one label per information pack, built by the second loop of initSheQuChildViews.
     */
    @BindView(R.id.flowlayout_consultation)
    FlowLayout mFlowlayoutConsultation;
    @BindView(R.id.tv_data)
    TextView mTvData;
    /**
     * Holds the first-level data labels, rebuilt by initDataChildViews only when a data list
     * arrives with dataType 0.
     */
    @BindView(R.id.flowlayout_data)
    FlowLayout mFlowlayoutData;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Holds the first-level price labels, rebuilt by initPriceChildViews only when a price list
     * arrives with priceType 0.
     */
    @BindView(R.id.flowlayout_price)
    FlowLayout mFlowlayoutPrice;
    @BindView(R.id.tv_shequ)
    TextView mTvSheQu;
    /**
     * Receives one label per panel discussion, built by the first loop of initSheQuChildViews.
     */
    @BindView(R.id.flowlayout_shequ)
    FlowLayout mFlowlayoutShequ;
    /**
     * Backed by mMenuAdapter over mMenu2Beans, the same list instance that onMenuListSuccess
     * clears and refills.
     */
    @BindView(R.id.my_listView)
    MyListView mMyListView;
    @BindView(R.id.llt_all)
    LinearLayout mLltAll;
    /**
     * This and the two section containers after it are set back to VISIBLE on every initDatas.
     */
    @BindView(R.id.llt_data_out)
    LinearLayout mLltDataOut;
    @BindView(R.id.llt_price_out)
    LinearLayout mLltPriceOut;
    @BindView(R.id.llt_shequ_out)
    LinearLayout mLltShequOut;
    @BindView(R.id.llt_consultation)
    LinearLayout mRltConsultation;
    /**
     * Popups are shown in the window that holds this view, anchored at the bottom centre.
     */
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    private TitleBean mTitleBean;
    /**
     * First-level data categories. Label tags hold indexes into this list, so it is only refilled
     * together with a rebuild of those labels.
     */
    private List<RecordBean.DataBean> mDataBeans;
    /**
     * First-level price categories, indexed by the price label tags in the same way.
     */
    private List<PriceBean.DataBean> mPriceBeans;
    /**
     * Read when a data list arrives. A data label tap sets it to 1 just before requesting
     * children, and only initDatas or a type-1 add puts it back to 0.
     */
    private int dataType = 0;//0为第一级,1为第二级
    /**
     * The price counterpart of dataType: a price label tap sets it to 1, and initDatas or a type-2
     * add resets it.
     */
    private int priceType = 0;//0为第一级,1为第二级
    /**
     * Set by an add-icon tap just before addOneMenu and read in onAddOneMenuSuccess; while it is
     * 0, a successful add reloads nothing.
     */
    private int addType = 0;//1为数据,2为价格
    /**
     * Gates showError and onErrorCode. Errors are shown only after an add icon has been tapped,
     * and initDatas sets this back to false, so failures of a plain reload stay silent.
     */
    private Boolean isClick = false;

    //第二级的Adapter
    private MenuAdapter mMenuAdapter;
    //第二级数据
    private List<MenuListBean.InformationPack> mMenu2Beans;
    /**
     * Panel discussion entries from the menu list, shown in mFlowlayoutShequ.
     */
    private List<MenuListBean.PanelDiscussion> mMenu2BeansPanel;
    /**
     * The host activity, cast in initData, so hosting this fragment in any other activity throws
     * ClassCastException there. Each popup uses it to dim the background while open.
     */
    private ClassifyActivity classifyActivity;

    private NewsMenu mNewsMenu;
    /**
     * Title for the next popup. initSheQuChildViews leaves it at the name of the last information
     * pack built, and label taps overwrite it with the tapped item's name before a popup opens.
     */
    private String currentTitle;

    @Override
    public void showError(String msg) {
        if (isClick) {
            showToast(msg);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        if (isClick) {
            super.onErrorCode(model);
        }
    }

    /**
     * Leaves mTitleBean null.
     */
    public MenuFragment() {
    }

    /**
     * mTitleBean is held only in this field and is not put into fragment arguments. The lint
     * suppression is needed because the class also has a constructor with arguments.
     */
    @SuppressLint("ValidFragment")
    public MenuFragment(TitleBean mTitleBean) {
        this.mTitleBean = mTitleBean;
    }


    public static MenuFragment newInstance(TitleBean mTitleBean) {
        MenuFragment menuFragment = new MenuFragment(mTitleBean);
        return menuFragment;
    }

    @Override
    protected MenuPresenter createPresenter() {
        return new MenuPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_menu;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Only the four headings are wired here; labels built later get the inner OnClickListener
     * instead.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvConsultation.setOnClickListener(this);
        mTvData.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mTvSheQu.setOnClickListener(this);
    }

    /**
     * Uses the bound list view, so it must run after view binding. It creates the lists before
     * initDatas so the success callbacks have targets to clear and fill, and it hands mMenu2Beans
     * to mMenuAdapter, so later in-place refills of that list are what the adapter shows.
     */
    @Override
    protected void initData() {
        //第一级数据
        mDataBeans = new ArrayList<>();
        mPriceBeans = new ArrayList<>();
        dataType = 0;
        priceType = 0;
        classifyActivity = (ClassifyActivity) getActivity();
        //第二级数据
        mMenu2Beans = new ArrayList<>();
        mMenu2BeansPanel = new ArrayList<>();
        mMenuAdapter = new MenuAdapter(getActivity(), mMenu2Beans, R.layout.item_menu2);
        mMyListView.setAdapter(mMenuAdapter);
        initDatas();
    }

    //注册事件
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    //注销事件
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because initDatas changes view visibility. Any LoginBean posted
     * reloads every menu, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean event) {
        initDatas();
    }

    /**
     * Resets both level flags to 0 so the data and price replies rebuild the first-level labels
     * instead of opening popups. It clears isClick so errors from this reload are not shown, makes
     * the four sections visible, and then issues the three requests.
     */
    public void initDatas() {
        dataType = 0;
        priceType = 0;
        isClick = false;
        mRltConsultation.setVisibility(View.VISIBLE);
        mLltShequOut.setVisibility(View.VISIBLE);
        mLltDataOut.setVisibility(View.VISIBLE);
        mLltPriceOut.setVisibility(View.VISIBLE);
        // "0" requests the first level; child requests pass the tapped item's code instead.
        mPresenter.dataMenuList("0");
        mPresenter.priceMenuList("0");
        mPresenter.menuList();
    }

    /**
     * Does nothing; label and icon taps are handled by the inner OnClickListener.
     */
    @Override
    public void widgetClick(View v) {
    }

    /**
     * Example: after a tap on an item with code 7, dataType is 1 and dataMenuList("7") is in
     * flight. Its reply goes straight to showDataPopupWindow and mDataBeans keeps the first level,
     * so the indexes in the existing label tags stay valid.
     */
    @Override
    public void onDataMenuListListSuccess(BaseModel<RecordBean> o) {
        if (dataType == 0) {
            mDataBeans.clear();
            mDataBeans.addAll(o.getData().getData());
            initDataChildViews();
        } else {
            showDataPopupWindow(o.getData().getData());
        }
    }

    /**
     * Same routing for price lists: priceType 0 refills mPriceBeans and rebuilds the labels, and 1
     * sends the children to showPricePopupWindow.
     */
    @Override
    public void onPriceMenuListSuccess(BaseModel<PriceBean> o) {
        if (priceType == 0) {
            mPriceBeans.clear();
            mPriceBeans.addAll(o.getData().getData());
            initPriceChildViews();
        } else {
            showPricePopupWindow(o.getData().getData());
        }
    }

    /**
     * The server's errmsg is toasted whatever addType is. Types 1 and 2 both reload every menu
     * through initDatas so the labels are rebuilt from fresh data. addType is not cleared here.
     */
    @Override
    public void onAddOneMenuSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        switch (addType) {
            case 1:
                dataType = 0;
                initDatas();
                break;
            case 2:
                priceType = 0;
                initDatas();
                break;
            default:
                break;
        }
    }

    /**
     * Both lists are cleared and refilled in place rather than replaced, because mMenuAdapter
     * holds the mMenu2Beans instance.
     */
    @Override
    public void onMenuListSuccess(BaseModel<MenuListBean> o) {
        mMenu2Beans.clear();
        mMenu2BeansPanel.clear();
        mMenu2Beans.addAll(o.getData().getInformationPack());
        mMenu2BeansPanel.addAll(o.getData().getPanelDiscussion());
        initSheQuChildViews();
    }

    /**
     * Toasts the server message and then reloads all menus.
     */
    @Override
    public void onAllMenuAddSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        initDatas();
        showLoadingDialog();
    }

    /**
     * Action keys compared with the first comma-separated part of a community label tag. Five of
     * them (express, data_express, index_daily, price_info, prediction_trend) open a child popup;
     * the other eleven start a screen directly.
     */
    private static final String express = "express";
    private static final String data_express = "data_express";
    private static final String index_daily = "index_daily";
    private static final String price_info = "price_info";
    private static final String prediction_trend = "prediction_trend";
    private static final String industry_news = "industry_news";
    private static final String review = "review";
    private static final String info = "info";
    private static final String help = "help";
    private static final String yellow_page = "yellow_page";
    private static final String company = "company";
    private static final String coal_ring = "coal_ring";
    private static final String popularity = "popularity";
    private static final String score = "score";
    private static final String cci = "cci";
    private static final String market = "market";

    /**
     * Rebuilds both community FlowLayouts. Each label and its add icon get the tag
     * "action,m_id,index", where index is the position in the list that produced it. For example,
     * the third information pack with action express and m_id 12 is tagged "express,12,2". The add
     * icon is hidden when is_collection is 1. Removing all views first keeps repeated reloads from
     * stacking duplicate labels.
     */
    private void initSheQuChildViews() {
        mFlowlayoutShequ.removeAllViews();
        mFlowlayoutConsultation.removeAllViews();
        for (int i = 0; i < mMenu2BeansPanel.size(); i++) {
            // Inflated without a parent, so the layout_ attributes on the item's root are not
            // applied when it is added to the FlowLayout.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_shequhd, null);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_shequ);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_shequ_child);
            if (mMenu2BeansPanel.get(i).getIs_collection() == 1) {
                mIvAdd.setVisibility(View.GONE);
            } else {
                mIvAdd.setVisibility(View.VISIBLE);
            }
            mIvAdd.setTag(mMenu2BeansPanel.get(i).getAction() + "," + mMenu2BeansPanel.get(i).getM_id() + "," + i);
            mTvContent.setTag(mMenu2BeansPanel.get(i).getAction() + "," + mMenu2BeansPanel.get(i).getM_id() + "," + i);
            currentTitle = mMenu2BeansPanel.get(i).getName();
            mTvContent.setText(mMenu2BeansPanel.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            mFlowlayoutShequ.addView(view);
        }
        // Same label scheme for information packs, placed in the consultation FlowLayout. The
        // index part points into mMenu2Beans, which the click handler uses for its popup lookups.
        for (int i = 0; i < mMenu2Beans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_shequhd, null);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_shequ);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_shequ_child);
            if (mMenu2Beans.get(i).getIs_collection() == 1) {
                mIvAdd.setVisibility(View.GONE);
            } else {
                mIvAdd.setVisibility(View.VISIBLE);
            }
            mIvAdd.setTag(mMenu2Beans.get(i).getAction() + "," + mMenu2Beans.get(i).getM_id() + "," + i);
            mTvContent.setTag(mMenu2Beans.get(i).getAction() + "," + mMenu2Beans.get(i).getM_id() + "," + i);
            currentTitle = mMenu2Beans.get(i).getName();
            mTvContent.setText(mMenu2Beans.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            mFlowlayoutConsultation.addView(view);
        }
    }

    /**
     * One label per first-level data category. The background is orange when isNode is true and
     * gray otherwise, and in both cases the add icon is hidden once isFollow is true. The text and
     * the icon both carry the boxed index i as tag, which the click handler casts back to int to
     * index mDataBeans.
     */
    private void initDataChildViews() {
        mFlowlayoutData.removeAllViews();
        for (int i = 0; i < mDataBeans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flow_label_data, null);
            RelativeLayout mRltLayout = (RelativeLayout) view.findViewById(R.id.rlt_layout);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_data);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_data);
            if (mDataBeans.get(i).isNode()) {
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_orange);
                if (mDataBeans.get(i).isFollow()) {
                    mIvAdd.setVisibility(View.GONE);
                } else {
                    mIvAdd.setVisibility(View.VISIBLE);
                }
            } else {
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_gray);
                if (mDataBeans.get(i).isFollow()) {
                    mIvAdd.setVisibility(View.GONE);
                } else {
                    mIvAdd.setVisibility(View.VISIBLE);
                }
            }
            mTvContent.setTag(i);
            mIvAdd.setTag(i);
            mTvContent.setText(mDataBeans.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            mFlowlayoutData.addView(view);
        }
    }

    /**
     * Same construction as initDataChildViews, using price resources and indexing mPriceBeans.
     */
    private void initPriceChildViews() {
        mFlowlayoutPrice.removeAllViews();
        for (int i = 0; i < mPriceBeans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flow_label_price, null);
            RelativeLayout mRltLayout = (RelativeLayout) view.findViewById(R.id.rlt_layout);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_price);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_price);
            if (mPriceBeans.get(i).isNode()) {
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_orange);
                if (mPriceBeans.get(i).isFollow()) {
                    mIvAdd.setVisibility(View.GONE);
                } else {
                    mIvAdd.setVisibility(View.VISIBLE);
                }
            } else {
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_gray);
                if (mPriceBeans.get(i).isFollow()) {
                    mIvAdd.setVisibility(View.GONE);
                } else {
                    mIvAdd.setVisibility(View.VISIBLE);
                }
            }
            mTvContent.setTag(i);
            mIvAdd.setTag(i);
            mTvContent.setText(mPriceBeans.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            mFlowlayoutPrice.addView(view);
        }
    }

    /**
     * Shows a full-width bottom sheet of child data categories. The parameter shadows the field,
     * so item clicks read this child list, not the first level. A tap opens RecordDetailsActivity
     * with the child's code and name and then dismisses the popup.
     */
    private void showDataPopupWindow(final List<RecordBean.DataBean> mDataBeans) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_price, null);
        final PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        // 设置弹出窗体的动画效果
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // Only this later call counts, since both focusable calls happen before showAtLocation.
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopRecordAdapter adapter = new BottomToTopRecordAdapter(getActivity(), mDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
                bundle.putString("app_message", mDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntent(getActivity(), RecordDetailsActivity.class, bundle);
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        // Dimming starts before the popup is shown; the dismiss listener below is what restores
        // it.
        classifyActivity.initGrayBg(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                classifyActivity.initGrayBg(false);
            }
        });
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Works like showDataPopupWindow for price children. On a tap, the chosen element is flagged
     * with setCheck(true), and the whole child list, including that flagged element, is passed to
     * getIntentWithList along with the bundle before the popup is dismissed.
     */
    private void showPricePopupWindow(final List<PriceBean.DataBean> mChildDataBeans) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_price, null);
        final PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        // 设置弹出窗体的动画效果
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopPriceAdapter adapter = new BottomToTopPriceAdapter(getActivity(), mChildDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mChildDataBeans.get(position).setCheck(true);
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", mChildDataBeans.get(position).getCode());
                bundle.putString("app_message", mChildDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntentWithList(getActivity(), PriceDetailsActivity.class, bundle, mChildDataBeans);
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        classifyActivity.initGrayBg(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                classifyActivity.initGrayBg(false);
            }
        });
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Lists the items of one information pack. A tap starts ExpressDActivity with the item's m_id
     * as app_newsId when table_name is express. Any other table name starts DataExpressDActivity
     * with the m_id as block_id plus block_name and table_name, so data_express, index_daily,
     * price_info and prediction_trend share that screen and are told apart by table_name.
     */
    private void showSheQuPopupWindow(final List<MenuListBean.InformationPack.ItemBean> mDataBeans, final String table_name, final String block_name) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_shequ, null);
        final PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        // 设置弹出窗体的动画效果
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopSudiAdapter adapter = new BottomToTopSudiAdapter(getActivity(), mDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();

                if (table_name.equals(express)) {
                    bundle.putString("app_newsId", "" + mDataBeans.get(position).getM_id());
                    IntentUtil.getIntentWithDestoryActivity(getActivity(), ExpressDActivity.class, bundle);
                } else {
                    bundle.putString("block_id", "" + mDataBeans.get(position).getM_id());
                    bundle.putString("block_name", block_name);
                    bundle.putString("table_name", table_name);
                    IntentUtil.getIntentWithDestoryActivity(getActivity(), DataExpressDActivity.class, bundle);
                }
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        classifyActivity.initGrayBg(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                classifyActivity.initGrayBg(false);
            }
        });
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * One instance per label or icon, holding the view it was built for. Inside the fragment this
     * name refers to this class rather than View.OnClickListener. onClick switches on the clicked
     * view's id to find the kind of view, and the stored view's tag identifies the item.
     */
    private class OnClickListener implements View.OnClickListener {
        private View view;

        public OnClickListener(View v) {
            this.view = v;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_content_data:
                    // The tag is the boxed Integer index set in initDataChildViews.
                    int position00 = (int) view.getTag();
                    // Items without rightFlag have children, so the title is recorded and dataType
                    // is set to 1 before the request, making the reply open a popup. Items with
                    // rightFlag go straight to RecordDetailsActivity.
                    if (!mDataBeans.get(position00).isRightFlag()) {
                        currentTitle = mDataBeans.get(position00).getName();
                        dataType = 1;
                        mPresenter.dataMenuList("" + mDataBeans.get(position00).getCode());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("app_newsId", mDataBeans.get(position00).getCode());
                        bundle.putString("app_message", mDataBeans.get(position00).getName());
                        bundle.putString("app_come_from", "");
                        IntentUtil.getIntent(getActivity(), RecordDetailsActivity.class, bundle);
                    }
                    break;
                case R.id.tv_content_price:
                    // Same split for price items; the direct detail bundle also carries
                    // app_object_message as null.
                    int position22 = (int) view.getTag();
                    if (!mPriceBeans.get(position22).isRightFlag()) {
                        currentTitle = mPriceBeans.get(position22).getName();
                        priceType = 1;
                        mPresenter.priceMenuList("" + mPriceBeans.get(position22).getCode());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("app_object_message", null);
                        bundle.putInt("app_newsId", mPriceBeans.get(position22).getCode());
                        bundle.putString("app_message", mPriceBeans.get(position22).getName());
                        bundle.putString("app_come_from", "");
                        IntentUtil.getIntent(getActivity(), PriceDetailsActivity.class, bundle);
                    }
                    break;
                case R.id.tv_content_shequ:
                    // Example: the tag "price_info,5,1" opens the popup for mMenu2Beans.get(1)
                    // with the price-info block name. An action matching none of the sixteen keys
                    // does nothing.
                    String tag0 = (String) view.getTag();
                    String[] result0 = tag0.split(",");

                    if (result0[0].equals(express)) {
                        int position = Integer.parseInt(result0[2]);
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), express, "");

                    } else if (result0[0].equals(data_express)) {
                        int position = Integer.parseInt(result0[2]);
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), data_express, MenuFragment.this.getString(R.string.app_data_express));

                    } else if (result0[0].equals(index_daily)) {
                        int position = Integer.parseInt(result0[2]);
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), index_daily, MenuFragment.this.getString(R.string.app_index_daily));

                    } else if (result0[0].equals(price_info)) {
                        int position = Integer.parseInt(result0[2]);
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), price_info, MenuFragment.this.getString(R.string.app_price_info));

                    } else if (result0[0].equals(prediction_trend)) {
                        int position = Integer.parseInt(result0[2]);
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), prediction_trend, MenuFragment.this.getString(R.string.app_prediction_trend));

                    } else if (result0[0].equals(industry_news)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("block_name", MenuFragment.this.getString(R.string.app_industry_news));
                        IntentUtil.getIntent(getActivity(), IndustryNewsActivity.class, bundle);
                    } else if (result0[0].equals(review)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("block_name", MenuFragment.this.getString(R.string.app_review));
                        IntentUtil.getIntent(getActivity(), IndustryNewsActivity.class, bundle);
                    } else if (result0[0].equals(info)) {
                        // From here on each action starts its screen with a null bundle.
                        IntentUtil.getIntent(getActivity(), TradeInfoActivity.class, null);
                    } else if (result0[0].equals(help)) {
                        IntentUtil.getIntent(getActivity(), SeekHelpActivity.class, null);
                    } else if (result0[0].equals(yellow_page)) {
                        IntentUtil.getIntent(getActivity(), YellowPageActivity.class, null);
                    } else if (result0[0].equals(company)) {
                        IntentUtil.getIntent(getActivity(), CertifiedEnterpriseActivity.class, null);
                    } else if (result0[0].equals(coal_ring)) {
                        IntentUtil.getIntent(getActivity(), CoalRingActivity.class, null);
                    } else if (result0[0].equals(popularity)) {
                        IntentUtil.getIntent(getActivity(), PopularityActivity.class, null);
                    } else if (result0[0].equals(score)) {
                        IntentUtil.getIntent(getActivity(), ReputationListActivity.class, null);
                    } else if (result0[0].equals(cci)) {
                        IntentUtil.getIntent(getActivity(), CciActivity.class, null);
                    } else if (result0[0].equals(market)) {
                        IntentUtil.getIntent(getActivity(), MarketDiscussionActivity.class, null);
                    }
                    break;
                case R.id.iv_add_shequ_child:
                    // isClick is set so errors from this add are shown. Example: the tag
                    // "coal_ring,9,4" calls allMenuAdd("coal_ring", "9"); the index part is not
                    // used here.
                    isClick = true;
                    String tag11 = (String) view.getTag();
                    String[] result1 = tag11.split(",");
                    mPresenter.allMenuAdd(result1[0], result1[1]);
                    showLoadingDialog();
                    break;
                case R.id.iv_add_data:
                    // addType records which reload onAddOneMenuSuccess performs, and the trailing
                    // 1 passed to addOneMenu matches it.
                    isClick = true;
                    int position11 = (int) view.getTag();
                    addType = 1;
                    mPresenter.addOneMenu(mDataBeans.get(position11).getCode(), 1);
                    break;
                case R.id.iv_add_price:
                    isClick = true;
                    int position33 = (int) view.getTag();
                    // The price add uses 2 for both addType and the addOneMenu argument.
                    addType = 2;
                    mPresenter.addOneMenu(mPriceBeans.get(position33).getCode(), 2);
                    break;
            }
        }
    }
}
