/*
 * Shows one consult article with its comments, its buy, profile or login panels and its related
 * articles, and lets the user favourite, comment on, share or buy it. On start, getData sends four
 * requests: the article detail, the first comment page, the related list and the favourite check.
 * The presenter callbacks and the Rx subscriber then fill the header views built by initHead and
 * the two list adapters. The article id comes from the "app_newsId" extra and is read again for
 * every request. mIndex holds the comment page and is shared by load-more, the error callbacks and
 * the reset paths. The detail response decides which content block is shown, and the module ids it
 * stores are what the cart and buy buttons later send.
 */
package com.selmetix.activity.consult.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.industry.IndustryDetailsBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.MJavascriptInterface;
import com.selmetix.activity.home.interaction.seekhelp.detail.MyWebViewClient;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.ConsultCommentAdapter;
import com.selmetix.adapter.PictureAdapter;
import com.selmetix.adapter.RelatedConsultationAdapter;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.bean.ImgsBean;
import com.selmetix.bean.MGsonBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.GsonUtils;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.utils.URLEncodeing;
import com.selmetix.utils.pay.PayUtil;
import com.selmetix.view.MyListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view side of ConsultDetailPresenter: it starts requests through mPresenter and
 * receives their results in the on...Success callbacks. It is also its own load-more listener for
 * the comment list.
 */
public class ConsultDetailActivity extends BaseActivity<ConsultDetailPresenter> implements ConsultDetailView, OnLoadMoreListener {

    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Header web views: mWebview shows the full content and mWebview1 the contact block. mWvInfo
     * and mWvPerfectInfo show the node info in the buy and profile panels, and mWvVipPrompt loads
     * the promo URL.
     */
    private WebView mWebview, mWebview1, mWvInfo, mWvPerfectInfo, mWvVipPrompt;

    private ConsultCommentAdapter mCommentAdapter;
    private RelatedConsultationAdapter mRelatedConsultationAdapter;
    /**
     * Backing list for the comment adapter; it is cleared and filled in place so the adapter keeps
     * the same reference.
     */
    private List<CommentBean.DataBean> mDataBeans;
    /**
     * Backing list for the related-articles adapter; item clicks index into it by position.
     */
    private List<RankingBean.DataBean> rangList;

    /**
     * Whether the article is favourited. It decides between the delete and add requests on the
     * follow button and is set by every favourite callback.
     */
    private Boolean isFallow = false;
    /**
     * Current comment page number. It is reset to BaseContent.baseIndex for a fresh load, raised
     * by onLoadMore and lowered again when a load-more fails.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Request code for CommentActivity; a RESULT_OK reply with it reloads the first comment page.
     */
    private static final int RESULT_DATA = 101;
    /**
     * Set by the cart and buy buttons. True makes onAddShoppingSuccess open the order screen;
     * false only shows a toast.
     */
    private Boolean isType = false;
    /**
     * Share link and title taken from the detail response and passed to the share popup; both stay
     * empty until that response arrives.
     */
    private String shareUrl = "";
    private String titleName = "";
    /**
     * True only after the favourite check in getDataApi answers with code 0; it gates opening the
     * comment screen.
     */
    private Boolean isLogin = false;
    /**
     * Record which price button was picked last: the bag (year) one or the single one.
     */
    private Boolean isYear = true, isMonth = false;
    /**
     * moduleId is what addShopping sends. It starts as informationModuleId after a -2 detail
     * response and switches between the two stored ids as the price buttons are tapped.
     */
    private String moduleId, informationModuleId, oneModuleId;
    private List<ImgsBean> imageList;
    private PictureAdapter mPictureAdapter;
    private TextView mTvTitleDeal;
    private TextView mTvSource;
    private TextView mTvTime;
    private TextView mTvClick;
    private TextView mTvAuthor;
    private MyListView mMyListView;
    private RelativeLayout mRltEmpty;
    private TextView mTvContentWord;
    private TextView tv_tag;
    private RelativeLayout mRltToPerfect;
    private TextView mTvPrice;
    private TextView mTvMonth;
    private TextView mTvPerfect;
    private RelativeLayout mRltToBuy;
    private TextView mTvBuyYear;
    private TextView mTvBuyMonth;
    private TextView mTvShop;
    private TextView mTvAddToCart;
    private TextView mTvBuy;

