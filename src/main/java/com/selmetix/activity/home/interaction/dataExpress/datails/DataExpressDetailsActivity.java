/*
 * Shows the detail page for one item chosen by the intent extras "app_newsId", "table_name",
 * "block_id" and "block_name": the body in a WebView, its images, likes, comments and related
 * items, all inside a header placed above the comment list. getData fires four presenter requests,
 * and each success callback refills a list that an adapter already holds, then calls
 * notifyDataSetChanged. Comments are paged through mIndex: onLoadMore raises it, and the error
 * handlers lower it again if the failure came from a load-more. The like, collect and follow
 * toggles read flags set by the last detail response, so the first tap only sends the right
 * request once that response has arrived.
 */
package com.selmetix.activity.home.interaction.dataExpress.datails;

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
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class DataExpressDetailsActivity extends BaseActivity<ExpressDetailsPresenter> implements ExpressDetailsView, SeekHelpDetailAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Request code for the comment composer. When that screen returns RESULT_OK under this code,
     * onActivityResult calls getData so new comments show up.
     */
    private static final int RESULT_DATA = 0x65;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    private WebView mWvContent;
    private LinearLayout mRltEmpty;
    private LinearLayout mRltKxCenter;
    private LinearLayout mLltZanPhoto;
    /**
     * Table name sent when acting on a single comment (reply, like) instead of on the item, which
     * uses the "table_name" extra.
     */
    private String table_name_child = "comment";
    /**
     * 赞赏的
     */
    private List<ZanPhotoBean> mZanPhotoBeans;
    private List<DataExpressDetailsBean.InfoBean.TagBean> mTagBeans;//标签数据
    private RelatedDataExpressAdapter mRelatedExpressAdapter;
    private List<RecommendDataSDBean.DataBean> mDataBeanList;
    //点赞
    private ZanPhotoAdapter mZanPhotoAdapter;
    private MyListView myListView;
    private MyListView myListView2;
    private List<ImgsBean> imageList;
    private PictureAdapter mPictureAdapter;
    /**
     * Page number for the comment request. getData and onRefresh set it back to baseIndex, and
     * onLoadMore adds one before it asks for the next page.
     */
    private int mIndex = BaseContent.baseIndex;
    private TextView mTvZanNumber;
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    private MyGridview mMyGridView;
    private TextView mTvTitleDeal;
    private TextView mTvTime;
    private TextView mTvLook;
    private String shareUrl;
    /**
     * Like state of the item. It is set only from the detail response and picks praiseDel or
     * praiseAdd in widgetClick.
     */
    private Boolean is_praise = false;
    /**
     * Follow state of the item's author. It comes from my_follow in the detail response and is
     * also set by the follow callbacks.
     */
    private Boolean is_collection = false;
    /**
     * Collection state of the item. The collection callbacks update it together with its icon,
     * with no reload.
     */
    private Boolean is_collection2 = false;
    private ImageView mIvPicture;
    /**
     * Author id from the detail response. It stays null until that response arrives, and
     * widgetClick skips the follow request while it is empty.
     */
    private String currentUserId;
    private FlowLayout mFlowlayout;
    private TextView mTvRelatedExpress;
    private TextView mTvExpressQRCodePrompt;
    private ImageView mIvExpressQRCode;
    private String userId;
    /**
     * Starts empty and takes the item title once the detail loads. Sharing uses it as both the
     * share title and the share text.
     */
    private String titleName = "";

    @Override
    protected ExpressDetailsPresenter createPresenter() {
        return new ExpressDetailsPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // If the failed request was a load-more, mIndex was already raised for it. Lowering it
        // means the next pull asks for the same page again instead of skipping one; for example, a
        // failed load of page base+1 sets the index back to base.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same page rollback as in onErrorCode, for failures reported as a message.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        // The heading is the block name from the intent followed by the detail suffix string.
        mTvTitle.setText(getIntent().getStringExtra("block_name") + getString(R.string.app_detail));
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

    @Override
    protected void initData() {
        mDataBeanList = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();
        // initHead has to run before any adapter is attached, because the grid and the two inner
        // lists used below are only assigned from the inflated header there.
        initHead();
        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Tapping a liker's avatar opens that user's home page, passing their ID under the
                // "app_newsId" key.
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
                // The URL list is built from every image, not just the tapped one, so the
                // big-image screen can page through all of them, starting at the tapped position.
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
        mRelatedExpressAdapter = new RelatedDataExpressAdapter(this, mDataBeanList, R.layout.item_related_express);
        myListView2.setAdapter(mRelatedExpressAdapter);
        myListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens another instance of this screen for the related item and copies the block
                // and table extras along with it, so its own requests use the same block and
                // table.
                bundle.putString("app_newsId", mDataBeanList.get(position).getId() + "");
                bundle.putString("block_id", getIntent().getStringExtra("block_id"));
                bundle.putString("table_name", getIntent().getStringExtra("table_name"));
                bundle.putString("block_name", getIntent().getStringExtra("block_name"));
                IntentUtil.getIntent(mContext, DataExpressDetailsActivity.class, bundle);
            }
        });
        getData();
    }

    //头部
    private void initHead() {
        // The header is added to the comment ListView so the body, images, likes, related items
        // and comments scroll as one list. The header's own lists are MyListView and MyGridview,
        // not plain widgets.
        View mHead = View.inflate(this, R.layout.view_express_details_tittle, null);
        mListView.addHeaderView(mHead);
        mHead.findViewById(R.id.tv_follow_user).setOnClickListener(this);
        mHead.findViewById(R.id.civ_photo).setOnClickListener(this);
        mTvTitleDeal = mHead.findViewById(R.id.tv_title_deal);
        mTvTime = mHead.findViewById(R.id.tv_time);
        mTvLook = mHead.findViewById(R.id.tv_look);
        mWvContent = mHead.findViewById(R.id.wv_content);
        mIvPicture = mHead.findViewById(R.id.iv_picture);
        mRltEmpty = mHead.findViewById(R.id.rlt_empty);
        mFlowlayout = mHead.findViewById(R.id.flowlayout);
        myListView = mHead.findViewById(R.id.my_listView_title);
        myListView2 = mHead.findViewById(R.id.my_listView2);
        mRltKxCenter = mHead.findViewById(R.id.rlt_kx_center);
        mLltZanPhoto = mHead.findViewById(R.id.llt_zan_photo);
        mTvZanNumber = mHead.findViewById(R.id.tv_zan_number);
        mMyGridView = mHead.findViewById(R.id.my_gridView);
        mTvExpressQRCodePrompt = mHead.findViewById(R.id.tv_express_qr_code_prompt);
        mIvExpressQRCode = mHead.findViewById(R.id.iv_express_qr_code);
        mTvRelatedExpress = mHead.findViewById(R.id.tv_related_express);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_lefts:
            case R.id.et_input://评论
                // The composer only opens when AppUMS.initInvalid returns false. It is started for
                // a result under RESULT_DATA so that a posted comment triggers a reload.
                if (!AppUMS.initInvalid(this)) {
                    CommentActivity.startActivityForResult(this, getIntent().getStringExtra("app_newsId"),
                            getIntent().getStringExtra("table_name"), "", 2, RESULT_DATA);
                }
                break;
            case R.id.tv_dianzan://点赞
                // Chooses remove or add from the state of the last detail load. Both success
                // callbacks call getData, which fetches the new state, so is_praise and the icon
                // are set again from the server.
                if (is_praise) {
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"));
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"));
                }
                break;
            case R.id.tv_follow://关注数据
                // Unlike the like toggle, the collection callbacks flip is_collection2 and swap
                // the icon themselves, without calling getData.
                if (is_collection2) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"));
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"));
                }
                break;
            case R.id.tv_follow_user://关注
                // The follow request is sent only once the detail response has supplied the author
                // id. Taps before that do nothing.
                if (!TextUtils.isEmpty(currentUserId)) {
                    if (is_collection) {
                        mPresenter.followDel(currentUserId);
                    } else {
                        mPresenter.followAdd(currentUserId);
                    }
                }
                break;
            case R.id.tv_right://行业
                IntentUtil.getIntent(DataExpressDetailsActivity.this, ClassifyActivity.class, null);
                break;
            case R.id.civ_photo://查看个人信息
                // Opens the author's home page with userId, which is null until the detail has
                // loaded.
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", userId);
                IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                break;
            case R.id.tv_shart://分享
                // The current language code is appended to the share URL as a set_lang query
                // parameter.
                ShareUtils.showPopupWindow(this, mLayout, shareUrl + "&set_lang=" + AppUMS.getmLanguage(), titleName, titleName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the share SDK first so it can finish any share flow, before this
        // screen handles its own request codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    getData();
                    break;
                // For this request code the screen shows a share-success toast and reports the
                // language-tagged share URL through ShareUtils.getDataApi with the Twitter
                // platform.
                case 10000:
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    ShareUtils.getDataApi(shareUrl + "&set_lang=" + AppUMS.getmLanguage(), SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    @Override
    public void onexpressShowSuccess(BaseModel<DataExpressDetailsBean> model) {
        // userId and currentUserId both get the same author ID, one for opening the profile and
        // one for the follow toggle.
        userId = model.getData().getInfo().getUser_info().getID();
        titleName = model.getData().getInfo().getTitle();
        mTvTitleDeal.setText(model.getData().getInfo().getTitle());
        mTvTime.setText(TimeUtils.time2(model.getData().getInfo().getInput_time()));
        currentUserId = model.getData().getInfo().getUser_info().getID();
        is_collection = model.getData().getInfo().getUser_info().getMy_follow() == 1;
        shareUrl = model.getData().getInfo().getEnjoy_url();
        mTvLook.setText(model.getData().getInfo().getHit() + "");
        // Content that already starts with a paragraph tag is loaded as HTML unchanged. Anything
        // else is wrapped in a pre-wrap paragraph so the line breaks and spaces of plain text
        // survive in the WebView.
        if (model.getData().getInfo().getContent().startsWith("<p>")) {//富文本
            mWvContent.loadDataWithBaseURL(null, model.getData().getInfo().getContent(), "text/html", "UTF-8", null);
        } else {//不是带p标签
            mWvContent.loadDataWithBaseURL(null, "<p style='white-space:pre-wrap;'>" + model.getData().getInfo().getContent() + "</p>", "text/html", "UTF-8", null);
        }
        //是否点赞 0没有
        if (0 == model.getData().getInfo().getIs_praise()) {//未点赞
            is_praise = false;
            Drawable drawable = getResources().getDrawable(R.mipmap.goodl);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
        } else {
            is_praise = true;
            Drawable drawable = getResources().getDrawable(R.mipmap.goodll);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDianzan.setCompoundDrawables(drawable, null, null, null);
        }
        // Here only 1 counts as collected. Any other value, 0 or otherwise, shows the empty icon.
        if (1 == model.getData().getInfo().getIs_collection()) {//已关注
            is_collection2 = true;
            Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable, null, null, null);
        } else {
            is_collection2 = false;
            Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(drawable, null, null, null);
        }
        // The QR code prompt and image are shown only when the app language is "zh", and hidden
        // for every other language.
        if (AppUMS.getmLanguage().equals("zh")) {
            mTvExpressQRCodePrompt.setVisibility(View.VISIBLE);
            mIvExpressQRCode.setVisibility(View.VISIBLE);
        } else {
            mTvExpressQRCodePrompt.setVisibility(View.GONE);
            mIvExpressQRCode.setVisibility(View.GONE);
        }
        //标签
        mTagBeans.clear();
        mTagBeans.addAll(model.getData().getInfo().getTag());
        //图片
        imageList.clear();
        imageList.addAll(model.getData().getInfo().getImgs());
        // The image list is hidden when the item has no images, so no empty block is left in the
        // header.
        if (imageList.size() > 0) {
            myListView.setVisibility(View.VISIBLE);
        } else {
            myListView.setVisibility(View.GONE);
        }
        mPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> model) {
        mZanPhotoBeans.clear();
        mZanPhotoBeans.addAll(model.getData());
        // The number shown is the count of likers returned in this response.
        mTvZanNumber.setText(mZanPhotoBeans.size() + "");
        if (mZanPhotoBeans.size() > 0) {
            mLltZanPhoto.setVisibility(View.VISIBLE);
        } else {
            mLltZanPhoto.setVisibility(View.GONE);
        }
        mZanPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> model) {
        // A response for the first page replaces the list, and any later page is appended. The
        // empty placeholder is shown only when the combined list has no comments.
        if (mIndex == BaseContent.baseIndex) {
            mPlDataBeans.clear();
        }
        mPlDataBeans.addAll(model.getData().getData());
        if (mPlDataBeans.size() > 0) {
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
        mSeekHelpDetailAdapter.notifyDataSetChanged();
        // Ends whichever refresh or load-more animation started this request.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> model) {
        // This callback serves both the item like and a comment like (table "comment"), so it
        // reloads everything to refresh both the item icon and the comment rows.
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
        // The flag is set at once, and getData then resets it from my_follow when the detail
        // returns.
        is_collection = true;
        getData();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        is_collection = false;
        getData();
    }

    @Override
    public void onExressOmdexAllSuccess(BaseModel<RecommendDataSDBean> o) {//相关数据
        // The related block in the header is hidden when there are no related items. Otherwise its
        // heading is the "recommended" string plus the block name.
        mDataBeanList.clear();
        mDataBeanList.addAll(o.getData().getData());
        if (mDataBeanList.size() > 0) {
            mRltKxCenter.setVisibility(View.VISIBLE);
            mTvRelatedExpress.setText(getString(R.string.app_recommended) + getIntent().getStringExtra("block_name"));
        } else {
            mRltKxCenter.setVisibility(View.GONE);
        }
        mRelatedExpressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        is_collection2 = true;
        Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        is_collection2 = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        getData();
    }

    private void getData() {
        // Resetting the page here makes the comment request below fetch the first page, which
        // onCommentIndexSuccess then treats as a replace. Each of the four callbacks changes only
        // its own list and views, so their reply order does not matter.
        mIndex = BaseContent.baseIndex;
        /**
         * 详情
         */
        mPresenter.expressShow(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this), getIntent().getStringExtra("table_name"));
        //推荐
        mPresenter.exressOmdexAll(getIntent().getStringExtra("table_name"), getIntent().getStringExtra("block_id"), getIntent().getStringExtra("app_newsId"));
        /**
         * 评论列表
         */
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"), "" + mIndex);
        //点赞
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request. If the request fails, onErrorCode or showError
        // lowers it again.
        mIndex++;
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), getIntent().getStringExtra("table_name"), "" + mIndex);
    }

    @Override
    public void onPhotoClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The position comes from the comment adapter, which uses mPlDataBeans, so it indexes that
        // list directly.
        bundle.putString("app_newsId", mPlDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the composer as a reply to this comment, keyed by the comment id and the "comment"
        // table, and reloads on return under RESULT_DATA.
        CommentActivity.startActivityForResult(this, mPlDataBeans.get(position).getId() + "", table_name_child, "", 2, RESULT_DATA);
    }

    @Override
    public void onFabulousClick(View view, int position) {//点赞
        // Each comment's own is_praise value decides between removing and adding its like. A value
        // of 1 means already liked.
        if (mPlDataBeans.get(position).getIs_praise() == 1) {//已赞
            mPresenter.praiseDel(mPlDataBeans.get(position).getId() + "", table_name_child);
        } else {
            mPresenter.praiseAdd(mPlDataBeans.get(position).getId() + "", table_name_child);
        }
    }

    @Override
    public void onDeleteChildsClick(View view, int position) {
        // Deletion is not sent here. The comment id only goes to a confirmation dialog.
        showLogoutDialog(mPlDataBeans.get(position).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the layout. The header views are not in that
        // layout, so they are looked up by hand in initHead.
        ButterKnife.bind(this);
    }

    //删除评论确认
    private void showLogoutDialog(int order) {
        // The confirm button sends commentDelMy with the comment id and closes the dialog. Its
        // success callback calls getData to remove the comment from the list, and the cancel
        // button only closes the dialog.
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

}
