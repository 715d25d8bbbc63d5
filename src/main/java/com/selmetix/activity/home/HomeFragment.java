/*
 * Shows the home screen as one list view, whose header holds an image banner and a two-page
 * ViewPager of shortcut tiles, above a paged news list loaded through the presenter. The current
 * language from AppUMS picks the list source: "en" uses informationList with InfoMationAdapter
 * over mBeanList, and any other value uses unityList with HomeUnityListAdapter over mDataBeans.
 * Pull-to-refresh resets mIndex to the base page, load-more increments it, and the error callbacks
 * undo that increment. Each first-page success also requests the banner pictures, and that
 * callback rebuilds the banner. Clicks on tiles, list rows and banner images open other activities
 * with Bundle extras.
 */
package com.selmetix.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.consult.list.InformationBean;
import com.selmetix.activity.consult.list.InformationPresenter;
import com.selmetix.activity.consult.list.InformationView;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.activity.home.interaction.cci.CciActivity;
import com.selmetix.activity.home.interaction.coalfor.TradeInfoActivity;
import com.selmetix.activity.home.interaction.coalring.CoalRingActivity;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.industry.IndustryNewsActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.popularity.PopularityActivity;
import com.selmetix.activity.home.interaction.reputation.ReputationListActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.adapter.HomeUnityListAdapter;
import com.selmetix.adapter.InfoMationAdapter;
import com.selmetix.adapter.MyHomeViewPagerAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.ChangeLanguageHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.StringUtils;
import com.selmetix.view.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * description:首页fragment
 */