    private RelativeLayout mRltToLogin;
    private TextView mTvToLogin;

    /**
     * Shared failure handling: closes the load-more spinner and, if the failure came during
     * load-more, rolls the page number back.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Rolling back lets the next pull ask for the same page again. Example: mIndex is 2,
        // onLoadMore raises it to 3, the request fails, and it goes back to 2.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Same rollback as onErrorCode, for the other error path.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected ConsultDetailPresenter createPresenter() {
        return new ConsultDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_detail;
    }

    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvTitle.setText(getIntent().getStringExtra("app_object_message"));
        mTvDianzan.setVisibility(View.GONE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the share icon is
        // first sized to its minimum width and height.
        Drawable lei = getResources().getDrawable(R.mipmap.shareb);
        lei.setBounds(0, 0, lei.getMinimumWidth(), lei.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, lei, null);
        mEtInput.setHint(getString(R.string.xiexiapinglun));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvLefts.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mEtInput.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        // Pull-to-refresh is off, so only load-more at the bottom pages through the comments.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // initHead must run first: it creates the header and mMyListView, which gets its adapter
        // just below.
        initHead();
        rangList = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        mCommentAdapter = new ConsultCommentAdapter(this, mDataBeans, R.layout.item_consult_comment);
        mListView.setAdapter(mCommentAdapter);

        mRelatedConsultationAdapter = new RelatedConsultationAdapter(this, rangList, R.layout.item_related_consultation);
        mMyListView.setAdapter(mRelatedConsultationAdapter);
        // Tapping a related article opens a new detail screen for that item's ID. The new screen
        // gets this screen's category and title and an empty app_message.
        mMyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", rangList.get(position).getID() + "");
                bundle.putString("app_message", "");
                bundle.putString("category", getIntent().getStringExtra("category"));
                bundle.putString("app_object_message", getIntent().getStringExtra("app_object_message"));
                IntentUtil.getIntent(mContext, ConsultDetailActivity.class, bundle);
            }
        });
        getData();
    }

    /**
     * Starts the four loads for the article. mIndex is reset first so the comment reply replaces
     * the list rather than appending to it.
     */
    private void getData() {
        mIndex = BaseContent.baseIndex;
        mPresenter.informationDetail(getIntent().getStringExtra("app_newsId"));
        mPresenter.newCommentList(getIntent().getStringExtra("app_newsId"), mIndex, BaseContent.basePageSize);
        getDataApi(getIntent().getStringExtra("app_newsId"));
        // The category extra goes through Integer.parseInt, so it must hold a decimal integer or a
        // NumberFormatException is thrown.
        mPresenter.ranging(Integer.parseInt(getIntent().getStringExtra("category")));
    }

