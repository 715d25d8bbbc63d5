/*
 * Shows one paid news item ("express"): its header, body or paywall, related items, who liked it
 * and a paged comment list, all inside a single ListView whose header holds everything except the
 * comments. getData fires four presenter requests, and each on…Success callback fills its own list
 * or views when its answer comes back. Like, favourite and comment actions go back through the
 * presenter, and most successes simply call getData again. The node status in the detail answer
 * picks one of four layouts: purchase panel, complete-profile prompt, message only, or full
 * content. onResume reloads when a payment, first-login or profile flag set elsewhere is found
 * raised.
 */
package com.selmetix.activity.home.interaction.express.vipDetails;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsBean;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.activity.mine.userdata.updateUserInfo.UpdateUserInfoActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.PictureAdapter;
import com.selmetix.adapter.RelatedExpressAdapter;
import com.selmetix.adapter.SeekHelpDetailAdapter;
import com.selmetix.adapter.ZanPhotoAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ImgsBean;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.DeviceIdUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.utils.URLEncodeing;
import com.selmetix.utils.pay.PayUtil;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for comment rows, and as the pull-to-refresh
 * and load-more listener for the SmartRefreshLayout.
 */
public class VipExpressDetailsActivity extends BaseActivity<VipExpressDetailsPresenter> implements VipExpressDetailsView, SeekHelpDetailAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Request code passed to CommentActivity; a RESULT_OK reply with this code makes
     * onActivityResult reload the page.
     */
    private static final int RESULT_DATA = 101;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TextView mTvTitleDeal;
    private TextView mTvTime;
    private TextView mTvLook;
    private LinearLayout mRltEmpty;
    private LinearLayout mLltZanPhoto;
    private TextView mTvZanNumber;
    private MyGridview mMyGridView;
    private List<ZanPhotoBean> mZanPhotoBeans;
    private ZanPhotoAdapter mZanPhotoAdapter;
    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    /**
     * Table keys sent with every request: "express" targets the item itself, and "comment" targets
     * a single comment row.
     */
    private String table_name = "express";
    private String table_name_child = "comment";
    /**
     * Comment page number as last confirmed by onCommentIndexSuccess; load-more asks for mIndex +
     * 1 and only advances it once that page has arrived.
     */
    private int mIndex = BaseContent.baseIndex;
    private boolean mLoadingMore = false;
    /**
     * Mirrors the server's liked and favourited state so a tap on the bottom bar chooses del or
     * add.
     */
    private Boolean is_praise = false;
    private Boolean is_collection2 = false;
    /**
     * Item title kept from the last detail load and used as the share title and text.
     */
    private String titleName = "";
    private RelatedExpressAdapter mRelatedExpressAdapter;
    private List<RecommendSDBean.DataBean> mDataBeanList;
    private MyListView myListView2;
    private List<ExpressDetailsBean.InfoBean.TagBean> mTagBeans;
    private MyListView myListView;
    private List<ImgsBean> imageList;
    private PictureAdapter mPictureAdapter;
    private WebView mWvInfo;
    private WebView mWvPerfectInfo;
    private WebView mWvContent;
    private RelativeLayout mRltToBuy;
    private WebView mWvVipPrompt;
    private RelativeLayout mRltToPerfect;
    private TextView mTvPerfect;
    private TextView mTvBuyYear;
    private TextView mTvContentWord;
    /**
     * When true, a successful addShopping opens ConfirmOrderActivity; when false it only shows the
     * server message.
     */
    private Boolean isType = false;
    private TextView mTvBuyMonth;
    private TextView mTvAddToCart;
    private TextView mTvBuy;
    /**
     * Which purchase option is selected; the two toggle buttons in widgetClick always set one true
     * and the other false, with the year option as the start value.
     */
    private Boolean isYear = true;
    private Boolean isMonth = false;
    private LinearLayout mRltKxCenter;
    /**
     * Module ids and item id for the two purchase options, filled only by the status -2 branch of
     * onexpressShowSuccess, which is also the only branch that shows the buy panel.
     */
    private String informationModuleId;
    private String oneModuleId;
    private int mId;
    private TextView mTvPrice;
    private TextView mTvMonth;
    private TextView mTvVipExpressQRCodePrompt;
    private ImageView mIvVipExpressQRCode;
    /**
     * Static, so another screen can raise it without a reference to this activity; onResume checks
     * it, clears it and reloads.
     */
    private static Boolean isPerfectInfo = false;

    public static Boolean getIsPerfectInfo() {
        return isPerfectInfo;
    }

    public static void setIsPerfectInfo(Boolean isPerfectInfo) {
        VipExpressDetailsActivity.isPerfectInfo = isPerfectInfo;
    }

    @Override
    protected VipExpressDetailsPresenter createPresenter() {
        return new VipExpressDetailsPresenter(this);
    }

    /**
     * Stops any running refresh or load-more animation when the request fails, so the spinner is
     * not left running.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The tv_lefts button is hidden here, yet widgetClick still routes it to the comment
        // composer together with et_input.
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_express_details));
        mTvLefts.setVisibility(View.GONE);
        mEtInput.setHint(getString(R.string.xiexiapinglun));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mEtInput.setOnClickListener(this);
        mTvDianzan.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvLefts.setOnClickListener(this);
        mTvShart.setOnClickListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * initHead must run first, because the grid and both inner lists set up below are found inside
     * the header view and would be null before it.
     */
    @Override
    protected void initData() {
        mDataBeanList = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();
        initHead();

        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                // The same "app_newsId" key carries a user id here, a picture position in the
                // picture list and an item id in the related list; each target activity reads it
                // in its own way.
                bundle.putString("app_newsId", mZanPhotoBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });
        mTagBeans = new ArrayList<>();
        imageList = new ArrayList<>();
        mPictureAdapter = new PictureAdapter(this, imageList, R.layout.item_image_layout);
        myListView.setAdapter(mPictureAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the full URL list plus the tapped position, so the big-image screen can
                // open on that picture and page through the rest.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    arrayList.add(imageList.get(i).getUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", position);
                IntentUtil.getIntentWithListForMsg(mContext, TaskBigImgActivity.class, bundle, arrayList);
            }
        });

        mSeekHelpDetailAdapter = new SeekHelpDetailAdapter(this, mPlDataBeans, R.layout.item_seek_help_detail);
        mSeekHelpDetailAdapter.setListener(this);
        mListView.setAdapter(mSeekHelpDetailAdapter);

        mRelatedExpressAdapter = new RelatedExpressAdapter(this, mDataBeanList, R.layout.item_related_express);
        myListView2.setAdapter(mRelatedExpressAdapter);
        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                // Opens another instance of this activity for the related item, handing it that
                // item's id and block id under the same keys this screen reads in getData.
                bundle.putString("app_newsId", "" + mDataBeanList.get(position).getId());
                bundle.putString("app_object_message", "" + mDataBeanList.get(position).getBlock_id());
                IntentUtil.getIntent(mContext, VipExpressDetailsActivity.class, bundle);

            }
        });
        // First load; the refresh and load-more gestures and the result callbacks reuse this same
        // entry point.
        getData();
    }

    private void initHead() {
        // Adds the header before mListView gets its adapter in initData; on older Android versions
        // addHeaderView is not allowed after setAdapter.
        View mHead = View.inflate(this, R.layout.view_vip_express_details_title, null);
        mListView.addHeaderView(mHead);
        mTvTitleDeal = (TextView) mHead.findViewById(R.id.tv_title_deal);
        mTvTime = (TextView) mHead.findViewById(R.id.tv_time);
        mTvLook = (TextView) mHead.findViewById(R.id.tv_look);
        mTvContentWord = (TextView) mHead.findViewById(R.id.tv_content_word);
        mWvContent = (WebView) mHead.findViewById(R.id.wv_content);
        mRltToPerfect = (RelativeLayout) mHead.findViewById(R.id.rlt_to_perfect);
        mWvPerfectInfo = (WebView) mHead.findViewById(R.id.perfect_info);
        mTvPrice = (TextView) mHead.findViewById(R.id.tv_price);
        mTvMonth = (TextView) mHead.findViewById(R.id.tv_month);
        mTvPerfect = (TextView) mHead.findViewById(R.id.tv_perfect);
        mRltToBuy = (RelativeLayout) mHead.findViewById(R.id.rlt_to_buy);
        mWvInfo = (WebView) mHead.findViewById(R.id.info);
        mTvBuyYear = (TextView) mHead.findViewById(R.id.tv_buy_price_year);
        mTvBuyMonth = (TextView) mHead.findViewById(R.id.tv_buy_price_one);
        mTvAddToCart = (TextView) mHead.findViewById(R.id.tv_add_to_cart);
        mTvBuy = (TextView) mHead.findViewById(R.id.tv_buy);
        mWvVipPrompt = (WebView) mHead.findViewById(R.id.vip_prompt);

        mRltEmpty = (LinearLayout) mHead.findViewById(R.id.rlt_empty);
        myListView = (MyListView) mHead.findViewById(R.id.my_listView_title);
        myListView2 = (MyListView) mHead.findViewById(R.id.my_listView2);
        mRltKxCenter = (LinearLayout) mHead.findViewById(R.id.rlt_kx_center);
        mLltZanPhoto = (LinearLayout) mHead.findViewById(R.id.llt_zan_photo);
        mTvZanNumber = (TextView) mHead.findViewById(R.id.tv_zan_number);
        mMyGridView = (MyGridview) mHead.findViewById(R.id.my_gridView);
        mTvVipExpressQRCodePrompt = (TextView) mHead.findViewById(R.id.tv_vipexpress_qr_code_prompt);
        mIvVipExpressQRCode = (ImageView) mHead.findViewById(R.id.iv_vipexpress_qr_code);

        // The header buttons are wired to this activity as well, so their clicks also reach
        // widgetClick.
        mTvPerfect.setOnClickListener(this);
        mTvBuyYear.setOnClickListener(this);
        mTvBuyMonth.setOnClickListener(this);
        mTvAddToCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_perfect:
                //填写个人
                IntentUtil.getIntent(VipExpressDetailsActivity.this, UpdateUserInfoActivity.class, null);
                break;
            case R.id.tv_lefts:
            case R.id.et_input:
                // Stops here when AppUMS.initInvalid reports a problem, so the comment screen
                // never opens in that case.
                if (AppUMS.initInvalid(this)) {
                    return;
                }
                CommentActivity.startActivityForResult(VipExpressDetailsActivity.this, getIntent().getStringExtra("app_newsId"), table_name, "", 2, RESULT_DATA);
                break;
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.tv_buy_price_year:
                //资讯年费
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                mTvBuyMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorLightOrange));
                mTvBuyMonth.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                isMonth = false;
                isYear = true;
                break;
            case R.id.tv_buy_price_one:
                //资讯月份
                mTvBuyMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyMonth.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorBg));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                isYear = false;
                isMonth = true;
                break;
            case R.id.tv_add_to_cart:
                //加入购物车
                if (isYear) {
                    // The year option adds the bag module with no table and id 0; the month option
                    // adds the single-item module tied to this express id.
                    mPresenter.addShopping(informationModuleId, "", 0, "");
                } else if (isMonth) {
                    mPresenter.addShopping(oneModuleId, "express", mId, "");
                }
                isType = false;
                break;
            case R.id.tv_buy:
                //购买
                if (isYear) {
                    mPresenter.addShopping(informationModuleId, "", 0, "");
                } else if (isMonth) {
                    mPresenter.addShopping(oneModuleId, "express", mId, "");
                }
                // Same cart call as add-to-cart; only this flag differs, and it makes
                // onAddShoppingSuccess move on to order confirmation.
                isType = true;
                break;
            case R.id.tv_dianzan:
                //点赞
                if (is_praise) {
                    // The tap only sends the request; icon and flag change when onPraiseAddSuccess
                    // or onPraiseDelSuccess reloads the detail.
                    mPresenter.praiseDel(getIntent().getStringExtra("app_newsId") + "", table_name);
                } else {
                    mPresenter.praiseAdd(getIntent().getStringExtra("app_newsId") + "", table_name);
                }
                break;
            case R.id.tv_follow:
                //足迹收藏
                if (is_collection2) {
                    mPresenter.collectionDel(getIntent().getStringExtra("app_newsId") + "", table_name);
                } else {
                    mPresenter.collectionAdd(getIntent().getStringExtra("app_newsId") + "", table_name);
                }
                break;
            case R.id.tv_shart:
                // The share link is BaseContent.shareSD followed by the item id and the current
                // language as set_lang; the title doubles as the share text.
                ShareUtils.showPopupWindow(this, mLayout, BaseContent.shareSD + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(), titleName, titleName);
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the resources the share SDK holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK first, so share callbacks still run whatever the
        // request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    getData();
                    break;
                // After a share comes back with request code 10000, shows the success toast and
                // reports the shared link to the share API with the TWITTER platform.
                case 10000:
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    ShareUtils.getDataApi(BaseContent.shareSD + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onexpressShowSuccess(BaseModel<ExpressDetailsBean> model) {
        // Keeps the title for sharing before the status switch; statuses other than -2, -1, 0 and
        // 1 leave the body views as they were.
        titleName = model.getData().getInfo().getTitle();
        mTvTitleDeal.setText(model.getData().getInfo().getTitle());
        mTvTime.setText(model.getData().getInfo().getInput_time());
        mTvLook.setText(model.getData().getInfo().getHit() + "");
        switch (model.getData().getNode().getStatus()) {
            // Purchase layout: body WebView hidden, a short teaser of the text, node info rendered
            // as HTML, and two price buttons.
            case -2:
                mWvContent.setVisibility(View.GONE);
                String string;
                SpannableStringBuilder style;
                mRltToPerfect.setVisibility(View.GONE);
                // Trims the teaser to 35 characters before the "see all" string is added; for
                // example, 50 characters of content become the first 35 plus that string.
                if (model.getData().getInfo().getContent().length() > 35) {
                    string = model.getData().getInfo().getContent().substring(0, 35) + getString(R.string.app_see_all);
                } else {
                    string = model.getData().getInfo().getContent() + getString(R.string.app_see_all);
                }
                style = new SpannableStringBuilder(string);
                // Colours the suffix apart from its first three characters; with 35 kept
                // characters and a suffix of length L, the span runs from 38 to 35 + L.
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)), string.length() - getString(R.string.app_see_all).length() + 3, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvContentWord.setText(style);
                mTvContentWord.setVisibility(View.VISIBLE);
                mRltToBuy.setVisibility(View.VISIBLE);
                WebSettings mSettingsInfo = mWvInfo.getSettings();
                mSettingsInfo.setJavaScriptEnabled(true);
                mSettingsInfo.setAppCacheEnabled(true);
                mSettingsInfo.setDatabaseEnabled(true);
                mSettingsInfo.setDomStorageEnabled(true);
                // The node info is URL-decoded and loaded as inline HTML, while the introduce
                // field below is decoded and loaded as a URL.
                String str = URLEncodeing.toURLDecoder(model.getData().getNode().getInfo());
                mWvInfo.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
                // Each label is price unit, then amount, then a year or per-piece word, e.g. unit
                // "¥" and money 99 give "¥99" plus that word.
                mTvBuyYear.setText(model.getData().getNode().getModules().getBag().getPrice().getUnit() + model.getData().getNode().getModules().getBag().getPrice().getMoney() + getString(R.string.app_year));
                mTvBuyMonth.setText(model.getData().getNode().getModules().getOne().getPrice().getUnit() + model.getData().getNode().getModules().getOne().getPrice().getMoney() + getString(R.string.app_piece));
                // Gives the year button the selected look on each load, to match isYear's start
                // value.
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

                mWvVipPrompt.setVisibility(View.VISIBLE);
                WebSettings mSettingsInfo1 = mWvVipPrompt.getSettings();
                mSettingsInfo1.setJavaScriptEnabled(true);
                mSettingsInfo1.setAppCacheEnabled(true);
                mSettingsInfo1.setDatabaseEnabled(true);
                mSettingsInfo1.setDomStorageEnabled(true);
                String str1 = URLEncodeing.toURLDecoder(model.getData().getNode().getIntroduce());
                mWvVipPrompt.loadUrl(str1);

                informationModuleId = model.getData().getNode().getModules().getBag().getId();
                oneModuleId = model.getData().getNode().getModules().getOne().getId();
                mId = model.getData().getInfo().getId();
                break;
            // Profile-completion layout: the same 35-character teaser, with the purchase panel and
            // picture list hidden and a prompt leading to UpdateUserInfoActivity shown.
            case -1:
                //完善
                mWvContent.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                String str3;
                SpannableStringBuilder style1;
                if (model.getData().getInfo().getContent().length() > 35) {
                    str3 = model.getData().getInfo().getContent().substring(0, 35) + getString(R.string.app_see_all);
                } else {
                    str3 = model.getData().getInfo().getContent() + getString(R.string.app_see_all);
                }
                style1 = new SpannableStringBuilder(str3);
                style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)), str3.length() - getString(R.string.app_see_all).length() + 3, str3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvContentWord.setText(style1);
                mTvContentWord.setVisibility(View.VISIBLE);
                mRltToPerfect.setVisibility(View.VISIBLE);
                WebSettings mSettingsInfo2 = mWvPerfectInfo.getSettings();
                mSettingsInfo2.setJavaScriptEnabled(true);
                mSettingsInfo2.setAppCacheEnabled(true);
                mSettingsInfo2.setDatabaseEnabled(true);
                mSettingsInfo2.setDomStorageEnabled(true);
                String str2 = URLEncodeing.toURLDecoder(model.getData().getNode().getInfo());
                mWvPerfectInfo.loadDataWithBaseURL(null, str2, "text/html", "UTF-8", null);
                // Shows the bag price as unit plus amount, and the month count after a slash in
                // its own view.
                mTvPrice.setText(model.getData().getNode().getModules().getBag().getPrice().getUnit() + model.getData().getNode().getModules().getBag().getPrice().getMoney());
                mTvMonth.setText("/" + model.getData().getNode().getModules().getBag().getPrice().getMonths());

                mWvVipPrompt.setVisibility(View.VISIBLE);
                WebSettings mSettingsInfo3 = mWvVipPrompt.getSettings();
                mSettingsInfo3.setJavaScriptEnabled(true);
                mSettingsInfo3.setAppCacheEnabled(true);
                mSettingsInfo3.setDatabaseEnabled(true);
                mSettingsInfo3.setDomStorageEnabled(true);
                String str4 = URLEncodeing.toURLDecoder(model.getData().getNode().getIntroduce());
                mWvVipPrompt.loadUrl(str4);
                myListView.setVisibility(View.GONE);
                break;
            // Hides all body views and shows only the node info text in a toast.
            case 0:
                mWvContent.setVisibility(View.GONE);
                mTvContentWord.setVisibility(View.GONE);
                mRltToPerfect.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                mWvVipPrompt.setVisibility(View.GONE);
                myListView.setVisibility(View.GONE);
                showToast(model.getData().getNode().getInfo());
                break;
            // Full-access layout: the complete body goes into the content WebView and the teaser,
            // prompts and purchase panel are hidden.
            case 1:
                //需要显示的
                mTvContentWord.setVisibility(View.GONE);
                mRltToPerfect.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                mWvVipPrompt.setVisibility(View.GONE);

                // Content already starting with a paragraph tag is loaded as is; any other text is
                // wrapped in a pre-wrap paragraph so its spaces and line breaks survive HTML
                // layout.
                if (model.getData().getInfo().getContent().startsWith("<p>")) {
                    mWvContent.loadDataWithBaseURL(null, model.getData().getInfo().getContent(), "text/html", "UTF-8", null);
                } else {
                    mWvContent.loadDataWithBaseURL(null, "<p style='white-space:pre-wrap;'>" + model.getData().getInfo().getContent() + "</p>", "text/html", "UTF-8", null);
                }
                mWvContent.setVisibility(View.VISIBLE);
                // Replaces the picture list with this item's images and hides the list when there
                // are none.
                imageList.clear();
                imageList.addAll(model.getData().getInfo().getImgs());
                mPictureAdapter.notifyDataSetChanged();
                if (imageList.size() > 0) {
                    myListView.setVisibility(View.VISIBLE);
                } else {
                    myListView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // The QR code prompt and image appear only when the app language is exactly "zh".
        if (AppUMS.getmLanguage().equals("zh")) {
            mTvVipExpressQRCodePrompt.setVisibility(View.VISIBLE);
            mIvVipExpressQRCode.setVisibility(View.VISIBLE);
        } else {
            mTvVipExpressQRCodePrompt.setVisibility(View.GONE);
            mIvVipExpressQRCode.setVisibility(View.GONE);
        }
        Drawable nav_up;
        // A praise value of 0 means not liked, and any other value counts as liked; for favourites
        // only the value 1 counts as saved.
        if (model.getData().getInfo().getIs_praise() == 0) {
            //未点赞
            is_praise = false;
            nav_up = getResources().getDrawable(R.mipmap.goodl);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(nav_up, null, null, null);
        } else {
            is_praise = true;
            nav_up = getResources().getDrawable(R.mipmap.goodll);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(nav_up, null, null, null);
        }
        if (model.getData().getInfo().getIs_collection() == 1) {
            //已收藏
            is_collection2 = true;
            nav_up = getResources().getDrawable(R.mipmap.lvxing);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvFollow.setCompoundDrawables(nav_up, null, null, null);
        } else {
            is_collection2 = false;
            nav_up = getResources().getDrawable(R.mipmap.favouritel);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvFollow.setCompoundDrawables(nav_up, null, null, null);
        }

        mTagBeans.clear();
        // The tag list is reloaded from each detail answer, replacing the previous tags.
        mTagBeans.addAll(model.getData().getInfo().getTag());
    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model) {
        mZanPhotoBeans.clear();
        mZanPhotoBeans.addAll(model.getData());
        // The like count shown is the length of the returned list, and the whole section is hidden
        // when that list is empty.
        mTvZanNumber.setText("" + mZanPhotoBeans.size());
        if (mZanPhotoBeans.size() > 0) {
            mLltZanPhoto.setVisibility(View.VISIBLE);
        } else {
            mLltZanPhoto.setVisibility(View.GONE);
        }
        mZanPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model) {
        // A load-more answer moves mIndex up by one before the check below, so it appends; after a
        // reset, mIndex equals baseIndex and the list is cleared first. For example, load-more
        // from baseIndex requests baseIndex + 1, and on success mIndex becomes that value and the
        // rows are appended.
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex++;
        }
        if (mIndex == BaseContent.baseIndex) {
            mPlDataBeans.clear();
        }
        mPlDataBeans.addAll(model.getData().getData());
        // The empty placeholder in the header is shown only when there are no comments at all
        // after this page.
        if (mPlDataBeans.size() > 0) {
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
        mSeekHelpDetailAdapter.notifyDataSetChanged();
        // Ends whichever refresh or load-more animation started the request.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Used for likes on both the item and single comments; the full reload then brings back fresh
     * icons, counts and the first comment page.
     */
    @Override
    public void onPraiseAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onPraiseDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    /**
     * Fills the related-items list from the request keyed by app_object_message, hiding its
     * section when empty.
     */
    @Override
    public void onExressOmdexAllSuccess(BaseModel<RecommendSDBean> model) {
        mDataBeanList.clear();
        mDataBeanList.addAll(model.getData().getData());
        if (mDataBeanList.size() > 0) {
            mRltKxCenter.setVisibility(View.VISIBLE);
        } else {
            mRltKxCenter.setVisibility(View.GONE);
        }
        mRelatedExpressAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike likes, favourite changes update the flag and icon here without a reload.
     */
    @Override
    public void onCollectionAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        is_collection2 = true;
        Drawable nav_up = getResources().getDrawable(R.mipmap.lvxing);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mTvFollow.setCompoundDrawables(nav_up, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        is_collection2 = false;
        Drawable nav_up = getResources().getDrawable(R.mipmap.favouritel);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mTvFollow.setCompoundDrawables(nav_up, null, null, null);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onAddShoppingSuccess(BaseModel<Object> model) {
        // isType was set by the last buy or add-to-cart tap; true opens order confirmation, false
        // only shows the server message.
        if (isType) {
            IntentUtil.getIntent(this, ConfirmOrderActivity.class, null);
        } else {
            showToast(model.getErrmsg());
        }
    }

    /**
     * Resets paging so the comment answer replaces the list instead of appending to it, then sends
     * the detail, related, comment-page and like-list requests together; each answer is handled in
     * its own callback.
     */
    private void getData() {
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        // Sends this device's info along with the detail request.
        mPresenter.expressShow(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this));
        mPresenter.exressOmdexAll(getIntent().getStringExtra("app_object_message"));
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, mIndex + "");
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), table_name);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // getData resets the page index and load-more flag again itself, so this line adds nothing
        // to the reset it performs.
        mIndex = BaseContent.baseIndex;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The flag tells onCommentIndexSuccess to advance mIndex and append rather than replace.
        mLoadingMore = true;
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, (mIndex + 1) + "");
    }

    @Override
    public void onPhotoClick(View view, int i) {
        Bundle bundle = new Bundle();
        // Opens the home page of the comment's author.
        bundle.putString("app_newsId", mPlDataBeans.get(i).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }

    @Override
    public void onItemClick(View view, int i) {
        // Opens the composer aimed at this comment under the "comment" table; a successful reply
        // returns through RESULT_DATA and reloads.
        CommentActivity.startActivityForResult(VipExpressDetailsActivity.this, mPlDataBeans.get(i).getId() + "", table_name_child, "", 2, RESULT_DATA);
    }

    @Override
    public void onFabulousClick(View view, int i) {
        // A comment row's like is toggled from its own is_praise value, which is 1 when already
        // liked.
        if (mPlDataBeans.get(i).getIs_praise() == 1) {
            mPresenter.praiseDel(mPlDataBeans.get(i).getId() + "", table_name_child);
        } else {
            mPresenter.praiseAdd(mPlDataBeans.get(i).getId() + "", table_name_child);
        }
    }

    @Override
    public void onDeleteChildsClick(View view, final int i) {
        // Deletion goes through a confirmation dialog, and only the confirm button calls the
        // presenter.
        showLogoutDialog(mPlDataBeans.get(i).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);
    }

    private void showLogoutDialog(final int order) {
        // Gets the dialog through NiftyDialogBuilder.getInstance, and both buttons dismiss that
        // same builder.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.app_delete_this))
                .withMessageColor(getResources().getColor(R.color.colorWhite))
                .withDialogColor(getResources().getColor(R.color.colorMain))
                .withDuration(350)
                .withEffect(Effectstype.Newspager)
                .withButton1Text(getString(R.string.app_cancel))
                .withButton2Text(getString(R.string.app_sure))
                .isCancelableOnTouchOutside(true)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the presenter to delete the comment with this id; on success
                        // onCommentDelMySuccess reloads the page.
                        mPresenter.commentDelMy(order);
                        dialogBuilder.dismiss();
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before its reload so it fires only once; if several are raised
        // together, getData runs once for each.
        if (PayUtil.getInstance().getPaySure()) {
            PayUtil.getInstance().setPaySure(false);
            getData();
        }
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            getData();
        }
        if (getIsPerfectInfo()) {
            setIsPerfectInfo(false);
            getData();
        }
    }
}
