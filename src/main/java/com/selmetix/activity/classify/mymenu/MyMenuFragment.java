/*
 * Shows the user's followed menu entries in four flow-layout sections (data, price, community
 * panel and information) and lets the user open them, drill into sub-menus or remove them.
 * initDatas fires three presenter requests, and each success callback filters the followed or
 * collected items, shows or hides its section and rebuilds its chips. Each chip carries its list
 * index, or an "action,m_id,index" string, as a view tag. A shared inner click listener reads that
 * tag to open a detail screen, request a sub-menu shown in a bottom popup, or ask the presenter to
 * delete an entry, after which the menus are reloaded. The dataType and priceType flags decide
 * whether a menu response refills the chips or opens a popup, and the fragment also reloads on
 * LoginBean events while registered with EventBus between onCreate and onDestroy.
 */
package com.selmetix.activity.classify.mymenu;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.selmetix.activity.classify.menu.MenuListBean;
import com.selmetix.activity.classify.menu.NewsMenu;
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
 * The lint suppression is needed because the class has a constructor with arguments; when the
 * system recreates a fragment it calls the no-argument constructor, so mTitleBean is set only on
 * instances built through newInstance or the TitleBean constructor.
 */
@SuppressLint("ValidFragment")
public class MyMenuFragment extends BaseFragment<MyMenuPresenter> implements MyMenuView {
    @BindView(R.id.my_listView)
    MyListView mMyListView;
    @BindView(R.id.tv_data)
    TextView mTvData;//数据
    @BindView(R.id.tv_price)
    TextView mTvPrice;//价格
    @BindView(R.id.tv_shequ)
    TextView mTvSheQu;//社区
    @BindView(R.id.flowlayout_data)
    FlowLayout mFlowlayoutData;
    @BindView(R.id.flowlayout_price)
    FlowLayout mFlowlayoutPrice;
    @BindView(R.id.flowlayout_shequ)
    FlowLayout mFlowlayoutShequ;
    @BindView(R.id.tv_consultation)
    TextView mTvConsultation;//资讯
    /**
     * Anchor view for all three popups, which are shown at the bottom of its window.
     */
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.llt_all)
    LinearLayout mLltAll;
    @BindView(R.id.flowlayout_consultation)
    FlowLayout mFlowlayoutConsultation;
    /**
     * The three outer containers are hidden whenever their list has nothing followed or collected,
     * so an empty section takes no space.
     */
    @BindView(R.id.llt_data_out)
    LinearLayout mLltDataOut;
    @BindView(R.id.llt_price_out)
    LinearLayout mLltPriceOut;
    @BindView(R.id.llt_shequ_out)
    LinearLayout mLltShequOut;
    /**
     * Shown only when at least one information-pack item is collected, as decided in
     * onMenuListSuccess.
     */
    @BindView(R.id.llt_consultation)
    LinearLayout mRltConsultation;//资讯

    /**
     * Set in initData by casting the host; the popups call its initGrayBg, so they rely on
     * initData having run first.
     */
    private ClassifyActivity classifyActivity;
    /**
     * Followed top-level data entries only; a data chip's integer tag is its index here, so the
     * chips must be rebuilt whenever this list is refilled.
     */
    private List<RecordBean.DataBean> mDataBeans;
    /**
     * Followed top-level price entries; price chip tags index into this list in the same way as
     * for data.
     */
    private List<PriceBean.DataBean> mPriceBeans;
    private NewsMenu mNewsMenu;

    /**
     * All information-pack items from the last menuList response, collected or not; the third part
     * of each chip tag is a position in this full list.
     */
    private List<MenuListBean.InformationPack> mMenu2Beans;
    /**
     * All panel-discussion items from the last menuList response, unfiltered; only collected ones
     * become chips.
     */
    private List<MenuListBean.PanelDiscussion> mMenu2BeansPanel;

    /**
     * When 0, the next data menu response refills the chips; when 1, it opens a popup of child
     * entries. It is set to 1 just before a sub-menu request and reset to 0 by initDatas, so it
     * stays 1 between those points.
     */
    private int dataType = 0;//判断了来自哪一级菜单 0首页，1子菜单
    private int priceType = 0;//判断了来自哪一级菜单 0首页，1子菜单
    /**
     * Set to 1 for a data delete and 2 for a price delete, then read by onDelOneMenuSuccess to
     * pick the reload; community deletes do not change it.
     */
    private int addType;//点击的哪个按钮
    /**
     * Holds the name of the tapped parent entry and becomes the popup title, so it must be set
     * before the sub-menu request or popup.
     */
    private String currentTitle;//点击的放开当前已父标题

    /**
     * Controls whether the delete icons are visible on every chip; it is a boxed Boolean that is
     * unboxed each time the chip builders test it.
     */
    private Boolean editMode = false;//是否处于编辑状态
    private TitleBean mTitleBean;

    @Override
    public void showError(String msg) {
        // Error messages stay silent while ClassifyActivity.isFirst is set; onErrorCode below
        // clears that flag.
        if (!ClassifyActivity.isFirst) {
            showToast(msg);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // While isFirst is set, one error code is swallowed and the flag is cleared, so every
        // later error goes to the base handler and later messages reach showToast.
        if (!ClassifyActivity.isFirst) {
            super.onErrorCode(model);
        } else {
            ClassifyActivity.isFirst = false;
        }
    }

    public MyMenuFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyMenuFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    /**
     * Passes the title through the argument constructor rather than a Bundle, so the value is not
     * restored when the system recreates the fragment.
     */
    public static MyMenuFragment newInstance(TitleBean titleBean) {
        MyMenuFragment menuFragment = new MyMenuFragment(titleBean);
        return menuFragment;
    }

    @Override
    protected MyMenuPresenter createPresenter() {
        return new MyMenuPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_menu;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The fragment itself is registered as the listener for the four section headers;
        // widgetClick in this class has an empty body.
        mTvConsultation.setOnClickListener(this);
        mTvData.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mTvSheQu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The lists are created here, before the first request, because the callbacks and chip
        // builders call clear, size and get on them.
        mDataBeans = new ArrayList<>();
        mPriceBeans = new ArrayList<>();
        mMenu2Beans = new ArrayList<>();
        mMenu2BeansPanel = new ArrayList<>();

        // The host must be a ClassifyActivity, or this cast throws ClassCastException.
        classifyActivity = (ClassifyActivity) getActivity();
        dataType = 0;
        priceType = 0;
        // On first load editMode is still false, so the chips are built without delete icons.
        initDatas(editMode, "");
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Each chip view gets its own instance holding that same view, so view and clicked are always
     * the same view. onClick switches on the clicked id and reads the tag: an int index into
     * mDataBeans or mPriceBeans, or an "action,m_id,index" string for community items.
     */
    private class OnClickListener implements View.OnClickListener {
        private View view;

        public OnClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View clicked) {
            switch (clicked.getId()) {
                case R.id.iv_add_data://去掉本地数据
                    int dataposition = (int) view.getTag();
                    addType = 1;
                    // addType is recorded before the request so onDelOneMenuSuccess knows which
                    // module the delete came from; the second argument, 1, marks a data entry.
                    mPresenter.delOneMenu(mDataBeans.get(dataposition).getCode(), 1);
                    break;
                case R.id.iv_add_price://去掉本地数据
                    int pricepositon = (int) view.getTag();
                    addType = 2;
                    // Same flow as the data delete, with 2 marking a price entry.
                    mPresenter.delOneMenu(mPriceBeans.get(pricepositon).getCode(), 2);
                    break;
                case R.id.iv_add_shequ_child://去掉本地数据
                    // The tag splits into action, m_id and index; only the first two go to the
                    // presenter. For example, "market,7,3" leads to allMenuDel("market", "7"), and
                    // the reload happens in onAllMenuDelSuccess.
                    String shequTag = (String) view.getTag();
                    String[] tagshequ = shequTag.split(",");
                    mPresenter.allMenuDel(tagshequ[0], tagshequ[1]);
                    showLoadingDialog();
                    break;
                case R.id.tv_content_data://数据
                    int datapositon = (int) view.getTag();
                    // A rightFlag entry is a leaf and opens RecordDetailsActivity directly; any
                    // other entry asks for its children, which arrive in
                    // onDataMenuListListSuccess.
                    if (mDataBeans.get(datapositon).isRightFlag()) {
                        //0级菜单
                        Bundle bundle = new Bundle();
                        bundle.putInt("app_newsId", mDataBeans.get(datapositon).getCode());
                        bundle.putString("app_message", mDataBeans.get(datapositon).getName());
                        bundle.putString("app_come_from", "");
                        IntentUtil.getIntent(getActivity(), RecordDetailsActivity.class, bundle);
                    } else {
                        currentTitle = mDataBeans.get(datapositon).getName();
                        // This must be set before the request so that the response opens a popup
                        // instead of replacing the followed chips.
                        dataType = 1;
                        mPresenter.dataMenuList(mDataBeans.get(datapositon).getCode() + "");
                    }
                    break;
                case R.id.tv_content_price://价格
                    int pricePosition = (int) view.getTag();
                    // Same leaf-or-parent split as for data: a leaf opens PriceDetailsActivity,
                    // and a parent sets priceType to 1 and requests its children.
                    if (mPriceBeans.get(pricePosition).isRightFlag()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("app_object_message", null);
                        bundle.putInt("app_newsId", mPriceBeans.get(pricePosition).getCode());
                        bundle.putString("app_message", mPriceBeans.get(pricePosition).getName());
                        bundle.putString("app_come_from", "");
                        IntentUtil.getIntent(getActivity(), PriceDetailsActivity.class, bundle);
                    } else {
                        currentTitle = mPriceBeans.get(pricePosition).getName();
                        priceType = 1;
                        mPresenter.priceMenuList(mPriceBeans.get(pricePosition).getCode() + "");
                    }
                    break;
                case R.id.tv_content_shequ://社区
                    String shequgtag = (String) view.getTag();
                    String[] tagshequg = shequgtag.split(",");
                    // The five actions express, data_express, index_daily, price_info and
                    // prediction_trend open a popup of that entry's items, passing the action as
                    // table name and a block name (empty for express). The remaining listed
                    // actions start a screen directly, and an unlisted action does nothing.
                    if (tagshequg[0].equals("express")) {
                        // The index is the third tag part, the item's position in the full list
                        // its chip was built from, and these branches read it from mMenu2Beans;
                        // for example, "express,9,2" reads mMenu2Beans.get(2).
                        int position = Integer.parseInt(tagshequg[2]);//得到返回的对应值
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), "express", "");

                    } else if (tagshequg[0].equals("data_express")) {
                        int position = Integer.parseInt(tagshequg[2]);//得到返回的对应值
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), "data_express", getString(R.string.app_data_express));

                    } else if (tagshequg[0].equals("index_daily")) {
                        int position = Integer.parseInt(tagshequg[2]);//得到返回的对应值
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), "index_daily", getString(R.string.app_index_daily));

                    } else if (tagshequg[0].equals("price_info")) {
                        int position = Integer.parseInt(tagshequg[2]);//得到返回的对应值
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), "price_info", getString(R.string.app_price_info));

                    } else if (tagshequg[0].equals("prediction_trend")) {
                        int position = Integer.parseInt(tagshequg[2]);//得到返回的对应值
                        currentTitle = mMenu2Beans.get(position).getName();
                        showSheQuPopupWindow(mMenu2Beans.get(position).getItem(), "prediction_trend", getString(R.string.app_prediction_trend));

                    } else if (tagshequg[0].equals("industry_news")) {
                        // industry_news and review open the same IndustryNewsActivity and differ
                        // only in the block_name extra.
                        Bundle bundle = new Bundle();
                        bundle.putString("block_name", getString(R.string.app_industry_news));
                        IntentUtil.getIntent(getActivity(), IndustryNewsActivity.class, bundle);
                    } else if (tagshequg[0].equals("review")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("block_name", getString(R.string.app_review));
                        IntentUtil.getIntent(getActivity(), IndustryNewsActivity.class, bundle);
                    } else if (tagshequg[0].equals("info")) {
                        // These actions open their screens with no extras.
                        IntentUtil.getIntent(getActivity(), TradeInfoActivity.class, null);
                    } else if (tagshequg[0].equals("help")) {
                        IntentUtil.getIntent(getActivity(), SeekHelpActivity.class, null);
                    } else if (tagshequg[0].equals("yellow_page")) {
                        IntentUtil.getIntent(getActivity(), YellowPageActivity.class, null);
                    } else if (tagshequg[0].equals("company")) {
                        IntentUtil.getIntent(getActivity(), CertifiedEnterpriseActivity.class, null);
                    } else if (tagshequg[0].equals("coal_ring")) {
                        IntentUtil.getIntent(getActivity(), CoalRingActivity.class, null);
                    } else if (tagshequg[0].equals("popularity")) {
                        IntentUtil.getIntent(getActivity(), PopularityActivity.class, null);
                    } else if (tagshequg[0].equals("score")) {
                        IntentUtil.getIntent(getActivity(), ReputationListActivity.class, null);
                    } else if (tagshequg[0].equals("cci")) {
                        IntentUtil.getIntent(getActivity(), CciActivity.class, null);
                    } else if (tagshequg[0].equals("market")) {
                        IntentUtil.getIntent(getActivity(), MarketDiscussionActivity.class, null);
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the main thread for each posted LoginBean while the fragment is registered, and
     * reloads all three menus with the current edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        initDatas(editMode, "");
    }

    /**
     * Resets both flags so the responses refill the chips rather than open popups. The three
     * requests are independent, and each callback rebuilds only its own section, so they may
     * complete in any order.
     */
    public void initDatas(Boolean editMode, String keyword) {
        dataType = 0;
        priceType = 0;
        this.editMode = editMode;
        // The argument "0" is the code used here to request the top-level data and price menus.
        mPresenter.dataMenuList("0");
        mPresenter.priceMenuList("0");
        mPresenter.menuList();
    }

    /**
     * Rebuilds all three chip sections from the cached lists without any network request, only
     * toggling the delete icons.
     */
    public void initDelete(Boolean editMode) {
        this.editMode = editMode;
        initDataChildViews(editMode);
        initPriceChildViews(editMode);
        initSheQuChildViews(editMode);
    }

    @Override
    public void onDataMenuListListSuccess(BaseModel<RecordBean> response) {
        // Only isFollow entries are kept. For example, a response of five entries with two
        // followed gives two chips and a visible section; with none followed, the section is set
        // to GONE.
        if (dataType == 0) {//如果等于0，当前为点的一级菜单
            mDataBeans.clear();
            for(int i=0;i<response.getData().getData().size();i++){
                if (response.getData().getData().get(i).isFollow()){
                    mDataBeans.add(response.getData().getData().get(i));
                }
            }
            if (mDataBeans.size() > 0) {
                mLltDataOut.setVisibility(View.VISIBLE);
            } else {
                mLltDataOut.setVisibility(View.GONE);
            }
            initDataChildViews(editMode);
        } else {
            // In sub-menu mode, the full child list goes to the popup unfiltered, and the followed
            // chips are left untouched.
            showDataPopupWindow(response.getData().getData());
        }
    }

    @Override
    public void onPriceMenuListSuccess(BaseModel<PriceBean> response) {
        // The same follow filter and visibility rule as for data, applied to price entries.
        if (priceType == 0) {//如果等于0，当前为点的一级菜单
            mPriceBeans.clear();
            for(int i=0;i<response.getData().getData().size();i++){
                if (response.getData().getData().get(i).isFollow()){
                    mPriceBeans.add(response.getData().getData().get(i));
                }
            }
            if (mPriceBeans.size() > 0) {
                mLltPriceOut.setVisibility(View.VISIBLE);
            } else {
                mLltPriceOut.setVisibility(View.GONE);
            }
            initPriceChildViews(editMode);
        } else {
            showPricePopupWindow(response.getData().getData());
        }
    }

    @Override
    public void onDelOneMenuSuccess(BaseModel<Object> response) {
        // The server's message is shown for every successful delete, whatever addType is.
        showToast(response.getErrmsg());
        // Both cases reset their flag and reload every menu, since initDatas resets both flags
        // anyway. Any other value, including the initial 0, only shows the toast.
        switch (addType) {//来自哪个模块
            case 1:
                dataType = 0;
                initDatas(editMode, "");
                break;
            case 2:
                priceType = 0;
                initDatas(editMode, "");
                break;
            default:
                break;
        }
    }

    //社区菜单
    @Override
    public void onMenuListSuccess(BaseModel<MenuListBean> response) {
        // Both lists are replaced whole and unfiltered; filtering by is_collection happens later,
        // when the chips are built.
        mMenu2Beans.clear();
        mMenu2BeansPanel.clear();
        mMenu2Beans.addAll(response.getData().getInformationPack());
        mMenu2BeansPanel.addAll(response.getData().getPanelDiscussion());
        // num counts the collected panel items, but only whether it is above zero is used.
        int num = 0;
        for (int i = 0; i < mMenu2BeansPanel.size(); i++) {
            if (mMenu2BeansPanel.get(i).getIs_collection()==1) {
                num++;
            }
        }
        if (num > 0) {
            mLltShequOut.setVisibility(View.VISIBLE);
        } else {
            mLltShequOut.setVisibility(View.GONE);
        }

        // num2 acts as a flag that becomes 1 as soon as any information item is collected.
        int num2 = 0;
        for (int i = 0; i < mMenu2Beans.size(); i++) {
            if (mMenu2Beans.get(i).getIs_collection()==1) {
                num2 = 1;
            }
        }
        if (num2==1) {
            mRltConsultation.setVisibility(View.VISIBLE);
        } else {
            mRltConsultation.setVisibility(View.GONE);
        }

        // The chips are rebuilt after both visibility checks, using the current edit mode.
        initSheQuChildViews(editMode);
    }

    /**
     * 社区资讯
     *
     * @param canDelete
     */
    private void initSheQuChildViews(Boolean canDelete) {
        // Both layouts are cleared first so that repeated calls from reloads or initDelete do not
        // duplicate chips.
        mFlowlayoutShequ.removeAllViews();
        mFlowlayoutConsultation.removeAllViews();
        // Every item is inflated and tagged, but only collected ones are added, so the tag index
        // is a position in the full list, not among visible chips. For example, if only item 2 is
        // collected, the one chip's tag ends in ",2".
        for (int i = 0; i < mMenu2BeansPanel.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_shequhd, null);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_shequ);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_shequ_child);
            mIvAdd.setImageResource(R.mipmap.guanbi);
            // The delete icon is visible only in edit mode; the same rule applies to the
            // information chips below.
            if (canDelete) {
                mIvAdd.setVisibility(View.VISIBLE);
            } else {
                mIvAdd.setVisibility(View.GONE);
            }
            // The icon and text carry the same tag, so a delete and an open read the same action
            // and id.
            mIvAdd.setTag(mMenu2BeansPanel.get(i).getAction()+","+mMenu2BeansPanel.get(i).getM_id()+","+i);
            mTvContent.setTag(mMenu2BeansPanel.get(i).getAction()+","+mMenu2BeansPanel.get(i).getM_id()+","+i);
            mTvContent.setText(mMenu2BeansPanel.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            if (mMenu2BeansPanel.get(i).getIs_collection()==1) {
                mFlowlayoutShequ.addView(view);
            }
        }

        // Same build for information items into the consultation layout, with tags indexing
        // mMenu2Beans.
        for (int i = 0; i < mMenu2Beans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_shequhd, null);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_shequ);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_shequ_child);
            mIvAdd.setImageResource(R.mipmap.guanbi);
            if (canDelete) {
                mIvAdd.setVisibility(View.VISIBLE);
            } else {
                mIvAdd.setVisibility(View.GONE);
            }
            mIvAdd.setTag(mMenu2Beans.get(i).getAction()+","+mMenu2Beans.get(i).getM_id()+","+i);
            mTvContent.setTag(mMenu2Beans.get(i).getAction()+","+mMenu2Beans.get(i).getM_id()+","+i);
            mTvContent.setText(mMenu2Beans.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            if (mMenu2Beans.get(i).getIs_collection()==1) {
                mFlowlayoutConsultation.addView(view);
            }
        }
    }

    @Override
    public void onAllMenuDelSuccess(BaseModel<Object> response) {
        // After a community delete, every menu is reloaded and the loading dialog is shown again
        // once the requests are issued.
        showToast(response.getErrmsg());
        initDatas(editMode, "");
        showLoadingDialog();
    }

    //数据二级菜单
    private void initDataChildViews(Boolean canDelete) {
        // The layout is cleared before rebuilding; every followed entry gets a chip, with no
        // further filter.
        mFlowlayoutData.removeAllViews();
        for (int i = 0; i < mDataBeans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flow_label_data, null);
            RelativeLayout mRltLayout = (RelativeLayout) view.findViewById(R.id.rlt_layout);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_data);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_data);
            mIvAdd.setImageResource(R.mipmap.guanbi);
            // isNode only picks the orange or gray background; in both branches the delete icon's
            // visibility depends on canDelete alone.
            if (mDataBeans.get(i).isNode()) {
                //已经添加
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_orange);
                if (canDelete) {
                    mIvAdd.setVisibility(View.VISIBLE);
                } else {
                    mIvAdd.setVisibility(View.GONE);
                }
            } else {
                //未添加
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_gray);
                if (canDelete) {
                    mIvAdd.setVisibility(View.VISIBLE);
                } else {
                    mIvAdd.setVisibility(View.GONE);
                }
            }
            // Both views are tagged with the index into mDataBeans, which OnClickListener reads
            // back to find the entry.
            mTvContent.setTag(i);
            mIvAdd.setTag(i);
            mTvContent.setText(mDataBeans.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            mFlowlayoutData.addView(view);
        }
    }

    //价格二级菜单
    private void initPriceChildViews(Boolean canDelete) {
        // Same build as for data chips, over mPriceBeans, with the price layout and view ids.
        mFlowlayoutPrice.removeAllViews();
        for (int i = 0; i < mPriceBeans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flow_label_price, null);
            RelativeLayout mRltLayout = (RelativeLayout) view.findViewById(R.id.rlt_layout);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content_price);
            ImageView mIvAdd = (ImageView) view.findViewById(R.id.iv_add_price);
            mIvAdd.setImageResource(R.mipmap.guanbi);
            if (mPriceBeans.get(i).isNode()) {
                //已经添加
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_orange);
                if (canDelete) {
                    mIvAdd.setVisibility(View.VISIBLE);
                } else {
                    mIvAdd.setVisibility(View.GONE);
                }
            } else {
                //未添加
                mRltLayout.setBackgroundResource(R.drawable.bg_layout_gray);
                if (canDelete) {
                    mIvAdd.setVisibility(View.VISIBLE);
                } else {
                    mIvAdd.setVisibility(View.GONE);
                }
            }
            // Index into mPriceBeans, read back by the click listener for opening or deleting.
            mTvContent.setTag(i);
            mIvAdd.setTag(i);
            mTvContent.setText(mPriceBeans.get(i).getName());
            mTvContent.setOnClickListener(new OnClickListener(mTvContent));
            mIvAdd.setOnClickListener(new OnClickListener(mIvAdd));
            mFlowlayoutPrice.addView(view);
        }
    }

    //数据
    private void showDataPopupWindow(List<RecordBean.DataBean> mChildDataBeans) {
        // Builds a full-width, content-height bottom popup listing the child data entries, titled
        // with currentTitle. A tap opens that child's record details and dismisses the popup.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_price, null);
        final PopupWindow popWindow = new PopupWindow(popView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // The second setFocusable call is the one that takes effect, so the popup is focusable.
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopRecordAdapter adapter = new BottomToTopRecordAdapter(getActivity(), mChildDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                // Here, position indexes the child list that was handed to the adapter, not
                // mDataBeans.
                bundle.putInt("app_newsId", mChildDataBeans.get(position).getCode());
                bundle.putString("app_message", mChildDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntent(getActivity(), RecordDetailsActivity.class, bundle);
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        // The host's gray background is turned on before showing and turned off in onDismiss, so
        // it is restored however the popup closes, including the dismiss after an item tap.
        classifyActivity.initGrayBg(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                classifyActivity.initGrayBg(false);
            }
        });
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //价格
    private void showPricePopupWindow(List<PriceBean.DataBean> mChildDataBeans) {
        // Same popup as for data, but its items open PriceDetailsActivity together with the whole
        // child list.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_price, null);
        final PopupWindow popWindow = new PopupWindow(popView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopPriceAdapter adapter = new BottomToTopPriceAdapter(getActivity(), mChildDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped item is marked checked before the whole list is passed on, so the
                // details screen receives the siblings along with which one was chosen; the flag
                // stays set on this list object.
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

    //社区
    private void showSheQuPopupWindow(List<MenuListBean.InformationPack.ItemBean> mDataBeans, String table_name, String block_name) {
        // The parameter mDataBeans shadows the field of the same name, so inside this method it
        // means the popup's item list. table_name and block_name are captured by the item listener
        // below.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_shequ, null);
        final PopupWindow popWindow = new PopupWindow(popView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopSudiAdapter adapter = new BottomToTopSudiAdapter(getActivity(), mDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                // express opens ExpressDActivity with the item's m_id as a string app_newsId. The
                // other four actions open DataExpressDActivity with block_id, block_name and the
                // action as table_name.
                if (table_name.equals("express")) {
                    bundle.putString("app_newsId", mDataBeans.get(position).getM_id() + "");
                    IntentUtil.getIntentWithDestoryActivity(getActivity(), ExpressDActivity.class, bundle);
                } else {
                    bundle.putString("block_id", mDataBeans.get(position).getM_id() + "");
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, which limits delivery of login
        // events to the fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check limits unregister to a subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