    /**
     * Inflates the list header and caches its views. The groups below belong to the buy, profile
     * and login panels that onInformationDetailSuccess shows and hides.
     */
    private void initHead() {
        View mHead = View.inflate(this, R.layout.view_consult_detail_head, null);
        // The header is added before setAdapter is called on mListView, which older ListView
        // versions require.
        mListView.addHeaderView(mHead);
        mTvTitleDeal = (TextView) mHead.findViewById(R.id.tv_title_deal);
        mTvSource = (TextView) mHead.findViewById(R.id.tv_source);
        mTvTime = (TextView) mHead.findViewById(R.id.tv_time);
        mTvClick = (TextView) mHead.findViewById(R.id.tv_click);
        mWebview = (WebView) mHead.findViewById(R.id.webview);
        mTvAuthor = (TextView) mHead.findViewById(R.id.tv_author);
        mWebview1 = (WebView) mHead.findViewById(R.id.webview1);
        mMyListView = (MyListView) mHead.findViewById(R.id.my_listView);
        mRltEmpty = (RelativeLayout) mHead.findViewById(R.id.rlt_empty);
        mTvContentWord = (TextView) mHead.findViewById(R.id.tv_content_word);


        //未购买
        mTvAddToCart = (TextView) mHead.findViewById(R.id.tv_add_to_cart);
        mTvBuy = (TextView) mHead.findViewById(R.id.tv_buy);
        tv_tag = (TextView) mHead.findViewById(R.id.tv_tag);

        //未完善
        mRltToPerfect = (RelativeLayout) mHead.findViewById(R.id.rlt_to_perfect);
        mWvPerfectInfo = (WebView) mHead.findViewById(R.id.perfect_info);
        mTvPrice = (TextView) mHead.findViewById(R.id.tv_price);
        mTvMonth = (TextView) mHead.findViewById(R.id.tv_month);
        mTvPerfect = (TextView) mHead.findViewById(R.id.tv_perfect);

        //级别不够
        mRltToBuy = (RelativeLayout) mHead.findViewById(R.id.rlt_to_buy);
        mWvInfo = (WebView) mHead.findViewById(R.id.info);
        mTvBuyYear = (TextView) mHead.findViewById(R.id.tv_buy_price_year);
        mTvBuyMonth = (TextView) mHead.findViewById(R.id.tv_buy_price_one);
        mTvShop = (TextView) mHead.findViewById(R.id.tv_shop);
        mWvVipPrompt = (WebView) mHead.findViewById(R.id.vip_prompt);

        mRltToLogin = (RelativeLayout) mHead.findViewById(R.id.rlt_to_login);
        mTvToLogin = (TextView) mHead.findViewById(R.id.tv_to_login);
        // These header buttons reach widgetClick because this activity is their listener.
        mTvAddToCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvToLogin.setOnClickListener(this);
        mTvBuyYear.setOnClickListener(this);
        mTvBuyMonth.setOnClickListener(this);
    }