public class HomeFragment extends BaseFragment<InformationPresenter> implements InformationView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, OnBannerListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_lang)
    TextView mTvLang;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Banner, ViewPager and dot row live in the list header and are looked up in initHead, so they
     * are null until it runs.
     */
    private Banner mBanner;
    private ViewPager mViewPager;
    private List<View> views;
    private View view1, view2;
    private LinearLayout mLlDot;
    private LayoutInflater inflater;
    private MyHomeViewPagerAdapter mHomeAdapter;
    /**
     * Index of the tile page whose dot is currently highlighted; onPageSelected uses it to reset
     * the old dot before marking the new one.
     */
    private int curIndex = 0;

    private LinearLayout mLltExpress, mLltCci, mLltMarket, mLltInfo;
    private LinearLayout mLltHelp, mLltYellowPage, mLltPopularityList, mLltCoalRing, mLltCreditStick;
    private LinearLayout mLltData, mLltIndex, mLltPriceInfo, mLltIndustry, mLltTrend, mLltZyReview;
    private List<String> mStrings;
    /**
     * Banner entries kept in the same order as mStrings, so a banner click position indexes both
     * lists alike.
     */
    private List<HomePictureBean.DataBean> mPictureBean;
    private List<InformationBean.DataBean> mBeanList;
    private InfoMationAdapter mAdapter;
    private List<UnityBean.DataBean> mDataBeans;
    private HomeUnityListAdapter mHomeUnityListAdapter;
    /**
     * Block id and news id stored by onItemClick for an express row and read later by
     * onCheckNodeSuccess.
     */
    private String blockId = "";
    private String newsId = "";

    /**
     * Page number of the last list request; it starts at the base index and is moved by onRefresh,
     * onLoadMore and rollBackLoadMore.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * When true, the next onResume starts an automatic refresh; it is set after initData and after
     * a list row opens a detail screen.
     */
    private Boolean needRef = false;
    /**
     * True only while a load-more request is pending, so a failure knows whether mIndex was
     * advanced and must be stepped back.
     */
    private boolean mLoadingMore = false;

    /**
     * Banner image loader: the banner paths are the image URL strings from mStrings, hence the
     * String cast, and FIT_XY stretches each image to fill its slot.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    public static HomeFragment newInstance() {
        HomeFragment nxFragment = new HomeFragment();
        return nxFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed load-more must restore the page number, otherwise the next load-more would skip
        // a page; the refresh indicator is closed in either case.
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Undoes the increment made by onLoadMore. Example: after pages base and base+1 load, a
     * failing request for base+2 sets mIndex back to base+1, so the next load-more asks for base+2
     * again. A failed refresh leaves mIndex at the base index.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex -= 1;
        }
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Search field, category text and language text share the click handler with the header
        // tiles.
        mEtKeyword.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvLang.setOnClickListener(this);
        // With touch focus disabled, tapping the search field acts as a click that opens the
        // search screen instead of taking focus.
        mEtKeyword.setFocusableInTouchMode(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The button shows the language the user can switch to, not the current one.
        if (AppUMS.getmLanguage().equals("en"))
            mTvLang.setText("Zh");
        else
            mTvLang.setText("En");

        // initHead must come first: setOvalLayout reads the views list and inflater it sets up.
        initHead();

        setOvalLayout();

        mStrings = new ArrayList<>();
        mPictureBean = new ArrayList<>();

        mBeanList = new ArrayList<>();
        mDataBeans = new ArrayList<>();

        // Only the adapter for the current language is created; getData and the success callbacks
        // follow the same language test, so each list is used with its own adapter.
        if (AppUMS.getmLanguage().equals("en")) {
            mAdapter = new InfoMationAdapter(getActivity(), mBeanList, R.layout.item_info_mation);
            mListView.setAdapter(mAdapter);
        } else {
            mHomeUnityListAdapter = new HomeUnityListAdapter(getActivity(), mDataBeans, R.layout.item_info_mation);
            mListView.setAdapter(mHomeUnityListAdapter);
        }

        mListView.setOnItemClickListener(this);
        // The first list load is deferred to onResume through this flag.
        needRef = true;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before autoRefresh makes each request refresh the list exactly once;
        // autoRefresh leads into onRefresh.
        if (needRef) {
            needRef = false;
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Adds the header layout to the list, which shifts every data row down by one position (see
     * onItemClick), then inflates the two tile pages, gives them to the ViewPager and wires each
     * tile to the click handler. Both pages are kept alive by the offscreen limit of 2.
     */
    private void initHead() {

        View mHead = View.inflate(getActivity(), R.layout.view_home_title, null);

        mListView.addHeaderView(mHead);

        mBanner = mHead.findViewById(R.id.banner);
        mViewPager = mHead.findViewById(R.id.view_pager);
        mLlDot = mHead.findViewById(R.id.ll_dot);

        views = new ArrayList<>();
        inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.view_home_viewpager_title_one, null);
        view2 = inflater.inflate(R.layout.view_home_viewpager_title_two, null);

        views.add(view1);
        views.add(view2);

        mHomeAdapter = new MyHomeViewPagerAdapter(views);
        mViewPager.setAdapter(mHomeAdapter);
        mViewPager.setCurrentItem(curIndex);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);

        // The first page holds the express, CCI, market and info tiles together with the six data
        // tiles further down; the second page holds the five community tiles.
        mLltExpress = view1.findViewById(R.id.llt_express);
        mLltCci = view1.findViewById(R.id.llt_cci);
        mLltMarket = view1.findViewById(R.id.llt_market);
        mLltInfo = view1.findViewById(R.id.llt_info);

        mLltHelp = view2.findViewById(R.id.llt_help);
        mLltYellowPage = view2.findViewById(R.id.llt_yellow_page);
        mLltPopularityList = view2.findViewById(R.id.llt_popularity_list);
        mLltCoalRing = view2.findViewById(R.id.llt_coal_ring);
        mLltCreditStick = view2.findViewById(R.id.llt_credit_stick);

        mLltData = view1.findViewById(R.id.llt_data);
        mLltIndex = view1.findViewById(R.id.llt_index);
        mLltPriceInfo = view1.findViewById(R.id.llt_price_info);
        mLltIndustry = view1.findViewById(R.id.llt_industry);
        mLltZyReview = view1.findViewById(R.id.llt_zyReview);
        mLltTrend = view1.findViewById(R.id.llt_trend);

        mLltExpress.setOnClickListener(this);
        mLltCci.setOnClickListener(this);
        mLltMarket.setOnClickListener(this);
        mLltInfo.setOnClickListener(this);

        mLltHelp.setOnClickListener(this);
        mLltYellowPage.setOnClickListener(this);
        mLltPopularityList.setOnClickListener(this);
        mLltCoalRing.setOnClickListener(this);
        mLltCreditStick.setOnClickListener(this);

        mLltData.setOnClickListener(this);
        mLltIndex.setOnClickListener(this);
        mLltPriceInfo.setOnClickListener(this);
        mLltIndustry.setOnClickListener(this);
        mLltZyReview.setOnClickListener(this);
        mLltTrend.setOnClickListener(this);
    }

    /**
     * Rebuilt on every banner data arrival: sets the current mStrings as images, uses the Glide
     * loader, a depth-page transition and a 3500 ms auto-play delay, and routes clicks to
     * OnBannerClick.
     */
    private void initBanner() {
        mBanner.setBannerStyle(1);

        mBanner.setImageLoader(new GlideImageLoader());

        mBanner.setImages(mStrings);

        mBanner.setBannerAnimation(Transformer.DepthPage);

        mBanner.isAutoPlay(true);

        mBanner.setDelayTime(3500);

        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Dispatches clicks by view id: search, category, language switch and each header tile open
     * their activity.
     */
    @Override
    public void widgetClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            //搜索
            case R.id.et_keyword:
                IntentUtil.getIntent(getActivity(), SearchHomeActivity.class, null);
                break;
            //分类
            case R.id.tv_right:
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
            //切换语言
            case R.id.tv_lang:
                // Toggles between "en" and "zh"; any current value other than "en" switches to
                // "en".
                if (AppUMS.getmLanguage().equals("en"))
                    ChangeLanguageHelper.setLanguage(getActivity().getApplicationContext(), "zh");
                else
                    ChangeLanguageHelper.setLanguage(getActivity().getApplicationContext(), "en");
                break;

            //----------------------------VIEWPAGER1------------------------------------
            //快讯
            case R.id.llt_express:
                IntentUtil.getIntent(getActivity(), ExpressActivity.class, null);
                break;
            //cci
            case R.id.llt_cci:
                IntentUtil.getIntent(getActivity(), CciActivity.class, null);
                break;
            //市场行情
            case R.id.llt_market:
                IntentUtil.getIntent(getActivity(), MarketDiscussionActivity.class, null);
                break;
            //资讯
            case R.id.llt_info:
                IntentUtil.getIntent(getActivity(), TradeInfoActivity.class, null);
                break;
            //----------------------------VIEWPAGER2------------------------------------
            //求助
            case R.id.llt_help:
                IntentUtil.getIntent(getActivity(), SeekHelpActivity.class, null);
                break;
            //黄页
            case R.id.llt_yellow_page:
                IntentUtil.getIntent(getActivity(), YellowPageActivity.class, null);
                break;
            //人气榜
            case R.id.llt_popularity_list:
                IntentUtil.getIntent(getActivity(), PopularityActivity.class, null);
                break;
            //煤圈
            case R.id.llt_coal_ring:
                IntentUtil.getIntent(getActivity(), CoalRingActivity.class, null);
                break;
            //信用栈
            case R.id.llt_credit_stick:
                IntentUtil.getIntent(getActivity(), ReputationListActivity.class, null);
                break;

            //-----------------交易数据--------------行业动态-----
            //交易数据
            case R.id.llt_data:
                // The four data tiles all open DataExpressActivity and differ only in the
                // block_name title and the table_name key that selects the data set.
                bundle = new Bundle();
                bundle.putString("block_name", getString(R.string.app_data_express));
                bundle.putString("table_name", "data_express");
                IntentUtil.getIntent(getActivity(), DataExpressActivity.class, bundle);
                break;
            //指数行情
            case R.id.llt_index:
                bundle = new Bundle();
                bundle.putString("block_name", getString(R.string.app_index_daily));
                bundle.putString("table_name", "index_daily");
                IntentUtil.getIntent(getActivity(), DataExpressActivity.class, bundle);
                break;
            //价格指数
            case R.id.llt_price_info:
                bundle = new Bundle();
                bundle.putString("block_name", getString(R.string.app_price_info));
                bundle.putString("table_name", "price_info");
                IntentUtil.getIntent(getActivity(), DataExpressActivity.class, bundle);
                break;
            //煤炭动态
            case R.id.llt_industry:
                // Industry and review tiles share IndustryNewsActivity and pass only a block_name.
                bundle = new Bundle();
                bundle.putString("block_name", getString(R.string.app_industry_news));
                IntentUtil.getIntent(getActivity(), IndustryNewsActivity.class, bundle);
                break;
            //评论
            case R.id.llt_zyReview:
                bundle = new Bundle();
                bundle.putString("block_name", getString(R.string.app_review));
                IntentUtil.getIntent(getActivity(), IndustryNewsActivity.class, bundle);
                break;
            //预测趋势
            case R.id.llt_trend:
                bundle = new Bundle();
                bundle.putString("block_name", getString(R.string.app_prediction_trend));
                bundle.putString("table_name", "prediction_trend");
                IntentUtil.getIntent(getActivity(), DataExpressActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the English list: a first-page result clears old rows, requests banner pictures and
     * shows the empty view if no rows came back; an empty page at any index marks the end of
     * loading. Rows are then appended, the pending load-more flag is cleared and the refresh
     * indicator closed.
     */
    @Override
    public void onInformationSuccess(BaseModel<InformationBean> model) {
        //第一页清空数据
        if (mIndex == BaseContent.baseIndex) {
            //获取焦点图
            mPresenter.forcusGraphInfo();
            mBeanList.clear();

            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (model.getData().getData().size() < 1)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mBeanList.addAll(model.getData().getData());
        mAdapter.notifyDataSetChanged();
        mLoadingMore = false;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    //获取焦点图成功回调
    @Override
    public void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> model) {
        // Both lists are rebuilt from the same response so banner index i maps to picture entry i
        // when clicked.
        mPictureBean.clear();
        mPictureBean.addAll(model.getData().getData());
        mStrings.clear();
        for (int i = 0; i < model.getData().getData().size(); i++) {
            mStrings.add(model.getData().getData().get(i).getImgurl());
        }
        initBanner();
    }

    //接口成功回调
    @Override
    public void onUnityListSuccess(BaseModel<UnityBean> model) {
        //第一页清空数据
        if (mIndex == BaseContent.baseIndex) {
            //获取焦点图
            mPresenter.forcusGraphInfo();
            mDataBeans.clear();

            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (model.getData().getData().size() < 1)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mDataBeans.addAll(model.getData().getData());
        mHomeUnityListAdapter.notifyDataSetChanged();
        mLoadingMore = false;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> model) {
        // Opens the VIP express detail with the newsId and blockId last stored by onItemClick.
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        IntentUtil.getIntent(mContext, VipExpressDetailsActivity.class, bundle);
    }

    @Override
    public void onSetFocusClickSuccess(BaseModel<Object> model) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refreshing always restarts from the base page and cancels any pending load-more
        // rollback.
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        getData(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex += 1;
        mLoadingMore = true;
        getData(mIndex);
    }

    /**
     * The parameter shadows the field; callers pass mIndex, and the language picks which presenter
     * request runs.
     */
    private void getData(int mIndex) {
        if (AppUMS.getmLanguage().equals("en"))
            mPresenter.informationList("", mIndex, BaseContent.basePageSize);
        else
            mPresenter.unityList(mIndex, BaseContent.basePageSize);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the banner/tile header, so data rows start at 1 and are read at position -
        // 1.
        if (position < 1)
            return;
        if (AppUMS.getmLanguage().equals("en")) {
            if (mBeanList.size() > 0) {
                // Requests a refresh when the user returns from the detail screen.
                needRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", mBeanList.get(position - 1).getId());
                bundle.putString("app_message", mBeanList.get(position - 1).getRights());
                bundle.putString("category", mBeanList.get(position - 1).getCategory_id() + "");
                // Category ids 1 and 2 are labelled as industry news; any other id is labelled as
                // review.
                if ((mBeanList.get(position - 1).getCategory_id() != 1) && (mBeanList.get(position - 1).getCategory_id() != 2)) {
                    bundle.putString("app_object_message", getString(R.string.app_review));
                } else {
                    bundle.putString("app_object_message", getString(R.string.app_industry_news));
                }
                IntentUtil.getIntent(mContext, ConsultDetailActivity.class, bundle);
            }
        } else {
            if (mDataBeans.size() > 0) {
                needRef = true;
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", mDataBeans.get(position - 1).getId() + "");

                // Routing by row type: "express" goes to the ordinary or VIP express detail
                // depending on express_block_vip being "0", "market" goes to the market detail,
                // and any other type goes to a data detail.
                if (StringUtils.equals("express", mDataBeans.get(position - 1).getType())) {
                    blockId = mDataBeans.get(position - 1).getBlock_id() + "";

                    bundle.putString("app_object_message", blockId);

                    // Only the VIP branch records newsId, which onCheckNodeSuccess later reads.
                    if (StringUtils.equals("0", mDataBeans.get(position - 1).getExpress_block_vip())) {
                        IntentUtil.getIntent(mContext, ExpressDetailsActivity.class, bundle);
                    } else {
                        newsId = mDataBeans.get(position - 1).getId() + "";
                        IntentUtil.getIntent(getActivity(), VipExpressDetailsActivity.class, bundle);
                    }

                } else if (StringUtils.equals("market", mDataBeans.get(position - 1).getType())) {
                    IntentUtil.getIntent(mContext, MarketDiscussionDetailsActivity.class, bundle);
                } else {
                    // For the data types the table_name and block_name match the data tiles in
                    // widgetClick; an unlisted type passes only block_id and app_newsId.
                    bundle.putString("block_id", mDataBeans.get(position - 1).getBlock_id());

                    if (StringUtils.equals("data_express", mDataBeans.get(position - 1).getType())) {
                        bundle.putString("table_name", "data_express");
                        bundle.putString("block_name", getString(R.string.app_data_express));
                    } else if (StringUtils.equals("index_daily", mDataBeans.get(position - 1).getType())) {
                        bundle.putString("table_name", "index_daily");
                        bundle.putString("block_name", getString(R.string.app_index_daily));
                    } else if (StringUtils.equals("price_info", mDataBeans.get(position - 1).getType())) {
                        bundle.putString("table_name", "price_info");
                        bundle.putString("block_name", getString(R.string.app_price_info));
                    } else if (StringUtils.equals("prediction_trend", mDataBeans.get(position - 1).getType())) {
                        bundle.putString("table_name", "prediction_trend");
                        bundle.putString("block_name", getString(R.string.app_prediction_trend));
                    }

                    // is_encry equal to 1 selects the VIP data detail; any other value opens the
                    // ordinary one.
                    if (mDataBeans.get(position - 1).getIs_encry() == 1) {
                        IntentUtil.getIntent(getActivity(), VipDataExpressDetailsActivity.class, bundle);
                    } else {
                        IntentUtil.getIntent(getActivity(), DataExpressDetailsActivity.class, bundle);
                    }
                }
            }
        }
    }

    //BANNER监听
    @Override
    public void OnBannerClick(int position) {
        // Reports the click with the picture's position value, then opens the picture's resource
        // URL in the web view.
        mPresenter.setFocusClick(mPictureBean.get(position).getPosition());
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", mPictureBean.get(position).getResourceurl());
        bundle.putString("app_message", "");
        bundle.putString("app_object_message", "");
        IntentUtil.getIntentWithDestoryActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //ViewPager监听
    @Override
    public void onPageSelected(int position) {
        // Moves the highlight: the previously selected dot returns to normal before the new page's
        // dot is marked.
        mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
        mLlDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        curIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置圆点
     */
    public void setOvalLayout() {
        // One dot per tile page, two here, and the first is highlighted to match curIndex 0.
        // Requires initHead to have filled views and set inflater.
        for (int i = 0; i < views.size(); i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        mLlDot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);
    }


    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }


}
