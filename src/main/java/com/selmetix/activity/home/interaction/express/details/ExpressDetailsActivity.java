/*
 * Shows one express article with its author, body, images, related articles, likers and a paged
 * comment list, and lets the user like, collect, share, comment and follow the author. initData
 * builds the list header and adapters, then getData sends four presenter requests keyed by the
 * "app_newsId" and "app_object_message" intent extras. Each ExpressDetailsView callback refills
 * one shared list and notifies its adapter. Most action callbacks call getData again so the page
 * reloads from the server, while the collection callbacks only update their flag and icon. mIndex
 * holds the current comment page: a full reload resets it, load-more raises it, and a failure
 * during load-more steps it back.
 */
package com.selmetix.activity.home.interaction.express.details;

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
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：资讯详情也
 */

public class ExpressDetailsActivity extends BaseActivity<ExpressDetailsPresenter> implements ExpressDetailsView, SeekHelpDetailAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;

    /**
     * Table name sent with the article id in comment, like and collection requests for the article
     * itself.
     */
    private String table_name = "express";
    /**
     * Table name used for a comment's own likes and for opening a comment's detail screen.
     */
    private String table_name_child = "comment";

    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    /**
     * Header views, looked up in initHead rather than bound by ButterKnife because they live in
     * the inflated list header.
     */
    private TextView mTvTitleDeal, mTvTime, mTvLook;

    private RelatedExpressAdapter mRelatedExpressAdapter;
    private MyListView myListView, myListView2;
    private TextView mTvZanNumber;
    private ImageView mIvPicture;
    private LinearLayout mRltEmpty, mRltKxCenter, mLltZanPhoto;
    private FlowLayout mFlowlayout;
    private WebView mWvContent;
    private MyGridview mMyGridView;
    private ZanPhotoAdapter mZanPhotoAdapter;
    private PictureAdapter mPictureAdapter;
    /**
     * Current comment page; onCommentIndexSuccess clears the list only while this equals
     * BaseContent.baseIndex.
     */
    private int mIndex = BaseContent.baseIndex;

    /**
     * Mirrors the server's like state for the article and decides whether a tap on tv_dianzan
     * calls praiseDel or praiseAdd.
     */
    private Boolean is_praise = false;
    /**
     * Whether the user follows the author, set from getMy_follow() == 1; it selects followDel or
     * followAdd.
     */
    private Boolean is_collection = false;
    /**
     * Whether the article is collected; it drives the tv_follow icon and chooses collectionDel or
     * collectionAdd.
     */
    private Boolean is_collection2 = false;
    /**
     * Author id used for follow requests; it stays null until the first show result, so follow
     * taps before that do nothing.
     */
    private String currentUserId;

    private List<ZanPhotoBean> mZanPhotoBeans;

    private List<ExpressDetailsBean.InfoBean.TagBean> mTagBeans;
    private List<ImgsBean> imageList;
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    private List<RecommendSDBean.DataBean> mDataBeanList;

    /**
     * Author id opened by the avatar tap; it is set from the same field as currentUserId.
     */
    private String userId;
    /**
     * Request code for CommentActivity; a RESULT_OK result with this code reloads the whole page.
     */
    private static final int RESULT_DATA = 0x0065;
    /**
     * Used as both the share title and the share text; it is empty until the article has loaded.
     */
    private String titleName = "";
    private TextView mTvExpressQRCodePrompt;
    private ImageView mIvExpressQRCode;

    @Override
    protected ExpressDetailsPresenter createPresenter() {
        return new ExpressDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_express_details));
        mTvLefts.setVisibility(View.GONE);
        mEtInput.setHint(getString(R.string.xiexiapinglun));
    }


    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Each of these views is handled by its id in the switch in widgetClick.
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
        mDataBeanList = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();
        // initHead must run before the adapter setup below, because it assigns mMyGridView,
        // myListView and myListView2; without it those calls would hit null views.
        initHead();

        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Tapping a liker opens that user's home, passing the user id under the same
                // "app_newsId" key used for article ids.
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
                // All image URLs are collected so the viewer can page through every image, and the
                // tapped position is the start index, e.g. tapping the third image opens index 2
                // of the full list.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    arrayList.add(imageList.get(i).getUrl());
                }
                Bundle braid = new Bundle();
                braid.putInt("app_newsId", position);
                IntentUtil.getIntentWithListForMsg(mContext, TaskBigImgActivity.class, braid, arrayList);
            }
        });

        //评论
        mSeekHelpDetailAdapter = new SeekHelpDetailAdapter(this, mPlDataBeans, R.layout.item_seek_help_detail);
        mSeekHelpDetailAdapter.setListener(this);
        mListView.setAdapter(mSeekHelpDetailAdapter);

        mRelatedExpressAdapter = new RelatedExpressAdapter(this, mDataBeanList, R.layout.item_related_express);
        myListView2.setAdapter(mRelatedExpressAdapter);
        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A related article opens a new instance of this activity with its own id and
                // block id, so that screen loads its own related list.
                Bundle bundle2 = new Bundle();
                bundle2.putString("app_newsId", mDataBeanList.get(position).getId() + "");
                bundle2.putString("app_object_message", mDataBeanList.get(position).getBlock_id() + "");
                IntentUtil.getIntent(mContext, ExpressDetailsActivity.class, bundle2);
            }
        });
        // First load of all four sections.
        getData();
    }

    private void initHead() {
        // The article is a header of the comment ListView, so article and comments scroll
        // together. It is added before mListView gets its adapter in initData, which older Android
        // versions require.
        View mHead = View.inflate(this, R.layout.view_express_details_tittle, null);
        mListView.addHeaderView(mHead);
        // The header's follow button and avatar are routed through widgetClick like the toolbar
        // views.
        mHead.findViewById(R.id.tv_follow_user).setOnClickListener(this);
        mHead.findViewById(R.id.civ_photo).setOnClickListener(this);
        mTvTitleDeal = (TextView) mHead.findViewById(R.id.tv_title_deal);
        mTvTime = (TextView) mHead.findViewById(R.id.tv_time);
        mTvLook = (TextView) mHead.findViewById(R.id.tv_look);
        mWvContent = (WebView) mHead.findViewById(R.id.wv_content);
        mIvPicture = (ImageView) mHead.findViewById(R.id.iv_picture);
        mRltEmpty = (LinearLayout) mHead.findViewById(R.id.rlt_empty);
        mFlowlayout = (FlowLayout) mHead.findViewById(R.id.flowlayout);
        myListView = (MyListView) mHead.findViewById(R.id.my_listView_title);
        myListView2 = (MyListView) mHead.findViewById(R.id.my_listView2);
        mRltKxCenter = (LinearLayout) mHead.findViewById(R.id.rlt_kx_center);
        mLltZanPhoto = (LinearLayout) mHead.findViewById(R.id.llt_zan_photo);
        mTvZanNumber = (TextView) mHead.findViewById(R.id.tv_zan_number);
        mMyGridView = (MyGridview) mHead.findViewById(R.id.my_gridView);
        mTvExpressQRCodePrompt = (TextView) mHead.findViewById(R.id.tv_express_qr_code_prompt);
        mIvExpressQRCode = (ImageView) mHead.findViewById(R.id.iv_express_qr_code);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.et_input:
            case R.id.tv_lefts:
                //输入框
                if (AppUMS.initInvalid(this))
                    return;
                // Opens the comment editor for this article with RESULT_DATA, so a successful post
                // comes back through onActivityResult and triggers getData.
                CommentActivity.startActivityForResult(this, getIntent().getStringExtra("app_newsId"), table_name, "", 2, RESULT_DATA);
                break;
            case R.id.tv_shart:
                //分享
                ShareUtils.showPopupWindow(this, mLayout, BaseContent.shareSD + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(), titleName, titleName);
                break;
            case R.id.tv_right:
                //类别
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_dianzan:
                //点赞
                if (is_praise) {
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.tv_follow_user:
                //关注人
                if (!TextUtils.isEmpty(currentUserId)) {
                    if (is_collection) {
                        mPresenter.followDel(currentUserId);
                    } else {
                        mPresenter.followAdd(currentUserId);
                    }
                }
                break;
            case R.id.tv_follow:
                //收藏
                if (is_collection2) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            case R.id.civ_photo:
                //用户
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", userId);
                IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share API held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to Umeng first; the activity then handles its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //回传回来的数据
            switch (requestCode) {
                case RESULT_DATA:
                    getData();
                    break;
                // Request code 10000 with RESULT_OK shows the share success toast and reports the
                // share URL through ShareUtils.getDataApi with TWITTER as the platform.
                case 10000:
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    ShareUtils.getDataApi(BaseContent.shareSD + getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    @Override
    public void onexpressShowSuccess(BaseModel<ExpressDetailsBean> model) {
        //展示
        userId = model.getData().getInfo().getUser_info().getID();

        titleName = model.getData().getInfo().getTitle();

        mTvTitleDeal.setText(model.getData().getInfo().getTitle());
        mTvTime.setText(TimeUtils.time2(model.getData().getInfo().getInput_time()));
        currentUserId = model.getData().getInfo().getUser_info().getID();
        is_collection = model.getData().getInfo().getUser_info().getMy_follow() == 1;
        mTvLook.setText(model.getData().getInfo().getHit() + "");
        // Content starting with "<p>" is loaded as HTML as it is. Other content is wrapped in a
        // pre-wrap paragraph so its line breaks and spaces survive, e.g. "a\nb" shows as two
        // lines.
        if (model.getData().getInfo().getContent().startsWith("<p>")) {
            mWvContent.loadDataWithBaseURL(null, model.getData().getInfo().getContent(), "text/html", "UTF-8", null);
        } else {
            mWvContent.loadDataWithBaseURL(null, "<p style='white-space:pre-wrap;'>" +
                    model.getData().getInfo().getContent() + "</p>", "text/html", "UTF-8", null);
        }

        Drawable drawable2;
        // An is_praise of 0 means not liked; any other value counts as liked.
        if (model.getData().getInfo().getIs_praise() == 0) {
            //没有点赞
            is_praise = false;
            //图片 点击显示
            drawable2 = getResources().getDrawable(R.mipmap.goodl);
        } else {
            //点赞
            is_praise = true;
            drawable2 = getResources().getDrawable(R.mipmap.goodll);
        }
        // setCompoundDrawables draws nothing sensible without explicit bounds, so the icon is
        // sized to its minimum width and height.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mTvDianzan.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawable;
        // Only the value 1 counts as collected; any other value shows the outline icon.
        if (model.getData().getInfo().getIs_collection() == 1) {
            //收藏
            is_collection2 = true;
            drawable = getResources().getDrawable(R.mipmap.lvxing);
        } else {
            //没有
            is_collection2 = false;
            drawable = getResources().getDrawable(R.mipmap.favouritel);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);

        // The QR code prompt and image are shown only when the app language is "zh".
        if (AppUMS.getmLanguage().equals("zh")) {
            mTvExpressQRCodePrompt.setVisibility(View.VISIBLE);
            mIvExpressQRCode.setVisibility(View.VISIBLE);
        } else {
            mTvExpressQRCodePrompt.setVisibility(View.GONE);
            mIvExpressQRCode.setVisibility(View.GONE);
        }

        // Tags are replaced on each load rather than appended.
        mTagBeans.clear();
        mTagBeans.addAll(model.getData().getInfo().getTag());

        imageList.clear();
        imageList.addAll(model.getData().getInfo().getImgs());
        //图片
        if (imageList.size() > 0) {
            myListView.setVisibility(View.VISIBLE);
        } else {
            myListView.setVisibility(View.GONE);
        }
        mPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model) {
        //点赞人
        mZanPhotoBeans.clear();
        // Likers are replaced wholesale and the count shown is the list size, e.g. three likers
        // give "3"; the section is hidden when there are none.
        mZanPhotoBeans.addAll(model.getData());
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
        //评论
        if (mIndex == BaseContent.baseIndex) {
            mPlDataBeans.clear();
        }
        mPlDataBeans.addAll(model.getData().getData());

        // The empty placeholder shows only when no comments have been loaded at all.
        if (mPlDataBeans.size() > 0) {
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
        mSeekHelpDetailAdapter.notifyDataSetChanged();
        // Ends whichever refresh or load-more animation is running.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> model) {
        //点赞
        showToast(model.getErrmsg());
        // Reloads everything so the like icon and liker list match the server; comment likes also
        // end here.
        getData();
    }

    @Override
    public void onPraiseDelSuccess(BaseModel<Object> model) {
        //取消点赞
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {
        //关注添加
        showToast(model.getErrmsg());
        // The flag is set before the reload, and onexpressShowSuccess overwrites it again from
        // getMy_follow.
        is_collection = true;
        getData();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        //取消关注
        showToast(model.getErrmsg());
        is_collection = false;
        getData();
    }

    @Override
    public void onExressOmdexAllSuccess(BaseModel<RecommendSDBean> model) {
        //推荐资讯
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
     * 成功提示
     */
    @Override
    public void onCollectionAddSuccess(BaseModel<Object> model) {
        //收藏成功
        showToast(model.getErrmsg());
        // Unlike likes and follows, collection changes update the flag and icon locally without
        // calling getData.
        is_collection2 = true;
        Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> model) {
        //取消
        showToast(model.getErrmsg());
        is_collection2 = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> model) {
        //删除
        showToast(model.getErrmsg());
        getData();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // When the failed request was a load-more, the page is stepped back so the next load-more
        // asks for the same page again, e.g. a failure on baseIndex + 1 returns mIndex to
        // baseIndex.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same page rollback as in onErrorCode, for errors reported as a message.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * 加载数据
     */
    private void getData() {
        // The page is reset first so the comment response replaces the list instead of appending
        // to it.
        mIndex = BaseContent.baseIndex;
        // The device info is sent along with the article id.
        mPresenter.expressShow(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this));
        //推荐资讯 所属类别id
        mPresenter.exressOmdexAll(getIntent().getStringExtra("app_object_message"));
        // Each of these requests reports to its own callback, and each callback updates only its
        // own section.
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, "" + mIndex);
        //点赞人
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), table_name);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // getData resets mIndex as well, so a pull-to-refresh reloads every section from the first
        // comment page.
        mIndex = BaseContent.baseIndex;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Only the comments are requested for the next page; because mIndex is no longer
        // baseIndex, the response is appended.
        mIndex++;
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, "" + mIndex);
    }

    @Override
    public void onPhotoClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mPlDataBeans, and the commenter's user id opens their home.
        bundle.putString("app_newsId", mPlDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }

    @Override
    public void onItemClick(View view, int position) {
        //点击跳转至评论跳转详情
        CommentActivity.startActivityForResult(this, mPlDataBeans.get(position).getId() + "", table_name_child, "", 2, RESULT_DATA);
    }

    @Override
    public void onFabulousClick(View view, int position) {
        //点赞
        if (mPlDataBeans.get(position).getIs_praise() == 1) {
            mPresenter.praiseDel(mPlDataBeans.get(position).getId() + "", table_name_child);
        } else {
            mPresenter.praiseAdd(mPlDataBeans.get(position).getId() + "", table_name_child);
        }
    }

    @Override
    public void onDeleteChildsClick(View view, int position) {
        //删除评论
        showLogoutDialog(mPlDataBeans.get(position).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 删除评论提示框
     */
    private void showLogoutDialog(final int order) {
        // Button 2 confirms: it calls commentDelMy with the comment id passed in as order and
        // closes the dialog, and onCommentDelMySuccess then reloads the page. Button 1 and a tap
        // outside only close the dialog.
        final NiftyDialogBuilder dialogBuilderD = NiftyDialogBuilder.getInstance(this);
        dialogBuilderD.withTitle(getString(R.string.app_prompt))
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
                    public void onClick(View view) {
                        //删除评论
                        mPresenter.commentDelMy(order);
                        dialogBuilderD.dismiss();
                    }
                }).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilderD.dismiss();
            }
        }).show();
    }
}