    /**
     * Handles every click registered in initListeners and initHead, picked by view id.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Year button: selects the bag module id and swaps the highlight colours so the two
            // price buttons show which one is picked.
            case R.id.tv_buy_price_year:
                moduleId = informationModuleId;
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                mTvBuyMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorLightOrange));
                mTvBuyMonth.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                isMonth = false;
                isYear = true;
                break;
            case R.id.tv_buy_price_one:
                moduleId = oneModuleId;
                mTvBuyMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyMonth.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorBg));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                isYear = false;
                isMonth = true;
                break;
            case R.id.tv_back:
                finish();
                break;
            // Cart and buy both send the selected moduleId with this article's id. isType tells
            // onAddShoppingSuccess which follow-up to run.
            case R.id.tv_add_to_cart:
                mPresenter.addShopping(moduleId, "", getIntent().getStringExtra("app_newsId"));
                isType = false;
                break;
            case R.id.tv_buy:
                mPresenter.addShopping(moduleId, "", getIntent().getStringExtra("app_newsId"));
                isType = true;
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                ShareUtils.showPopupWindow(this, mLayout, shareUrl, titleName, titleName);
                break;
            case R.id.tv_to_login:
                startLogin();
                break;
            // Toggles the favourite: if already favourited it asks to remove, otherwise to add.
            // The icon and flag change only in the success callbacks.
            case R.id.tv_follow:
                if (isFallow) {
                    mPresenter.deleteEnshrineNews(getIntent().getStringExtra("app_newsId"));
                } else {
                    mPresenter.enshrineNews(getIntent().getStringExtra("app_newsId"));
                }
                break;
            case R.id.tv_lefts:
            case R.id.et_input:
                // Comment entry does nothing when AppUMS.initInvalid returns true. Logged-in users
                // get CommentActivity for a result; everyone else is sent to login with app_type
                // set to true.
                if (!AppUMS.initInvalid(this)) {
                    if (isLogin) {
                        CommentActivity.startActivityForResult(this, getIntent().getStringExtra("app_newsId"), "", "1",1,RESULT_DATA);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("app_type", true);
                        IntentUtil.getIntentWithDestoryActivity(this, LoginActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share SDK callbacks get every result before this screen's own request codes are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled comment screen leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    mIndex = BaseContent.baseIndex;
                    mPresenter.newCommentList(getIntent().getStringExtra("app_newsId"), mIndex, BaseContent.basePageSize);
                    break;
                // A RESULT_OK reply with request code 10000 shows the share toast and reports the
                // share link with SHARE_MEDIA.TWITTER; nothing is reloaded.
                case 10000:
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    ShareUtils.getDataApi(shareUrl, SHARE_MEDIA.TWITTER);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity's content.
        ButterKnife.bind(this);
    }

    /**
     * Fills the header from the detail response, then picks which content block to show.
     */
    @Override
    public void onInformationDetailSuccess(BaseModel<IndustryDetailsBean> model) {
        // The login panel is hidden first, so only the branches below can bring it back.
        mRltToLogin.setVisibility(View.GONE);
        L.e("status==" + model.getData().getInfo().getStatus());
        shareUrl = model.getData().getInfo().getEnjoyUrl();
        titleName = model.getData().getInfo().getTitle();
        // The contact HTML is URL-decoded and loaded with a null base URL; MyWebviewClient then
        // keeps its links from navigating.
        mWebview1.loadDataWithBaseURL(null, URLEncodeing.toURLDecoder(model.getData().getInfo().getContact()), "text/html", "UTF-8", null);
        mTvTime.setText(TimeUtils.time(model.getData().getInfo().getTime()));
        mTvTitleDeal.setText(model.getData().getInfo().getTitle());
        mTvSource.setText(model.getData().getInfo().getSource());
        mTvClick.setText(model.getData().getInfo().getClick() + "");
        mTvAuthor.setText(model.getData().getInfo().getAuthor());
        mWebview1.setWebViewClient(new MyWebviewClient());
        tv_tag.setText(model.getData().getInfo().getTag());
        // Info status 3 or 4 leaves the choice to the node status. Any other status except 1 and 2
        // shows the full content, and status 1 or 2 shows the login panel.
        if (model.getData().getInfo().getStatus() == 3 || model.getData().getInfo().getStatus() == 4) {

            // Node status -3 shows the login panel, -2 the buy panel with a short preview, -1 the
            // profile panel with a shorter preview, and 1 the full content; any other value
            // changes nothing.
            switch (model.getData().getNode().getStatus()) {
                case -3:
                    mRltToLogin.setVisibility(View.VISIBLE);
                    break;
                case -2:
                    mWebview.setVisibility(View.GONE);
                    mRltToPerfect.setVisibility(View.GONE);
                    // Builds the preview text: decode, strip script, style and tags, then remove
                    // the app_kong_one string, newlines and "&nbsp".
                    String plainContent = delHTMLTag(URLEncodeing.toURLDecoder(model.getData().getInfo().getContent()))
                            .replaceAll(getString(R.string.app_kong_one), "")
                            .replaceAll("\n", "").replaceAll("&nbsp", "");
                    // Takes at most 55 characters, so shorter text is used whole without an index
                    // error. Example: 120 plain characters give app_kong + the first 55 +
                    // app_see_all.
                    String contentWord1 = getString(R.string.app_kong) + plainContent.substring(0, Math.min(55, plainContent.length())) + getString(R.string.app_see_all);
                    SpannableStringBuilder style = new SpannableStringBuilder(contentWord1);
                    // The coloured span starts 3 characters into the appended see-all text and
                    // runs to the end. Example: if the built string is 70 long and see-all is 6,
                    // the span covers indexes 67 to 70.
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)), contentWord1.length() - getString(R.string.app_see_all).length() + 3, contentWord1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mTvContentWord.setText(style);
                    mTvContentWord.setVisibility(View.VISIBLE);


                    // Buy panel: the node info is URL-decoded and rendered as HTML with JavaScript
                    // and DOM storage enabled.
                    mRltToBuy.setVisibility(View.VISIBLE);
                    WebSettings buyInfoSettings = mWvInfo.getSettings();
                    buyInfoSettings.setJavaScriptEnabled(true);
                    buyInfoSettings.setAppCacheEnabled(true);
                    buyInfoSettings.setDatabaseEnabled(true);
                    buyInfoSettings.setDomStorageEnabled(true);
                    String content = URLEncodeing.toURLDecoder(model.getData().getNode().getInfo());
                    mWvInfo.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

                    // Each price is unit plus money plus a suffix string: the bag price goes on
                    // the year button and the one price on the other.
                    mTvBuyYear.setText(model.getData().getNode().getModules().getBag().getPrice().getUnit() + model.getData().getNode().getModules().getBag().getPrice().getMoney() + getString(R.string.app_year));
                    mTvBuyMonth.setText(model.getData().getNode().getModules().getOne().getPrice().getUnit() + model.getData().getNode().getModules().getOne().getPrice().getMoney() + getString(R.string.app_piece));

                    // The year button starts highlighted, matching moduleId defaulting to
                    // informationModuleId below.
                    mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                    mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorWhite));


                    //促销信息
                    mWvVipPrompt.setVisibility(View.VISIBLE);
                    WebSettings vipPromptSettings = mWvVipPrompt.getSettings();
                    vipPromptSettings.setJavaScriptEnabled(true);
                    vipPromptSettings.setAppCacheEnabled(true);
                    vipPromptSettings.setDatabaseEnabled(true);
                    vipPromptSettings.setDomStorageEnabled(true);
                    String prompt = URLEncodeing.toURLDecoder(model.getData().getNode().getIntroduce());
                    // The decoded introduce value is loaded as a URL, not as HTML.
                    mWvVipPrompt.loadUrl(prompt);

                    // Stores both module ids for the price buttons. moduleId starts at the year
                    // one, so cart and buy work without a price tap.
                    informationModuleId = model.getData().getInfo().getInformationModuleId();
                    oneModuleId = model.getData().getInfo().getOneModuleId();
                    moduleId = informationModuleId;

                    break;
                case -1:
                    mWebview.setVisibility(View.GONE);
                    mRltToBuy.setVisibility(View.GONE);
                    String plainContent2 = delHTMLTag(URLEncodeing.toURLDecoder(model.getData().getInfo().getContent()))
                            .replaceAll(getString(R.string.app_kong_one), "")
                            .replaceAll("\n", "").replaceAll("&nbsp", "");
                    // Same preview as the -2 branch, but cut to 35 characters before see-all is
                    // added. Example: app_kong of length 2 plus 55 characters gives 57, which is
                    // above 35, so only the first 35 characters are kept.
                    String contentWord = getString(R.string.app_kong) + plainContent2.substring(0, Math.min(55, plainContent2.length()));
                    if (contentWord.length() > 35) {
                        contentWord = contentWord.substring(0, 35) + getString(R.string.app_see_all);
                    } else {
                        contentWord = contentWord + getString(R.string.app_see_all);
                    }
                    SpannableStringBuilder style2 = new SpannableStringBuilder(contentWord);
                    // Span offset as in the -2 branch, counted from the end of the shortened
                    // string.
                    style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)), contentWord.length() - getString(R.string.app_see_all).length() + 3, contentWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mTvContentWord.setText(style2);
                    mTvContentWord.setVisibility(View.VISIBLE);


                    //未完善专栏资料
                    mRltToPerfect.setVisibility(View.VISIBLE);
                    WebSettings perfectInfoSettings = mWvPerfectInfo.getSettings();
                    perfectInfoSettings.setJavaScriptEnabled(true);
                    perfectInfoSettings.setAppCacheEnabled(true);
                    perfectInfoSettings.setDatabaseEnabled(true);
                    perfectInfoSettings.setDomStorageEnabled(true);
                    String content2 = URLEncodeing.toURLDecoder(model.getData().getNode().getInfo());
                    mWvPerfectInfo.loadDataWithBaseURL(null, content2, "text/html", "UTF-8", null);
                    // The profile panel shows the bag price and, after a slash, its months value.
                    mTvPrice.setText(model.getData().getNode().getModules().getBag().getPrice().getUnit() + model.getData().getNode().getModules().getBag().getPrice().getMoney());
                    mTvMonth.setText("/" + model.getData().getNode().getModules().getBag().getPrice().getMonths());


                    //促销信息
                    mWvVipPrompt.setVisibility(View.VISIBLE);
                    WebSettings vipPromptSettings2 = mWvVipPrompt.getSettings();
                    vipPromptSettings2.setJavaScriptEnabled(true);
                    vipPromptSettings2.setAppCacheEnabled(true);
                    vipPromptSettings2.setDatabaseEnabled(true);
                    vipPromptSettings2.setDomStorageEnabled(true);
                    String prompt2 = URLEncodeing.toURLDecoder(model.getData().getNode().getIntroduce());
                    mWvVipPrompt.loadUrl(prompt2);
                    break;
                // Full access: every preview and panel is hidden and the whole content goes into
                // mWebview.
                case 1:
                    mTvContentWord.setVisibility(View.GONE);
                    mRltToBuy.setVisibility(View.GONE);
                    mRltToPerfect.setVisibility(View.GONE);
                    mWvVipPrompt.setVisibility(View.GONE);
                    mWebview.setVisibility(View.VISIBLE);
                    WebSettings webSettings = mWebview.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAppCacheEnabled(true);
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    String content3 = URLEncodeing.toURLDecoder(model.getData().getInfo().getContent());
                    mWebview.loadDataWithBaseURL(null, content3, "text/html", "UTF-8", null);
                    // Image URLs found in the content go to MJavascriptInterface, which is
                    // registered as "imagelistener" so page scripts can call it.
                    String[] imageUrls = StringUtils.returnImageUrlsFromHtml(content3);
                    mWebview.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");
                    // This is MyWebViewClient from the seekhelp package, not the inner
                    // MyWebviewClient, so links here are handled by that class.
                    mWebview.setWebViewClient(new MyWebViewClient());
                    break;
                default:
                    break;
            }
        } else {
            // Statuses outside 1 to 4 show the full content as node status 1 does, but the profile
            // panel and promo view are left as they are.
            if (model.getData().getInfo().getStatus() != 1 && model.getData().getInfo().getStatus() != 2) {
                mTvContentWord.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                WebSettings webSettings = mWebview.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                String content3 = URLEncodeing.toURLDecoder(model.getData().getInfo().getContent());
                mWebview.loadDataWithBaseURL(null, content3, "text/html", "UTF-8", null);
                String[] imageUrls = StringUtils.returnImageUrlsFromHtml(content3);
                mWebview.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");
                mWebview.setWebViewClient(new MyWebViewClient());
            } else {
                // Status 1 or 2 shows the login panel instead of any content.
                mRltToLogin.setVisibility(View.VISIBLE);
            }
        }

        mCommentAdapter.notifyDataSetChanged();


    }

    /**
     * Turns HTML into plain text with three regex passes. Script and style blocks go first so
     * their bodies are removed with the tags instead of staying behind as text. Example:
     * "<p>Hi<script>x()</script></p>" becomes "Hi".
     */
    public static String delHTMLTag(String htmlStr) {
        // A lazy match from an opening tag to the first closing one; [\\s\\S] lets it span
        // newlines.
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        // Any remaining tag: one '<' up to the next '>'.
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签
        return htmlStr.trim(); //返回文本字符串
    }

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading any clicked
     * link; it is used for the contact block.
     */
    class MyWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }

    /**
     * Asks for the next comment page; on failure onErrorCode and showError roll mIndex back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mPresenter.newCommentList(getIntent().getStringExtra("app_newsId"), mIndex, BaseContent.basePageSize);
    }

    @Override
    public void onNewCommentListSuccess(BaseModel<CommentBean> model) {
        // On the first page the old comments are dropped so a reload replaces them; later pages
        // are appended.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
        }
        mDataBeans.addAll(model.getData().getData());
        // The empty view shows only when no comments exist after the merge.
        if (mDataBeans.size() < 1) {
            mRltEmpty.setVisibility(View.VISIBLE);
        } else {
            mRltEmpty.setVisibility(View.GONE);
        }
        mCommentAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Marks the article favourited and swaps in the filled icon; bounds are set for
     * setCompoundDrawables as in initToolbar.
     */
    @Override
    public void onEnshrineNewsSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        isFallow = true;
        Drawable tu = getResources().getDrawable(R.mipmap.favouritex2);
        tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
        mTvFollow.setCompoundDrawables(null, null, tu, null);
    }

    @Override
    public void onDeleteEnshrineNewsSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        isFallow = false;
        Drawable tu = getResources().getDrawable(R.mipmap.favourite2);
        tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
        mTvFollow.setCompoundDrawables(null, null, tu, null);
    }

    /**
     * Reads the favourite state from data that is turned into a string and parsed as MGsonBean. A
     * non-success code leaves the flag and icon unchanged.
     */
    @Override
    public void onIsEnshrineNewsSuccess(BaseModel<Object> model) {
        L.e("返回的值为==" + model.getData());
        if (model.getErrcode() == BaseObserver.SUCCESS) {
            MGsonBean mIsFallow = GsonUtils.fromToJson(model.getData().toString(), MGsonBean.class);
            if (mIsFallow.isData()) {
                isFallow = true;
                Drawable tu = getResources().getDrawable(R.mipmap.favouritex2);
                tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
                mTvFollow.setCompoundDrawables(null, null, tu, null);
            } else {
                isFallow = false;
                Drawable tu = getResources().getDrawable(R.mipmap.favourite2);
                tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
                mTvFollow.setCompoundDrawables(null, null, tu, null);
            }
        }
    }

    /**
     * After a new comment is posted, the first page is reloaded and the input is cleared.
     */
    @Override
    public void onNewCommentSuccess(BaseModel<Object> model) {
        mIndex = BaseContent.baseIndex;
        mPresenter.newCommentList(getIntent().getStringExtra("app_newsId"), mIndex, BaseContent.basePageSize);
        mEtInput.setText("");
        showToast(model.getErrmsg());
    }

    /**
     * Runs the follow-up chosen by isType: the order screen after buy, a toast after add to cart.
     */
    @Override
    public void onAddShoppingSuccess(BaseModel<Object> model) {
        if (isType) {
            IntentUtil.getIntent(this, ConfirmOrderActivity.class, null);
        } else {
            showToast(model.getErrmsg());
        }
    }

    /**
     * Reloads everything when PayUtil reports a payment or AppUMS a first login. Each flag is
     * cleared before getData runs, so each flag causes one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PayUtil.getInstance().getPaySure()) {
            PayUtil.getInstance().setPaySure(false);
            getData();
        }
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            getData();
        }
    }

    /**
     * Replaces the related list with the new ranking data and refreshes both adapters.
     */
    @Override
    public void onRangingSuccess(BaseModel<RankingBean> model) {
        rangList.clear();
        rangList.addAll(model.getData().getData());
        mRelatedConsultationAdapter.notifyDataSetChanged();
        mCommentAdapter.notifyDataSetChanged();
    }


    /**
     * Checks the favourite state directly through the Retrofit service and sets isLogin from the
     * reply code. The call runs on the IO scheduler and its result is handled on the main thread,
     * where views can be changed.
     */
    private void getDataApi(String newsId) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("newsId", RetrofitUtil.convertToRequestBody(newsId));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));

        // The map step returns its input unchanged.
        ApiRetrofit.getInstance().getApiService2().IsEnshrineNews2(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String objectBaseModel) throws Exception {
                        return objectBaseModel;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pictureResponse) throws Exception {
                        try {
                            // The reply is JSON with an int "code" and a string "result". A
                            // missing key throws a JSONException, which is only printed.
                            JSONObject jsonObject = new JSONObject(pictureResponse);
                            int code = jsonObject.getInt("code");
                            String result = jsonObject.getString("result");
                            // Code 0 sets isLogin and reads the favourite flag from result; any
                            // other code clears isLogin.
                            if (code == 0) {
                                isLogin = true;
                                MGsonBean mIsFallow = GsonUtils.fromToJson(result, MGsonBean.class);
                                if (mIsFallow.isData()) {
                                    isFallow = true;
                                    Drawable tu = getResources().getDrawable(R.mipmap.favouritex2);
                                    tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
                                    mTvFollow.setCompoundDrawables(null, null, tu, null);
                                } else {
                                    isFallow = false;
                                    Drawable tu = getResources().getDrawable(R.mipmap.favourite2);
                                    tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
                                    mTvFollow.setCompoundDrawables(null, null, tu, null);
                                }
                            } else {
                                isLogin = false;
                                if (!getIntent().getStringExtra("app_message").equals("1")) {
                                    if (code == 1001) {
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


}
