/*
 * Shows one data-express article in a ListView, with comments as the paginated rows and a header
 * view that holds the article, purchase panels, images, likers and related items. The intent
 * extras app_newsId, table_name, block_id and block_name identify the article, and each presenter
 * request here reads from them. getData resets the comment page and sends four independent
 * requests: article, related items, first comment page and likers. Each success callback fills
 * only its own part of the screen. The article's node status picks one of four layouts, and the
 * purchase buttons later reuse the module ids kept from that response. Like, collect, comment and
 * purchase actions go through the presenter, and most of their successes, and several returns to
 * this screen, call getData again.
 */
package com.selmetix.activity.home.interaction.dataExpress.vipDetails;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.activity.mine.userdata.updateUserInfo.UpdateUserInfoActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.PictureAdapter;
import com.selmetix.adapter.RelatedDataExpressAdapter;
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

public class VipDataExpressDetailsActivity extends BaseActivity<VipExpressDetailsPresenter> implements VipExpressDetailsView ,
        SeekHelpDetailAdapter.OnItemClickListener, OnLoadMoreListener , OnRefreshListener{

    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;

    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    // 标题
    private TextView mTvTitleDeal;
    /**
     * These header views are not bound by ButterKnife. initHead looks them up in the inflated
     * header layout, so they stay null until initHead has run.
     */
    private TextView mTvTime;
    private TextView mTvLook;
    private TextView mTvContentWord;
    private WebView mWvContent;
    // 付费内容
    private RelativeLayout mRltToBuy;
    /**
     * Purchase panel shown only for node status -2. It has a year option, a single-piece option,
     * add-to-cart and buy.
     */
    private WebView mWvInfo;
    private TextView mTvBuyYear;
    private TextView mTvBuyMonth;
    private TextView mTvAddToCart;
    private TextView mTvBuy;

    /**
     * Profile-completion panel shown only for node status -1. mWvVipPrompt is shown in both the -1
     * and -2 layouts.
     */
    private RelativeLayout mRltToPerfect;
    private WebView mWvPerfectInfo;
    private TextView mTvPrice;
    private TextView mTvMonth;
    private TextView mTvPerfect;
    private WebView mWvVipPrompt;

    /*图片*/
    private LinearLayout mRltEmpty;
    /**
     * Image list inside the header. It is visible only for status 1 when the article has at least
     * one image.
     */
    private MyListView myListView;

    /**
     * Related-items list, wrapped by mRltKxCenter, which is hidden when the related response is
     * empty.
     */
    private MyListView myListView2;
    private LinearLayout mRltKxCenter;
    private LinearLayout mLltZanPhoto;
    private MyGridview mMyGridView;
    private TextView mTvZanNumber;
    // 二维码
    private TextView mTvVipExpressQRCodePrompt;
    /**
     * The QR prompt and image are shown only when the app language is exactly "zh".
     */
    private ImageView mIvVipExpressQRCode;

    private TextView mTvRelatedExpress;

    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    private RelatedDataExpressAdapter mRelatedExpressAdapter;
    private PictureAdapter mPictureAdapter;
    private ZanPhotoAdapter mZanPhotoAdapter;

    /**
     * Each list is handed to its adapter in initData and is later cleared and refilled in place
     * instead of being reassigned, followed by notifyDataSetChanged.
     */
    private List<DataExpressDetailsBean.InfoBean.TagBean> mTagBeans;
    private List<RecommendDataSDBean.DataBean> mDataBeanList;
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    private List<ImgsBean> imageList;
    private List<ZanPhotoBean> mZanPhotoBeans;

    /**
     * Table name sent instead of the intent's table_name when the action targets a single comment
     * rather than the article, as in comment likes and replies.
     */
    private String table_name_child = "comment";
    /**
     * Comment page number. It starts at BaseContent.baseIndex, is raised by onLoadMore and is
     * reset by getData and onRefresh.
     */
    private int mIndex = BaseContent.baseIndex;


    /**
     * Request code for CommentActivity. A RESULT_OK return with this code reloads the whole page
     * in onActivityResult.
     */
    private static final int RESULT_DATA = 101;

    /**
     * Taken from the article response. It stays null until onexpressShowSuccess has run, and
     * sharing appends the language parameter to it.
     */
    private String shareUrl;
    /**
     * Mirror the server's like and collection state for the article, and decide whether the bottom
     * buttons send an add or a delete request.
     */
    private Boolean is_praise = false;
    private Boolean is_collection2 = false;
    private String titleName = "";

    /**
     * Set by the purchase buttons before addShopping. True (buy) sends the user to order
     * confirmation on success, and false (add to cart) only shows a toast.
     */
    private Boolean isType = false;

    /**
     * Selected purchase option, which defaults to year. The two option buttons keep exactly one of
     * these flags true.
     */
    private Boolean isYear = true;
    private Boolean isMonth = false;

    /**
     * Filled only in the status -2 branch, so the purchase buttons send whatever the last -2
     * response supplied.
     */
    private String informationModuleId;
    private String oneModuleId;

    /**
     * Article id sent with the single-piece purchase.
     */
    private int mId;

    /**
     * Static, so it is shared by every instance of this screen. onResume reloads and clears it
     * when it is true.
     */
    private static Boolean isPerfectInfo = false;


    @Override
    protected VipExpressDetailsPresenter createPresenter() {
        // The presenter receives this activity as its view and calls the on...Success methods
        // below.
        return new VipExpressDetailsPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // On any error, undo the page increment of a pending load-more and stop the refresh or
        // load animation, so the same page is requested again next time.
        super.onErrorCode(model);
        restoreLoadMorePage();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    private void restoreLoadMorePage() {
        // Only a failed load-more should roll back the page. The check on the Loading state keeps
        // a failed pull-to-refresh from touching mIndex. For example, with baseIndex b, onLoadMore
        // moves mIndex to b+1, the failure returns it to b, and at b itself nothing changes.
        if (mRefreshLayout.getState() == RefreshState.Loading && mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
    }

    @Override
    public void showError(String msg) {
        // Same rollback and dismissal as onErrorCode, for errors reported as a message.
        super.showError(msg);
        restoreLoadMorePage();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Static accessors for the shared flag checked in onResume.
     */
    public static Boolean getIsPerfectInfo() {
        return isPerfectInfo;
    }

    public static void setIsPerfectInfo(Boolean isPerfectInfo) {
        VipDataExpressDetailsActivity.isPerfectInfo = isPerfectInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The title is the block name from the intent plus the detail suffix. The left text view
        // is hidden, so the comment input is its only visible entry point.
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getIntent().getStringExtra("block_name")+getString(R.string.app_detail));
        mTvLefts.setVisibility(View.GONE);
        mEtInput.setHint(getString(R.string.xiexiapinglun));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Every tap on these views reaches widgetClick, switched on the view id. The pagination
        // listeners connect pull-to-refresh to onRefresh and load-more to onLoadMore.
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

    @Override
    protected void initData() {
        // The order matters here. initHead must run before any adapter or listener is set on
        // mMyGridView, myListView or myListView2, because those fields are found inside the header
        // it inflates.
        mDataBeanList = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();
        initHead();
        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this , mZanPhotoBeans , R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens the tapped liker's user page. The user id travels under the key
                // app_newsId.
                bundle.putString("app_newsId" , mZanPhotoBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext , User2HomeActivity.class , bundle);
            }
        });
        mTagBeans = new ArrayList<>();
        imageList = new ArrayList<>();
        mPictureAdapter = new PictureAdapter(this ,imageList, R.layout.item_image_layout);
        myListView.setAdapter(mPictureAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Collects every image URL, not only the tapped one, so the viewer gets the whole
                // set. The tapped position goes in as app_newsId and serves as the starting index.
                ArrayList<String> mList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    mList.add(imageList.get(i).getUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId",position);
                IntentUtil.getIntentWithListForMsg(mContext, TaskBigImgActivity.class,bundle,mList);
            }
        });

        // The comments adapter reports photo, item, like and delete taps back to this activity
        // through the OnItemClickListener methods near the end.
        mSeekHelpDetailAdapter = new SeekHelpDetailAdapter(this, mPlDataBeans, R.layout.item_seek_help_detail);
        mSeekHelpDetailAdapter.setListener(this);
        mListView.setAdapter(mSeekHelpDetailAdapter);

        mRelatedExpressAdapter = new RelatedDataExpressAdapter(this, mDataBeanList, R.layout.item_related_express);
        myListView2.setAdapter(mRelatedExpressAdapter);
        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens another instance of this same screen for the tapped related item. Its id
                // replaces app_newsId, and the block and table extras are forwarded unchanged so
                // the new screen loads the same way.
                bundle.putString("app_newsId" , mDataBeanList.get(position).getId()+"");
                bundle.putString("block_id" , getIntent().getStringExtra("block_id"));
                bundle.putString("table_name" , getIntent().getStringExtra("table_name"));
                bundle.putString("block_name" , getIntent().getStringExtra("block_name"));
                IntentUtil.getIntent(mContext , VipDataExpressDetailsActivity.class , bundle);
            }
        });

        // First load, once all lists and adapters exist, because the success callbacks write
        // straight into them.
        getData();
    }


    private void initHead() {
        // The header is added to mListView before initData sets the comments adapter, so article
        // content scrolls together with the comments.
        View mHead = View.inflate(this , R.layout.view_vip_express_details_title , null);
        mListView.addHeaderView(mHead);
        mTvTitleDeal = mHead.findViewById(R.id.tv_title_deal);
        mTvTime = mHead.findViewById(R.id.tv_time);
        mTvLook = mHead.findViewById(R.id.tv_look);
        mTvContentWord = mHead.findViewById(R.id.tv_content_word);
        mWvContent = mHead.findViewById(R.id.wv_content);
        mRltToPerfect = mHead.findViewById(R.id.rlt_to_perfect);
        mWvPerfectInfo = mHead.findViewById(R.id.perfect_info);
        mTvPrice = mHead.findViewById(R.id.tv_price);
        mTvMonth = mHead.findViewById(R.id.tv_month);
        mTvPerfect = mHead.findViewById(R.id.tv_perfect);
        mRltToBuy = mHead.findViewById(R.id.rlt_to_buy);
        mWvInfo = mHead.findViewById(R.id.info);
        mTvBuyYear = mHead.findViewById(R.id.tv_buy_price_year);
        mTvBuyMonth = mHead.findViewById(R.id.tv_buy_price_one);
        mTvAddToCart = mHead.findViewById(R.id.tv_add_to_cart);
        mTvBuy = mHead.findViewById(R.id.tv_buy);
        mWvVipPrompt = mHead.findViewById(R.id.vip_prompt);
        mRltEmpty = mHead.findViewById(R.id.rlt_empty);
        myListView = mHead.findViewById(R.id.my_listView_title);
        myListView2 = mHead.findViewById(R.id.my_listView2);
        mRltKxCenter = mHead.findViewById(R.id.rlt_kx_center);
        mLltZanPhoto = mHead.findViewById(R.id.llt_zan_photo);
        mTvZanNumber = mHead.findViewById(R.id.tv_zan_number);
        mMyGridView = mHead.findViewById(R.id.my_gridView);
        mTvVipExpressQRCodePrompt = mHead.findViewById(R.id.tv_vipexpress_qr_code_prompt);
        mIvVipExpressQRCode = mHead.findViewById(R.id.iv_vipexpress_qr_code);
        mTvRelatedExpress = mHead.findViewById(R.id.tv_related_express);


        // Header buttons use the same click handler as the bound views and are dispatched in
        // widgetClick.
        mTvPerfect.setOnClickListener(this);

        mTvBuyYear.setOnClickListener(this);
        mTvBuyMonth.setOnClickListener(this);
        mTvAddToCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);

    }
    private void getData() {
        // Any full reload starts comments again from the first page. onCommentIndexSuccess then
        // replaces the list instead of appending to it.
        mIndex = BaseContent.baseIndex;
        // The four requests are independent and their callbacks may arrive in any order. Each one
        // updates only its own views, so no callback relies on another having finished.
        mPresenter.expressShow( getIntent().getStringExtra("app_newsId") , DeviceIdUtil.getDeviceInfo(this) , getIntent().getStringExtra("table_name"));
        mPresenter.exressOmdexAll(getIntent().getStringExtra("table_name"), getIntent().getStringExtra("block_id"), getIntent().getStringExtra("app_newsId"));
        mPresenter.commentIndex( getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"), ""+mIndex);
        mPresenter.praiseIndex( getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.et_input:
            case R.id.tv_lefts:
                // The comment editor opens only when AppUMS.initInvalid returns false. Its result
                // returns under RESULT_DATA, and type 2 is passed on unchanged.
                if (!AppUMS.initInvalid(this)){
                    CommentActivity.startActivityForResult(this , getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name") , "", 2 , RESULT_DATA);
                }
                break;
            case R.id.tv_shart:
                // The share link and title come from the last article response, with the current
                // language appended as set_lang.
                ShareUtils.showPopupWindow(this , mLayout , shareUrl+ "&set_lang=" + AppUMS.getmLanguage() , titleName , titleName);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_perfect:
                IntentUtil.getIntent(this , UpdateUserInfoActivity.class , null);
                break;
            case R.id.tv_buy_price_year:
                // Selecting the year option highlights it, dims the single option and flips the
                // flags that the cart and buy buttons read.
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

                mTvBuyMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorLightOrange));
                mTvBuyMonth.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                isMonth = false;
                isYear = true;
                break;
            case R.id.tv_buy_price_one:
                // Mirror of the year case for the single-piece option.
                mTvBuyMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyMonth.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorBg));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                isYear = false;
                isMonth = true;
                break;
            case R.id.tv_add_to_cart:
                // Year buys the bag module with no type and id 0, while single buys the one module
                // typed data_express with this article's id. isType false makes the success
                // callback only show a toast.
                if (isYear){
                    mPresenter.addShopping(informationModuleId ,"" , 0 ,"");
                }else if (isMonth){
                    mPresenter.addShopping(oneModuleId ,"data_express" , mId ,"");
                }
                isType = false;
                break;
            case R.id.tv_buy:
                // Same request as add-to-cart. isType true makes onAddShoppingSuccess open
                // ConfirmOrderActivity instead.
                if (isYear){
                    mPresenter.addShopping(informationModuleId ,"" , 0 ,"");
                }else if (isMonth){
                    mPresenter.addShopping(oneModuleId ,"data_express" , mId ,"");
                }
                isType = true;
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this , ClassifyActivity.class , null);
                break;
            case R.id.tv_dianzan:
                // The current like state chooses between delete and add. The success callbacks
                // reload the page, which refreshes is_praise from the server.
                if (is_praise){
                    mPresenter.praiseDel(""+getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"));
                }else {
                    mPresenter.praiseAdd(""+getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"));
                }
                break;
            case R.id.tv_follow:
                // Chooses collection delete or add. Unlike likes, those success callbacks update
                // the icon locally without a reload.
                if (is_collection2){
                    mPresenter.collectionDel(""+getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"));
                }else {
                    mPresenter.collectionAdd(""+getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK resources tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result first, whatever the result code, so share callbacks
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode ,resultCode,data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                // A comment was posted from CommentActivity, so everything is reloaded to show it.
                case RESULT_DATA:
                    getData();
                    break;
                // Request code 10000 with RESULT_OK shows a share-success toast and reports the
                // share through ShareUtils.getDataApi with SHARE_MEDIA.TWITTER.
                case 10000:
                    ToastUtils.showToast(this , getString(R.string.app_share_success));
                    ShareUtils.getDataApi(shareUrl+ "&set_lang=" + AppUMS.getmLanguage() , SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    @Override
    public void onexpressShowSuccess(BaseModel<DataExpressDetailsBean> model) {
        // Kept for the share button and popup title.
        shareUrl = model.getData().getInfo().getEnjoy_url();
        titleName = model.getData().getInfo().getTitle();

        mTvTitleDeal.setText(model.getData().getInfo().getTitle());
        mTvTime.setText(model.getData().getInfo().getInput_time());
        mTvLook.setText(model.getData().getInfo().getHit() + "");

        // The node status chooses the layout: 1 shows full content, 0 hides everything and shows
        // the server message, -1 shows a teaser with the profile-completion panel, and -2 shows a
        // teaser with the purchase panel. Any other value matches no case and leaves the previous
        // visibility as it was.
        switch (model.getData().getNode().getStatus()){
            case 1:
                // 可查看全文
                mTvContentWord.setVisibility(View.GONE);
                mRltToPerfect.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                mWvVipPrompt.setVisibility(View.GONE);
                // HTML content that starts with a paragraph tag loads as is. Anything else is
                // wrapped in a pre-wrap paragraph, so the line breaks of plain text survive in the
                // WebView.
                if (model.getData().getInfo().getContent().startsWith("<p>")){
                    mWvContent.loadDataWithBaseURL(null, model.getData().getInfo().getContent(), "text/html","UTF-8",null);
                }else {
                    mWvContent.loadDataWithBaseURL(null, "<p style='white-space:pre-wrap;'>"+model.getData().getInfo().getContent()+"</p>", "text/html","UTF-8",null);
                }
                mWvContent.setVisibility(View.VISIBLE);
                // Images are replaced only in the full-content case. The other branches just hide
                // the image list.
                imageList.clear();
                imageList.addAll(model.getData().getInfo().getImgs());
                mPictureAdapter.notifyDataSetChanged();
                if (imageList.size()>0){
                    myListView.setVisibility(View.VISIBLE);
                }else {
                    myListView.setVisibility(View.GONE);
                }
                break;
            case 0:
                // Status 0 hides every content area, including images, and the node's info text is
                // shown only as a toast.
                mWvContent.setVisibility(View.GONE);
                mTvContentWord.setVisibility(View.GONE);
                mRltToPerfect.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                mWvVipPrompt.setVisibility(View.GONE);
                myListView.setVisibility(View.GONE);
                showToast(model.getData().getNode().getInfo());
                break;
            case -1:
                // 查看完善信息
                mWvContent.setVisibility(View.GONE);
                mRltToBuy.setVisibility(View.GONE);
                // 截取
                String word = null;
                // The teaser keeps at most 35 characters of content and then adds the see-all
                // string. A 50-character content keeps its first 35 characters, and a 20-character
                // content is used whole.
                if(model.getData().getInfo().getContent().length()> 35){
                    word = model.getData().getInfo().getContent().substring(0, 35)+getString(R.string.app_see_all);
                }else {
                    word = model.getData().getInfo().getContent()+getString(R.string.app_see_all);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(word);
                // The colour span starts three characters into the see-all suffix and runs to the
                // end, so the first three characters of the suffix keep the default colour. With
                // 35 content characters and a suffix of length S, the span covers 38 up to 35+S.
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)) , word.length()-getString(R.string.app_see_all).length()+3,word.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvContentWord.setText(builder);
                mTvContentWord.setVisibility(View.VISIBLE);

                mRltToPerfect.setVisibility(View.VISIBLE);
                // The panel WebViews enable JavaScript, the app cache, the database and DOM
                // storage before loading.
                WebSettings setting = mWvPerfectInfo.getSettings();
                setting.setJavaScriptEnabled(true);
                setting.setAppCacheEnabled(true);
                setting.setDatabaseEnabled(true);
                setting.setDomStorageEnabled(true);
                // The node info arrives URL-encoded and is decoded before it is loaded as HTML.
                String perfectInfoContent = URLEncodeing.toURLDecoder(model.getData().getNode().getInfo());
                mWvPerfectInfo.loadDataWithBaseURL(null, perfectInfoContent,"text/html","UTF-8",null);
                // The price label joins the bag price unit and amount, and the period label is a
                // slash followed by the bag's months.
                mTvPrice.setText(model.getData().getNode().getModules().getBag().getPrice().getUnit()+model.getData().getNode().getModules().getBag().getPrice().getMoney());
                mTvMonth.setText("/"+model.getData().getNode().getModules().getBag().getPrice().getMonths());

                mWvVipPrompt.setVisibility(View.VISIBLE);
                WebSettings setting2 = mWvVipPrompt.getSettings();
                setting2.setJavaScriptEnabled(true);
                setting2.setAppCacheEnabled(true);
                setting2.setDatabaseEnabled(true);
                setting2.setDomStorageEnabled(true);
                String promptContent = URLEncodeing.toURLDecoder(model.getData().getNode().getIntroduce());
                // Unlike the info panel, the introduce value is decoded and then loaded as a URL,
                // not as inline HTML.
                mWvVipPrompt.loadUrl(promptContent);

                // 隐藏图片
                myListView.setVisibility(View.GONE);
                break;
            case -2:
                // 展示购买内容
                mWvContent.setVisibility(View.GONE);
                mRltToPerfect.setVisibility(View.GONE);
                // 截取
                String word2 = null;
                if(model.getData().getInfo().getContent().length()> 35){
                    word2 = model.getData().getInfo().getContent().substring(0, 35)+getString(R.string.app_see_all);
                }else {
                    word2 = model.getData().getInfo().getContent()+getString(R.string.app_see_all);
                }
                SpannableStringBuilder builder2 = new SpannableStringBuilder(word2);
                // Same span arithmetic as the -1 branch: colour from three characters into the
                // suffix to the end.
                builder2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)) , word2.length()-getString(R.string.app_see_all).length()+3,word2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvContentWord.setText(builder2);
                mTvContentWord.setVisibility(View.VISIBLE);
                mRltToBuy.setVisibility(View.VISIBLE);
                // The purchase info WebView gets the same settings and decoded HTML as the profile
                // panel.
                WebSettings setting3 = mWvInfo.getSettings();
                setting3.setJavaScriptEnabled(true);
                setting3.setAppCacheEnabled(true);
                setting3.setDatabaseEnabled(true);
                setting3.setDomStorageEnabled(true);
                String content = URLEncodeing.toURLDecoder(model.getData().getNode().getInfo());
                mWvInfo.loadDataWithBaseURL(null, content, "text/html","UTF-8",null);

                // The year label uses the bag module price and the single label uses the one
                // module price, each with its own unit suffix string.
                mTvBuyYear.setText(model.getData().getNode().getModules().getBag().getPrice().getUnit()+model.getData().getNode().getModules().getBag().getPrice().getMoney()+getString(R.string.app_year));
                mTvBuyMonth.setText(model.getData().getNode().getModules().getOne().getPrice().getUnit()+model.getData().getNode().getModules().getOne().getPrice().getMoney()+getString(R.string.app_piece));

                // Repaints the year option as selected, matching the default isYear value. The
                // single option's colours are left unchanged.
                mTvBuyYear.setBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
                mTvBuyYear.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

                mWvVipPrompt.setVisibility(View.VISIBLE);
                WebSettings setting4 = mWvVipPrompt.getSettings();
                setting4.setJavaScriptEnabled(true);
                setting4.setAppCacheEnabled(true);
                setting4.setDatabaseEnabled(true);
                setting4.setDomStorageEnabled(true);
                String promptContent2 = URLEncodeing.toURLDecoder(model.getData().getNode().getIntroduce());
                mWvVipPrompt.loadUrl(promptContent2);

                // These ids and the article id are what the cart and buy buttons send later. They
                // are replaced on every -2 response.
                informationModuleId = model.getData().getNode().getModules().getBag().getId();
                oneModuleId = model.getData().getNode().getModules().getOne().getId();
                mId = model.getData().getInfo().getId();
                break;
        }

        // The QR block depends only on the current language, not on the node status.
        if (AppUMS.getmLanguage().equals("zh")){
            mTvVipExpressQRCodePrompt.setVisibility(View.VISIBLE);
            mIvVipExpressQRCode.setVisibility(View.VISIBLE);
        }else {
            mTvVipExpressQRCodePrompt.setVisibility(View.GONE);
            mIvVipExpressQRCode.setVisibility(View.GONE);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets setBounds
        // from its minimum size first, or it would not appear.
        Drawable drawable2;
        // 点赞
        if (model.getData().getInfo().getIs_praise() == 0){
            // An is_praise value of 0 means not liked, and any other value counts as liked.
            is_praise = false;
            drawable2= getResources().getDrawable(R.mipmap.goodl);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvDianzan.setCompoundDrawables( drawable2, null, null, null);
        }else {
            is_praise = true;
            drawable2= getResources().getDrawable(R.mipmap.goodll);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvDianzan.setCompoundDrawables( drawable2, null, null, null);
        }

        // 收藏
        if (model.getData().getInfo().getIs_collection() == 1){
            // Only an is_collection value of 1 counts as collected, and any other value is treated
            // as not collected.
            is_collection2 = true;
            drawable2= getResources().getDrawable(R.mipmap.lvxing);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvFollow.setCompoundDrawables( drawable2, null, null, null);
        }else {
            is_collection2 = false;
            drawable2= getResources().getDrawable(R.mipmap.favouritel);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvFollow.setCompoundDrawables( drawable2, null, null, null);
        }
        // Tags from the response replace the previous ones in mTagBeans.
        mTagBeans.clear();
        mTagBeans.addAll(model.getData().getInfo().getTag());
    }


    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model) {
        // Likers replace the previous list on each call. The number shown is the size of the
        // returned list, and the liker block hides when that list is empty.
        mZanPhotoBeans.clear();
        mZanPhotoBeans.addAll(model.getData());
        mTvZanNumber.setText(mZanPhotoBeans.size()+"");

        if (mZanPhotoBeans.size()>0){
            mLltZanPhoto.setVisibility(View.VISIBLE);
        }else {
            mLltZanPhoto.setVisibility(View.GONE);
        }

        mZanPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model) {
        // Page one replaces the comments, and later pages append. mIndex still holds the page that
        // was requested, because getData and onLoadMore set it before sending.
        if (mIndex == BaseContent.baseIndex ){
            mPlDataBeans.clear();
        }

        mPlDataBeans.addAll(model.getData().getData());
        // The empty-comments view depends on the total list after appending, not on the size of
        // this page.
        if (mPlDataBeans.size()>0){
            mRltEmpty.setVisibility(View.GONE);
        }else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }

        mSeekHelpDetailAdapter.notifyDataSetChanged();
        // Stops both the refresh and load-more animations once the page is in.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> model) {
        // Praise add and delete serve both the article button and the comment like buttons, so a
        // full reload keeps the counts and states of both in step.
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
        // Follow add and delete results also reload the whole page.
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onExressOmdexAllSuccess(BaseModel<RecommendDataSDBean> model) {
        // Related items replace the previous list. When some are present, the header label joins
        // the recommended prefix with the intent's block name.
        mDataBeanList.clear();
        mDataBeanList.addAll(model.getData().getData());
        if (mDataBeanList.size() > 0){
            mRltKxCenter.setVisibility(View.VISIBLE);
            mTvRelatedExpress.setText(getString(R.string.app_recommended)+getIntent().getStringExtra("block_name"));
        }else {
            mRltKxCenter.setVisibility(View.GONE);
        }
        mRelatedExpressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // Collection changes update state and icon locally, with no reload, using the same bounds
        // step as onexpressShowSuccess.
        is_collection2 = true;
        Drawable drawable2 ;
        drawable2= getResources().getDrawable(R.mipmap.lvxing);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mTvFollow.setCompoundDrawables( drawable2, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // Resets the collected state and restores the icon for not collected.
        is_collection2 = false;
        Drawable drawable2 ;
        drawable2= getResources().getDrawable(R.mipmap.favouritel);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mTvFollow.setCompoundDrawables( drawable2, null, null, null);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onAddShoppingSuccess(BaseModel<Object> model) {
        // isType was set by the button that started the request. Buy opens order confirmation, and
        // add-to-cart shows the server message.
        if (isType){
            IntentUtil.getIntent(this , ConfirmOrderActivity.class , null);
        }else {
            showToast(model.getErrmsg());
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads all four parts from the first comment page.
        mIndex = BaseContent.baseIndex;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the page before asking only for comments. If the request fails,
        // restoreLoadMorePage undoes this increment.
        mIndex++;
        mPresenter.commentIndex( getIntent().getStringExtra("app_newsId") , getIntent().getStringExtra("table_name"), ""+mIndex);
    }



    @Override
    public void onPhotoClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Opens the comment author's user page, passing the user id under app_newsId, as the liker
        // grid does.
        bundle.putString("app_newsId" , mPlDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this , User2HomeActivity.class , bundle);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the comment editor against this comment, using the comment table name, so the
        // reply targets the comment and not the article. Success returns under RESULT_DATA and
        // reloads the page.
        CommentActivity.startActivityForResult(this , mPlDataBeans.get(position).getId()+"" , table_name_child , "" , 2 ,RESULT_DATA);
    }

    @Override
    public void onFabulousClick(View view, int position) {
        // A comment with is_praise of 1 is unliked and any other value is liked. The request uses
        // the comment id with the comment table, and the success callbacks reload the page.
        if (mPlDataBeans.get(position).getIs_praise() == 1){
            mPresenter.praiseDel(mPlDataBeans.get(position).getId()+"" , table_name_child);
        }else {
            mPresenter.praiseAdd(mPlDataBeans.get(position).getId()+"" , table_name_child);
        }
    }

    @Override
    public void onDeleteChildsClick(View view, int position) {
        // Deleting a comment asks for confirmation first and passes that comment's id to the
        // dialog.
        showLogoutDialog(mPlDataBeans.get(position).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }


    private void showLogoutDialog(final int order) {
        // The confirm button sends commentDelMy with the comment id given as order and then
        // dismisses the dialog. Cancel and a tap outside only close it, and a successful delete
        // reloads the page.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(getString(R.string.app_prompt))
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
        // Three flags can each request a reload on return: a confirmed payment, a first login and
        // the shared profile-completion flag. Each is cleared before getData so later resumes do
        // not reload again, and if several are set, getData runs once for each.
        if (PayUtil.getInstance().getPaySure()){
            PayUtil.getInstance().setPaySure(false);
            getData();
        }


        if (AppUMS.getIsFirstLogin()){
            AppUMS.setIsFirstLogin(false);
            getData();
        }

        if (getIsPerfectInfo()){
            setIsPerfectInfo(false);
            getData();
        }
    }
}
