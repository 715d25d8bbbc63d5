/*
 * Shows one market discussion post and its comments on a single screen. A header view inflated
 * into the comment ListView holds the post's title, author, HTML body, images, likers and related
 * posts. getData sends four independent presenter requests, and each success callback refills its
 * own list and notifies that list's adapter. The flags is_praise, is_collection and is_collection2
 * are set from the detail response, and click handlers read them to choose between add and delete
 * requests. The comment page number mIndex is shared by refresh, load-more and the error
 * callbacks.
 */
package com.selmetix.activity.home.interaction.market.details;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailPLBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.PictureAdapter;
import com.selmetix.adapter.RelatedMarketDiscussionAdapter;
import com.selmetix.adapter.SeekHelpDetailAdapter;
import com.selmetix.adapter.ZanPhotoAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ImgsBean;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.DeviceIdUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *  市场讨论详情
 */
public class MarketDiscussionDetailsActivity extends BaseActivity<MarketDiscussionDetailsPresenter>
        implements MarketDiscussionDetailsView, SeekHelpDetailAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Request code for every CommentActivity launch; when it comes back with RESULT_OK,
     * onActivityResult reloads the whole page.
     */
    private static final int RESULT_DATA = 101;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Bound as a TextView: tapping it opens the comment screen, and no text is typed here.
     */
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout)
    RelativeLayout mLayout;

    /**
     * Header views are looked up in initHead rather than bound by ButterKnife, because they live
     * in the inflated header layout and not in the activity layout.
     */
    private TextView mTvTitleDeal;
    private CircleImageView mCivPhoto;
    private TextView mTvNickname;
    private TextView mTvTime;
    private TextView mTvLook;
    private TextView mTvFoolowUser;
    private WebView mWvContent;
    private ImageView mIvPicture;

    private MyListView myListView;
    private ImageView mIvType;
    private FlowLayout mFlowlayout;
    private LinearLayout mRltEmpty;
    private LinearLayout mLltZanPhoto;
    private TextView mTvZanNumber;
    private MyGridview mMyGridView;
    private LinearLayout mRltKxCenter;
    private MyListView myListView2;
    private TextView mTvCompany;

    /**
     * Comment list adapter; this activity is its listener for photo, item, praise and delete taps.
     */
    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    // 相关信息适配器
    private RelatedMarketDiscussionAdapter mRelatedMarketDiscussionAdapter;
    //点赞头像列表适配器
    private ZanPhotoAdapter mZanPhotoAdapter;
    private PictureAdapter mPictureAdapter;
    /**
     * Author ID from the detail response; the avatar click opens that user's home page with it.
     */
    private String userId;

    /**
     * Backing list for the related-discussion adapter; it is fully replaced on each recommend
     * response.
     */
    private List<RecommendMarketDiscussionBean.DataBean> mDataBeanList;
    // 评论列表
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    // 赞的用户列表
    private List<ZanPhotoBean> mZanPhotoBeans;
    //图片列表
    private List<ImgsBean> imageList;
    private List<MarketDiscussionDetailsBean.TagBean> mTagBeans;

    /**
     * Sent with praise, collection and comment requests aimed at the post itself, while
     * table_name_child is sent when the target is a single comment.
     */
    private String table_name = "market";
    private String table_name_child = "comment";
    /**
     * Comment page number: reset to BaseContent.baseIndex on a full reload, raised by load-more,
     * and lowered again when a request fails while the refresh layout is Loading, so the next
     * load-more asks for the same page.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Author ID used for follow and unfollow; it stays null until the detail response arrives, and
     * tv_follow_user clicks do nothing until then.
     */
    private String currentUserId;
    /**
     * is_praise means the user praised the post, is_collection means the user follows the author,
     * and is_collection2 means the post is collected; each picks the add or delete request on
     * click.
     */
    private Boolean is_praise = false;
    private Boolean is_collection = false;
    private Boolean is_collection2 = false;

    /**
     * Used as both title and text of the share popup; it stays empty until the detail response
     * sets it.
     */
    private String titleName = "";

    @Override
    protected MarketDiscussionDetailsPresenter createPresenter() {
        return new MarketDiscussionDetailsPresenter(this);
    }

    /**
     * Only a failed load-more rolls the page back, for example mIndex 1 goes to 2 on load-more,
     * the request fails, and mIndex returns to 1. The spinner is dismissed in every case.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Same rollback and spinner dismissal as onErrorCode, for failures that arrive as a message.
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
    protected int getLayoutId() {
        return R.layout.activity_market_discussion_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // tv_lefts is hidden here, so the comment screen is normally reached through et_input.
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_market_discussion_details));
        mTvLefts.setVisibility(View.GONE);
        mEtInput.setHint(getString(R.string.xiexiapinglun));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // This activity is the click listener for each bottom-bar and toolbar view; the ids are
        // handled in widgetClick.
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
     * initHead must run first, because myListView, mMyGridView and myListView2 are found in the
     * header, and setAdapter on them would fail if they were still null. getData runs last, so
     * each adapter exists before its callback fills the list.
     */
    @Override
    protected void initData() {
        mDataBeanList = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();

        initHead();
        //初始化头像列表
        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The liker's user ID is passed under the key "app_newsId", which this code also
                // uses for post IDs, depending on the target activity.
                bundle.putString("app_newsId", mZanPhotoBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });

        // 标签
        mTagBeans = new ArrayList<>();
        // 初始化图片列表
        imageList = new ArrayList<>();
        mPictureAdapter = new PictureAdapter(this, imageList, R.layout.item_image_layout);
        myListView.setAdapter(mPictureAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Collects every image URL on each tap, so the big-image screen gets the whole
                // list plus the tapped position as its start index.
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

        mRelatedMarketDiscussionAdapter = new RelatedMarketDiscussionAdapter(this, mDataBeanList, R.layout.item_related_market_discussion);
        myListView2.setAdapter(mRelatedMarketDiscussionAdapter);
        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens a new instance of this same activity for the related post, with the
                // numeric ID turned into a string.
                bundle.putString("app_newsId", mDataBeanList.get(position).getId() + "");
                IntentUtil.getIntent(mContext, MarketDiscussionDetailsActivity.class, bundle);
            }
        });
        getData();
    }


    /**
     * 头部html
     */
    private void initHead() {
        // Inflated with no parent and added as a header before initData calls setAdapter; older
        // Android versions require addHeaderView to come before setAdapter.
        View mHead = View.inflate(this, R.layout.view_market_details_tittle, null);
        mListView.addHeaderView(mHead);
        mTvTitleDeal = (TextView) mHead.findViewById(R.id.tv_title_deal);
        mCivPhoto = (CircleImageView) mHead.findViewById(R.id.civ_photo);
        mTvNickname = (TextView) mHead.findViewById(R.id.tv_nickname);
        mTvTime = (TextView) mHead.findViewById(R.id.tv_time);
        mTvLook = (TextView) mHead.findViewById(R.id.tv_look);
        mTvFoolowUser = (TextView) mHead.findViewById(R.id.tv_follow_user);
        mWvContent = (WebView) mHead.findViewById(R.id.wv_content);
        mIvPicture = (ImageView) mHead.findViewById(R.id.iv_picture);
        mTvCompany = (TextView) mHead.findViewById(R.id.tv_company);

        mIvType = (ImageView) mHead.findViewById(R.id.iv_type);
        mRltEmpty = (LinearLayout) mHead.findViewById(R.id.rlt_empty);
        mFlowlayout = (FlowLayout) mHead.findViewById(R.id.flowlayout);
        myListView = (MyListView) mHead.findViewById(R.id.my_listView_title);

        myListView2 = (MyListView) mHead.findViewById(R.id.my_listView2);
        mRltKxCenter = (LinearLayout) mHead.findViewById(R.id.rlt_kx_center);

        mLltZanPhoto = (LinearLayout) mHead.findViewById(R.id.llt_zan_photo);
        mTvZanNumber = (TextView) mHead.findViewById(R.id.tv_zan_number);
        mMyGridView = (MyGridview) mHead.findViewById(R.id.my_gridView);

        // These two header views also route their clicks into widgetClick.
        mTvFoolowUser.setOnClickListener(this);
        mCivPhoto.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.tv_back:
                finish();
                break;
            // 输入
            case R.id.et_input:
            case R.id.tv_lefts:
                // The comment screen opens only when AppUMS.initInvalid returns false; the post ID
                // from the intent is the target and RESULT_DATA is the request code.
                if (!AppUMS.initInvalid(this)) {
                    CommentActivity.startActivityForResult(this, getIntent().getStringExtra("app_newsId"), table_name, "", 5, RESULT_DATA);
                }
                break;
            // 点赞
            case R.id.tv_dianzan:
                // is_praise from the last detail load decides between unpraise and praise; on
                // success getData reloads, so the flag is refreshed from the server.
                if (is_praise) {
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.tv_follow:
                // Collection uses is_collection2; unlike praise, its success callbacks update the
                // flag and icon locally without reloading.
                if (is_collection2) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            //添加关注
            case R.id.tv_follow_user:
                // No request is sent before the detail load fills currentUserId; is_collection
                // then picks unfollow or follow.
                if (!TextUtils.isEmpty(currentUserId)) {
                    if (is_collection) {
                        mPresenter.followDel(currentUserId);
                    } else {
                        mPresenter.followAdd(currentUserId);
                    }
                }
                break;
            // 发布
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.civ_photo:
                Bundle bundle1 = new Bundle();
                bundle1.putString("app_newsId", userId);
                IntentUtil.getIntent(this, User2HomeActivity.class, bundle1);
                break;
            case R.id.tv_shart:
                // The share link is BaseContent.shareMarket + post ID + "&set_lang=" + current
                // language, and the post title is passed as both title and text.
                ShareUtils.showPopupWindow(this, mLayout,BaseContent.shareMarket+getIntent().getStringExtra("app_newsId")+"&set_lang="+AppUMS.getmLanguage(),titleName,titleName);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI before this activity's own handling, so share callbacks
        // run whatever the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 发言评论
                case RESULT_DATA:
                    getData();
                    break;
                // Request code 10000 with RESULT_OK shows the share-success toast and reports the
                // same share URL through ShareUtils.getDataApi with SHARE_MEDIA.TWITTER.
                case 10000:
                    ToastUtils.showToast(this,getString(R.string.app_share_success));
                    ShareUtils.getDataApi(BaseContent.shareMarket+getIntent().getStringExtra("app_newsId")+ "&set_lang="+ AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }


    @Override
    public void onMarketDiscussionIndexSuccess(BaseModel<MarketDiscussionDetailsBean> o) {
        // Reads o.getData() and its user info directly, so the response must carry both.
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, o.getData().getUser_info().getHEADPIC_URL(), true);
        userId = o.getData().getUser_info().getID();
        titleName = o.getData().getTitle();
        mTvTitleDeal.setText(o.getData().getTitle());
        mTvNickname.setText(o.getData().getUser_info().getLOGIN_NAME());
        mTvTime.setText(TimeUtils.time2(o.getData().getInput_time()));

        // Holds the same author ID as userId; this copy drives the follow requests.
        currentUserId = o.getData().getUser_info().getID();
        if (o.getData().getUser_info().getVip() == 1) {
            mIvType.setVisibility(View.VISIBLE);
        } else {
            mIvType.setVisibility(View.GONE);
        }
        // Hides the follow button when the signed-in user is the author; equals is called on
        // AppUMS.getUserId(), so that value must not be null.
        if (AppUMS.getUserId().equals(o.getData().getUser_info().getID())) {
            mTvFoolowUser.setVisibility(View.GONE);
        } else {
            mTvFoolowUser.setVisibility(View.VISIBLE);
        }
        mTvLook.setText("" + o.getData().getHit());

        // A body starting with "<p>" is loaded as HTML. Any other body is wrapped in a pre-wrap
        // paragraph, so plain text such as "a\nb" keeps its line break and shows on two lines.
        if(o.getData().getContent().startsWith("<p>")){
            mWvContent.loadDataWithBaseURL(null, o.getData().getContent(), "text/html", "UTF-8", null);

        }else {
            //用loadDataWithBaseURL（）加上<p style='white-space:pre-wrap;'></p>标签来让html自动换行：
            String content_design = "<p style='white-space:pre-wrap;'>" + o.getData().getContent() + "</p>";
            mWvContent.loadDataWithBaseURL(null, content_design, "text/html", "UTF-8", null);

        }

        // Any nonzero is_praise counts as praised, while collection and follow below count only
        // when the value is exactly 1.
        if (o.getData().getIs_praise() == 0) {
            is_praise = false;
            Drawable drawable1 = getResources().getDrawable(R.mipmap.goodl);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size; without this the icon has no size and does not show.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable1, null, null, null);
        } else {
            is_praise = true;
            Drawable drawable1 = getResources().getDrawable(R.mipmap.goodll);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable1, null, null, null);
        }
        if (o.getData().getIs_collection() == 1) {
            is_collection2 = true;
            Drawable drawable1 = getResources().getDrawable(R.mipmap.lvxing);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable1, null, null, null);
        } else {
            is_collection2 = false;
            Drawable drawable1 = getResources().getDrawable(R.mipmap.favouritel);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable1, null, null, null);
        }
        if (o.getData().getUser_info().getMy_follow() == 1) {
            is_collection = true;
            mTvFoolowUser.setTextColor(getResources().getColor(R.color.colorHint));
            mTvFoolowUser.setBackgroundResource(R.drawable.bg_tv_gray);
            mTvFoolowUser.setText(getString(R.string.app_already_follow));
        } else {
            is_collection = false;
            mTvFoolowUser.setBackgroundResource(R.drawable.bg_tv_black);
            mTvFoolowUser.setTextColor(getResources().getColor(R.color.colorAgreement));
            mTvFoolowUser.setText(getString(R.string.app_to_follow));
        }
        mTagBeans.clear();
        mTagBeans.addAll(o.getData().getTag());
        // 图片数据
        imageList.clear();
        imageList.addAll(o.getData().getImgs());
        // The image list is hidden when the post has no images.
        if (imageList.size() > 0) {
            myListView.setVisibility(View.VISIBLE);
        } else {
            myListView.setVisibility(View.GONE);
        }

        mPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> o) {
        // The liker list is replaced, not appended. The count shows its size, so three likers
        // display "3", and the section is hidden when the list is empty.
        mZanPhotoBeans.clear();
        mZanPhotoBeans.addAll(o.getData());
        mTvZanNumber.setText("" + mZanPhotoBeans.size());
        if (mZanPhotoBeans.size() > 0) {
            mLltZanPhoto.setVisibility(View.VISIBLE);
        } else {
            mLltZanPhoto.setVisibility(View.GONE);
        }

        mZanPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> o) {
        // The first page replaces the comments and later pages append to them. The empty view is
        // based on the total held, not on the page just received.
        if (mIndex == BaseContent.baseIndex) {
            mPlDataBeans.clear();
        }
        mPlDataBeans.addAll(o.getData().getData());
        if (mPlDataBeans.size() > 0) {
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
        mSeekHelpDetailAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> o) {
        // Shared by post praise and comment praise; either one reloads the full page, which also
        // resets comments to the first page.
        showToast(o.getErrmsg());
        getData();
    }

    @Override
    public void onPraiseDelSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        getData();
    }


    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {
        // Reloads so the follow button is restyled from the server's my_follow value.
        showToast(o.getErrmsg());
        getData();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        getData();
    }

    @Override
    public void onRecommendMarketDiscussionSuccess(BaseModel<RecommendMarketDiscussionBean> o) {
        // Related posts are replaced as a whole, and their section is hidden when none come back.
        mDataBeanList.clear();
        mDataBeanList.addAll(o.getData().getData());
        if (mDataBeanList.size() > 0) {
            mRltKxCenter.setVisibility(View.VISIBLE);
        } else {
            mRltKxCenter.setVisibility(View.GONE);
        }
        mRelatedMarketDiscussionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        // The collection state is flipped locally to match the request that succeeded, and no
        // reload follows.
        is_collection2 = true;
        Drawable drawable1 = getResources().getDrawable(R.mipmap.lvxing);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable1, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        is_collection2 = false;
        Drawable drawable1 = getResources().getDrawable(R.mipmap.favouritel);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable1, null, null, null);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> o) {
        // After a comment is deleted, the full reload rebuilds the comment list from page one.
        showToast(o.getErrmsg());
        getData();
    }

    /**
     * Resets the page first, because onCommentIndexSuccess clears the list only on the base page.
     * The four requests are independent and may return in any order, and each callback touches
     * only its own views. The post ID is read from the intent extra each time.
     */
    private void getData() {
        mIndex = BaseContent.baseIndex;
        mPresenter.marketDiscussionIndex(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this));
        mPresenter.recommendMarketDiscussion();
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, "" + mIndex);
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), table_name);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets the page, and getData resets it again before requesting.
        mIndex = BaseContent.baseIndex;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raises the page before requesting it; the error callbacks lower it again if this request
        // fails while Loading.
        mIndex++;
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, "" + mIndex);
    }

    @Override
    public void onPhotoClick(View view, int position) {
        // Opens the commenter's home page; position indexes mPlDataBeans directly.
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", mPlDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A reply targets the comment's own ID with table "comment", and the result returns under
        // RESULT_DATA to trigger a reload.
        CommentActivity.startActivityForResult(this, "" + mPlDataBeans.get(position).getId(), table_name_child, "", 2, RESULT_DATA);
    }

    @Override
    public void onFabulousClick(View view, int position) {
        // Uses the praise state stored on that comment, where only exactly 1 leads to unpraise.
        if (mPlDataBeans.get(position).getIs_praise() == 1) {
            mPresenter.praiseDel("" + mPlDataBeans.get(position).getId(), table_name_child);
        } else {
            mPresenter.praiseAdd("" + mPlDataBeans.get(position).getId(), table_name_child);
        }
    }

    @Override
    public void onDeleteChildsClick(View view, int position) {
        // Deletion waits for confirmation in a dialog, using the comment's ID.
        showLogoutDialog(mPlDataBeans.get(position).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * 提示对话框
     *
     * @param order 需要删除的评论id
     */
    private void showLogoutDialog(final int order) {
        // Builds a confirmation dialog where only button 2 sends the delete request for the given
        // comment ID; both buttons dismiss it, and so does a tap outside.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        // 设置数据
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
                        // 删除对应的评论
                        mPresenter.commentDelMy(order);
                        // The dialog closes right after the request is sent; the outcome arrives
                        // later in onCommentDelMySuccess.
                        dialogBuilder.dismiss();
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                });
        dialogBuilder.show();
    }
}
