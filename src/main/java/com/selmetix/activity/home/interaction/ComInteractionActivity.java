/*
 * Shows the community interaction home screen: a ListView whose header holds an image banner and
 * shortcut entries, fed page by page through a presenter and a pull-to-refresh layout. Opening the
 * screen sets a refresh flag that onResume turns into an automatic refresh. onRefresh loads the
 * banner and calls getDatas, which for a logged-in user first fetches the info-check state and
 * only then the list page, while a guest goes straight to the list. Presenter callbacks fill the
 * list, the banner data and the paging flags, and the error callbacks undo a pending load-more.
 * Item clicks route by item type to detail screens, a purchase dialog or a node check, and set the
 * refresh flag so that coming back reloads from the first page.
 */
package com.selmetix.activity.home.interaction;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.cci.CciActivity;
import com.selmetix.activity.home.interaction.cci.CciBean;
import com.selmetix.activity.home.interaction.cci.InfoCheckBean;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.TradeInfoActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalring.CoalRingActivity;
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.popularity.PopularityActivity;
import com.selmetix.activity.home.interaction.reputation.ReputationListActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.ComInteractionAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.view.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the list's item click listener, the refresh layout's refresh and
 * load-more listener, and the banner's click listener, all on the same instance.
 */
public class ComInteractionActivity extends BaseActivity<ComInteractionPresenter> implements ComInteractionView, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener,OnBannerListener {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.llt_home_page)
    LinearLayout mLltHomePage;
    @BindView(R.id.llt_record)
    LinearLayout mLltRecord;
    @BindView(R.id.llt_price)
    LinearLayout mLltPrice;
    @BindView(R.id.llt_mine)
    LinearLayout mLltMine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llt_bottom)
    LinearLayout mLltBottom;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    private LinearLayout mLltExpress;
    private LinearLayout mLltCreditStick;
    private LinearLayout mLltPopularityList;
    private LinearLayout mLltCCI;
    private LinearLayout mLltSeekHelp;
    private LinearLayout mLltMarketDiscussion;
    private LinearLayout mLltCoalDemand;
    private LinearLayout mLltYellowPage;
    private LinearLayout mLltCoalRing;

    private Banner mBanner;
    /**
     * Page number sent to unityAllList. Refresh resets it to BaseContent.baseIndex, load-more
     * increments it, and a failed load-more decrements it again.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * True only while a load-more request is pending, so that an error knows whether mIndex has to
     * be stepped back.
     */
    private boolean isLoadingMore = false;
    private ComInteractionAdapter mComInteractionAdapter;
    private List<UnityBean.DataBean> mDataBeans;
    /**
     * Set when the screen is first built and whenever an item opens another screen; onResume
     * consumes it to refresh from the first page.
     */
    private Boolean isNeesRefrenish = false;
    /**
     * Whether the user may open CCI items directly. It is pushed into the adapter and read in
     * onItemClick; while it is false, a CCI click asks for the purchase offers instead.
     */
    private Boolean isInfoCheck = false;
    /**
     * Status value from the last info-check response; 3 lets CCI items open without the time
     * comparison.
     */
    private int status = 0;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    private List<String> mStrings;
    /**
     * Kept parallel to mStrings, so a banner position indexes both the image URL and the click
     * target.
     */
    private List<HomePictureBean.DataBean> mPictureBean;
    /**
     * Timestamp strings parsed with Long.valueOf in onItemClick. They stay "0" until an info-check
     * response reports a registration.
     */
    private String startTime = "0";
    private String endTime = "0";
    private boolean isType;
    /**
     * Set by onIsLoginSuccess; getDatas reads whatever value it holds when called.
     */
    private boolean isLogin;

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Undoes the page step before the refresh indicator is closed, so the next load-more asks
        // for the same page again.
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
     * Returns the page index to the last loaded page when a load-more request did not complete.
     */
    private void rollBackLoadMore() {
        // Only a load-more moves the index forward, so a failed refresh leaves mIndex at the first
        // page. For example, load-more raises mIndex from base to base+1, and a failure brings it
        // back to base.
        if (isLoadingMore) {
            isLoadingMore = false;
            mIndex--;
        }
    }

    @Override
    protected ComInteractionPresenter createPresenter() {
        return new ComInteractionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_intration;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvBack.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mEtKeyword.setOnClickListener(this);
        // With touch focus disabled, a tap on the keyword field reaches widgetClick and opens the
        // search screen instead of starting text entry.
        mEtKeyword.setFocusableInTouchMode(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mLltHomePage.setOnClickListener(this);
        mLltRecord.setOnClickListener(this);
        mLltPrice.setOnClickListener(this);
        mLltMine.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The header is added before setAdapter below, the order that older ListView versions
        // require; it also moves every data row down by one position.
        initHead();
        mPictureBean = new ArrayList<>();
        mStrings = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        // The adapter starts with isInfoCheck false and is updated later through updataInfoCheck
        // when an info-check response arrives.
        mComInteractionAdapter = new ComInteractionAdapter(this, mDataBeans, R.layout.item_interation,isInfoCheck);
        mListView.setAdapter(mComInteractionAdapter);
        mListView.setOnItemClickListener(this);
        // Makes the first onResume run an automatic refresh, which triggers onRefresh and
        // therefore the first data load.
        isNeesRefrenish = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so the screen reloads once per return rather than
        // on every resume.
        if (isNeesRefrenish) {
            isNeesRefrenish = false;
            mIndex = BaseContent.baseIndex;
            mRefreshLayout.autoRefresh();
        }
        // The login check runs on every resume, but its result arrives asynchronously, so a
        // refresh started just above reads the isLogin value from before this check.
        mPresenter.isLogin();
    }

    /**
     * The banner feeds each entry of mStrings to this loader; path is cast to String, so the
     * banner image list must hold only strings.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY, set just above, stretches the loaded image to fill the banner slot.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    private void initHead() {
        View mHead = View.inflate(this, R.layout.view_com_title, null);
        mListView.addHeaderView(mHead);
        mBanner = (Banner) mHead.findViewById(R.id.banner);
        mLltExpress = (LinearLayout) mHead.findViewById(R.id.llt_express);
        mLltCreditStick = (LinearLayout) mHead.findViewById(R.id.llt_credit_stick);
        mLltPopularityList = (LinearLayout) mHead.findViewById(R.id.llt_popularity_list);
        mLltCCI = (LinearLayout) mHead.findViewById(R.id.llt_cci);
        mLltSeekHelp = (LinearLayout) mHead.findViewById(R.id.llt_seek_help);
        mLltMarketDiscussion = (LinearLayout) mHead.findViewById(R.id.llt_market_discussion);
        mLltCoalDemand = (LinearLayout) mHead.findViewById(R.id.llt_coal_demand);
        mLltYellowPage = (LinearLayout) mHead.findViewById(R.id.llt_yellow_page);
        mLltCoalRing = (LinearLayout) mHead.findViewById(R.id.llt_coal_ring);
        mLltExpress.setOnClickListener(this);
        mLltCreditStick.setOnClickListener(this);
        mLltPopularityList.setOnClickListener(this);
        mLltSeekHelp.setOnClickListener(this);
        mLltMarketDiscussion.setOnClickListener(this);
        mLltCoalDemand.setOnClickListener(this);
        mLltYellowPage.setOnClickListener(this);
        mLltCoalRing.setOnClickListener(this);
        mLltCCI.setOnClickListener(this);
    }

    /**
     * Runs after every banner response, re-applying settings and restarting the banner with the
     * current mStrings.
     */
    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mStrings);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3500);
        mBanner.setIndicatorGravity(6);
        mBanner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    @Override
    public void widgetClick(View v) {
        // Bottom-tab clicks reopen MainActivity with a "choose" value of "0" to "3" for the home,
        // record, price and mine tabs, then finish this screen with a fade. The other entries open
        // their feature screens on top of this one.
        switch (v.getId()) {
            case R.id.et_keyword:
                IntentUtil.getIntent(this, SearchHomeActivity.class, null);
                break;
            case R.id.llt_cci:
                IntentUtil.getIntent(this, CciActivity.class, null);
                break;
            case R.id.llt_coal_demand:
                IntentUtil.getIntent(this, TradeInfoActivity.class, null);
                break;
            case R.id.llt_coal_ring:
                IntentUtil.getIntent(this, CoalRingActivity.class, null);
                break;
            case R.id.llt_credit_stick:
                IntentUtil.getIntent(this, ReputationListActivity.class, null);
                break;
            case R.id.llt_express:
                IntentUtil.getIntent(this, ExpressActivity.class, null);
                break;
            case R.id.llt_home_page:
                Bundle bundle1 = new Bundle();
                bundle1.putString("choose", "0");
                IntentUtil.getIntent(this, MainActivity.class, bundle1);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.llt_market_discussion:
                IntentUtil.getIntent(this, MarketDiscussionActivity.class, null);
                break;
            case R.id.llt_mine:
                Bundle bundle4 = new Bundle();
                bundle4.putString("choose", "3");
                IntentUtil.getIntent(this, MainActivity.class, bundle4);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.llt_popularity_list:
                IntentUtil.getIntent(this, PopularityActivity.class, null);
                break;
            case R.id.llt_price:
                Bundle bundle3 = new Bundle();
                bundle3.putString("choose", "2");
                IntentUtil.getIntent(this, MainActivity.class, bundle3);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.llt_record:
                Bundle bundle2 = new Bundle();
                bundle2.putString("choose", "1");
                IntentUtil.getIntent(this, MainActivity.class, bundle2);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.llt_seek_help:
                IntentUtil.getIntent(this, SeekHelpActivity.class, null);
                break;
            case R.id.llt_yellow_page:
                IntentUtil.getIntent(this, YellowPageActivity.class, null);
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onUnityAllListSuccess(BaseModel<UnityBean> result) {
        isLoadingMore = false;
        // A first-page response replaces the list, while any later page is appended, so a refresh
        // never duplicates rows.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
        }
        // Items are appended in server order; an empty page adds nothing but still closes the
        // refresh indicator.
        mDataBeans.addAll(result.getData().getData());
        mComInteractionAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);

    }

    /**
     * Rebuilds both banner lists from the same response, so index i of mStrings is the image of
     * mPictureBean entry i.
     */
    @Override
    public void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> result) {
        mPictureBean.clear();
        mPictureBean.addAll(result.getData().getData());
        mStrings.clear();
        for (int i = 0; i < result.getData().getData().size(); i++) {
            mStrings.add(result.getData().getData().get(i).getImgurl());
        }
        initBanner();
    }

    @Override
    public void onInfoCheckSuccess(BaseModel<InfoCheckBean> result) {
        // The raw status is stored regardless of branch and handed to the adapter together with
        // the time window.
        status = result.getData().getData().getStatus();
        // A registration sets the CCI time window and grants access; otherwise status 2 revokes
        // it, status 3 grants it, and any other status leaves isInfoCheck as it was.
        if (result.getData().getData().isReg()) {
            startTime = TimeUtils.date2TimeStamp(result.getData().getData().getStart_time(), "yyyy-MM-dd HH:mm:ss");
            endTime = TimeUtils.date2TimeStamp(result.getData().getData().getEnd_time(), "yyyy-MM-dd HH:mm:ss");
            L.e("开始时间=="+startTime);
            L.e("结束时间=="+endTime);
            isInfoCheck = true;
        } else if (result.getData().getData().getStatus() == 2) {
            isInfoCheck = false;

        } else if (result.getData().getData().getStatus() == 3) {
            isInfoCheck = true;
        }
        mComInteractionAdapter.updataInfoCheck(isInfoCheck,status,startTime,endTime);
        // The list page is requested only after the check result reaches the adapter, so logged-in
        // rows are drawn with the current access state.
        mPresenter.unityAllList(mIndex);
    }

    @Override
    public void onInfoBuyDataSuccess(BaseModel<List<CciBean>> result) {
        // Builds a two-offer purchase dialog. The response must hold at least two offers, and the
        // second one at least two children, because indexes 0 and 1 are read directly.
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_cci);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView mTvPriceType01 = (TextView) window.findViewById(R.id.tv_price_type01);
        TextView mTvPriceName01 = (TextView) window.findViewById(R.id.tv_price_name01);
        TextView mTvPriceType02 = (TextView) window.findViewById(R.id.tv_price_type02);
        TextView mTvPriceName02 = (TextView) window.findViewById(R.id.tv_price_name02);
        TextView mTvBuy01 = (TextView) window.findViewById(R.id.tv_buy01);
        TextView mTvAddToCart01 = (TextView) window.findViewById(R.id.tv_add_to_cart01);
        TextView mTvBuy02 = (TextView) window.findViewById(R.id.tv_buy02);
        TextView mTvAddToCart02 = (TextView) window.findViewById(R.id.tv_add_to_cart02);
        TextView mTvMessageCenter = (TextView) window.findViewById(R.id.tv_message_center);
        mTvPriceName01.setText(result.getData().get(0).getName());
        // Price text joins the unit, the amount and a per-year suffix from resources.
        mTvPriceType01.setText(result.getData().get(0).getPrice().getUnit() + result.getData().get(0).getPrice().getItem().getMoney() + getString(R.string.app_year2));
        mTvPriceName02.setText(result.getData().get(1).getName());
        mTvPriceType02.setText(result.getData().get(1).getPrice().getUnit() + result.getData().get(1).getPrice().getItem().getMoney() + getString(R.string.app_year2));
        mTvMessageCenter.setText("(" + result.getData().get(1).getChild().get(0).getCHN_NAME() + "+" + result.getData().get(1).getChild().get(1).getCHN_NAME() + ")");
        mTvBuy01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy and add-to-cart both call addShopping with the offer id and the month count;
                // isType tells onAddShoppingSuccess which of the two the user chose.
                isType = true;
                mPresenter.addShopping(result.getData().get(0).getId(), currentMoney(result.getData().get(0).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
        mTvAddToCart01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = false;
                mPresenter.addShopping(result.getData().get(0).getId(), currentMoney(result.getData().get(0).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
        mTvBuy02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = true;
                mPresenter.addShopping(result.getData().get(1).getId(), currentMoney(result.getData().get(1).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
        mTvAddToCart02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = false;
                mPresenter.addShopping(result.getData().get(1).getId(), currentMoney(result.getData().get(1).getPrice().getItem().getMonths()));
                mDialog.dismiss();
            }
        });
    }

    /**
     * Strips the month unit ("个月" / "mths") from a months label.
     */
    private String currentMoney(String money) {
        // For example, "12个月" and "12mths" both become "12", the value passed as the second
        // argument of addShopping.
        money = money.replaceAll("个月", "");
        money = money.replaceAll("mths", "");
        return money;
    }

    @Override
    public void onAddShoppingSuccess(BaseModel<Object> result) {
        // A buy continues to order confirmation, while add-to-cart stays on this screen and shows
        // the server's message.
        if (isType) {
            IntentUtil.getIntent(this, ConfirmOrderActivity.class, null);
        } else {
            showToast(result.getErrmsg());
        }
    }

    /**
     * Hold the id and block of the clicked VIP express item until onCheckNodeSuccess opens its
     * detail screen.
     */
    String newsId = "";
    String blockId = "";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (mDataBeans.size() > 0 && position > 0) {
            Bundle bundle = new Bundle();
            // Rows start below the header, so position 1 maps to mDataBeans index 0.
            bundle.putString("app_newsId", "" + mDataBeans.get(position -1).getId());
            if (StringUtils.equals("express", mDataBeans.get(position - 1).getType())) {
                blockId = "" + mDataBeans.get(position - 1).getBlock_id();
                bundle.putString("app_object_message", blockId);
                // A block VIP value of "0" opens the detail screen directly; any other value first
                // checks the node by block name, and the detail screen opens only if that check
                // succeeds.
                if (StringUtils.equals("0", mDataBeans.get(position - 1).getExpress_block_vip())){
                    IntentUtil.getIntent(this, ExpressDetailsActivity.class, bundle);
                }else {
                    newsId = "" + mDataBeans.get(position - 1).getId();
                    mPresenter.checkNode("express",mDataBeans.get(position-1).getBlock_name());
                }
                isNeesRefrenish = true;
            } else if (StringUtils.equals("cci", mDataBeans.get(position - 1).getType())) {
                isNeesRefrenish = true;
                if (isInfoCheck) {
                    // Status 3 opens the detail with come-from 0, skipping the time comparison.
                    if (status == 3) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("app_newsId", "" + mDataBeans.get(position - 1).getId());
                        bundle2.putInt("app_come_from",0);
                        IntentUtil.getIntent(this, CciDetailActivity.class, bundle2);
                    } else {
                        // Compares the item's input time with the window start; for example, an
                        // item entered before startTime opens with come-from 1, and one entered at
                        // or after it opens with come-from 0.
                        long currentTime = Long.valueOf(TimeUtils.date2TimeStamp(mDataBeans.get(position - 1).getInput_time(), "yyyy-MM-dd HH:mm"));
                        if (currentTime < Long.valueOf(startTime)) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("app_newsId", "" + mDataBeans.get(position - 1).getId());
                            bundle2.putInt("app_come_from",1);
                            IntentUtil.getIntent(mContext, CciDetailActivity.class, bundle2);
                        } else {
                            isNeesRefrenish = true;
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("app_come_from",0);
                            bundle2.putString("app_newsId", "" + mDataBeans.get(position - 1).getId());
                            IntentUtil.getIntent(mContext, CciDetailActivity.class, bundle2);
                        }

                    }
                } else {
                    // Without access, the click requests the purchase offers, which
                    // onInfoBuyDataSuccess shows in a dialog.
                    mPresenter.infoBuyData();
                }

            } else if (StringUtils.equals("help", mDataBeans.get(position - 1).getType())) {
                IntentUtil.getIntent(this, SeekHelpDetailActivity.class, bundle);
                isNeesRefrenish = true;
            } else if (StringUtils.equals("market", mDataBeans.get(position - 1).getType())) {
                IntentUtil.getIntent(this, MarketDiscussionDetailsActivity.class, bundle);
                isNeesRefrenish = true;
            } else if (StringUtils.equals("info", mDataBeans.get(position - 1).getType())) {
                // Item types not matched by any branch are ignored and leave the refresh flag
                // unchanged.
                IntentUtil.getIntent(this, CoalForDetailActivity.class, bundle);
                isNeesRefrenish = true;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the index makes onUnityAllListSuccess clear the old rows, and clearing
        // isLoadingMore keeps an error from stepping the index below the first page.
        mIndex = BaseContent.baseIndex;
        isLoadingMore = false;
        mPresenter.forcusGraphInfo();
        getDatas();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index is advanced before the request, and rollBackLoadMore undoes it if the request
        // fails.
        mIndex++;
        isLoadingMore = true;
        getDatas();
    }
    private void getDatas(){
        // For a logged-in user, the list page is requested from onInfoCheckSuccess after the
        // access state has been updated.
        if (isLogin){
            mPresenter.infoCheck();
        }else {
            mPresenter.unityAllList(mIndex);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // The banner position indexes mPictureBean, and the entry's resource URL is passed to the
        // web view under "app_newsId".
        bundle.putString("app_newsId", mPictureBean.get(position).getResourceurl());
        bundle.putString("app_message", "");
        bundle.putString("app_object_message", "");
        IntentUtil.getIntentWithDestoryActivity(this, WebViewActivity.class, bundle);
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

    @Override
    public void onIsLoginSuccess(BaseModel<BaseBean> result) {
        // isRes is the server's answer to whether the user is logged in, and it decides which
        // request path the next getDatas call takes.
        if (result.getData().isRes()) {//用户已经登陆
            isLogin = true;
        } else {
            isLogin = false;
        }
    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> result) {
        // Reuses newsId and blockId saved in onItemClick, so the detail opened here matches the
        // last VIP express item clicked.
        Bundle bundle2 = new Bundle();
        bundle2.putString("app_newsId",newsId);
        bundle2.putString("app_object_message", blockId);
        IntentUtil.getIntent(this, VipExpressDetailsActivity.class, bundle2);

    }

}
