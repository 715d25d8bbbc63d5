/*
 * Shows one help post with its answers. The post id comes from the launching intent's "app_newsId"
 * extra. getData sends three presenter requests (post details, first page of answers, list of
 * likers), and their replies return through the SeekHelpDetailView callbacks to fill a list header
 * and the answer list. The header, inflated in initHead, holds the author, the HTML body in a
 * WebView, the counts and the liker avatars, and it must exist before initData wires adapters to
 * it. Like, follow and delete successes call getData again so the screen re-reads server state,
 * while collection toggles update the icon locally; answer paging is driven by mIndex, which the
 * refresh and load-more callbacks reset or advance.
 */
package com.selmetix.activity.home.interaction.seekhelp.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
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
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp1Activity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.SeekHelpDetailAdapter;
import com.selmetix.adapter.ZanPhotoAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.ZanPhotoBean;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.DeviceIdUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.ShareUtils;
import com.selmetix.utils.StringUtils;
import com.selmetix.utils.TimeUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.view.MyGridview;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助详情
 */
public class SeekHelpDetailActivity extends BaseActivity<SeekHelpDetailPresenter> implements OnLoadMoreListener,
        SeekHelpDetailView, OnRefreshListener,
        SeekHelpDetailAdapter.OnItemClickListener {
    /**
     * Request code passed to CommentActivity; when that screen returns RESULT_OK with this code,
     * onActivityResult reloads everything through getData.
     */
    private static final int RESULT_DATA = 101;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_shart)
    TextView mTvShart;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_lefts)
    TextView mTvLefts;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.et_input)
    TextView mEtInput;
    @BindView(R.id.rlt_bottom)
    RelativeLayout mRltBottom;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RelativeLayout mRltEmpty;
    private TextView tvTitleDeal;
    private TextView mTvTime, mTvLook, mTvComment, mTvAnswerNumber, mTvPraise, mTvFoolowUser, mTvNickName,
            tv_answer, mTvZanNumber;
    private WebView mWvContent;
    private CircleImageView mCivPhoto;
    private LinearLayout mLltZanPhoto;
    private MyGridview mMyGridView;
    private ZanPhotoAdapter mZanPhotoAdapter;
    //赞图片
    private List<ZanPhotoBean> mZanPhotoBeans;
    //评论集合
    private SeekHelpDetailAdapter mSeekHelpDetailAdapter;
    private List<SeekHelpDetailBean.TagBean> mTagBeans;
    private List<SeekHelpDetailPLBean.DataBean> mPlDataBeans;
    /**
     * Table names sent with praise, comment and collection requests: "help" targets the post
     * itself and "comment" targets a single answer, so the same presenter calls serve both levels.
     */
    private String table_name = "help";
    private String table_name_child = "comment";
    /**
     * Page number for commentIndex. While it equals BaseContent.baseIndex, onCommentIndexSuccess
     * replaces the answer list instead of appending to it.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Like state of the post from the last details reply; the like button reads it to choose
     * between praiseDel and praiseAdd.
     */
    private Boolean is_praise = false;
    /**
     * Whether the viewer already follows the post's author, set from my_follow; decides followDel
     * versus followAdd.
     */
    private Boolean is_collection = false;
    /**
     * Whether the post is in the viewer's collection; set from the details reply and changed
     * directly by the collection success callbacks.
     */
    private Boolean is_collection2 = false;
    /**
     * Both end up holding the author's ID from the details reply: userId opens the author's home
     * page from the avatar, and currentUserId is the follow target, null until details arrive,
     * which the follow click checks.
     */
    private String userId;
    private String currentUserId;
    /**
     * Post title used as both share title and share text; it is empty until onHelpShowSuccess
     * runs, so a share before that sends empty strings.
     */
    private String titleName="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_help_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_help_detail));
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum size first; every icon swap below repeats this pattern.
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
        mEtInput.setHint(getString(R.string.app_add_an_answer));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mEtInput.setOnClickListener(this);
        mTvDianzan.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvShart.setOnClickListener(this);
        mTvLefts.setOnClickListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // The input is only a tap target: with focus disabled no keyboard opens, and the click
        // handler launches CommentActivity instead.
        mEtInput.setFocusable(false);
    }

    @Override
    protected void initData() {
        mTagBeans = new ArrayList<>();
        mPlDataBeans = new ArrayList<>();
        // initHead must run first: it finds mMyGridView, mRltEmpty and the other header views that
        // the code below and the callbacks write to. It also adds the header before setAdapter,
        // which older ListView versions require.
        initHead();
        mZanPhotoBeans = new ArrayList<>();
        mZanPhotoAdapter = new ZanPhotoAdapter(this, mZanPhotoBeans, R.layout.item_zan_photo);
        mMyGridView.setAdapter(mZanPhotoAdapter);
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The liker's user ID is sent under the same "app_newsId" key that this screen
                // uses for its post id.
                bundle.putString("app_newsId", mZanPhotoBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });
        // The adapter is built on mPlDataBeans itself, so callbacks change that list in place and
        // call notifyDataSetChanged rather than replacing it.
        mSeekHelpDetailAdapter = new SeekHelpDetailAdapter(this, mPlDataBeans, R.layout.item_seek_help_detail);
        mSeekHelpDetailAdapter.setListener(this);
        mListView.setAdapter(mSeekHelpDetailAdapter);
        // First load starts only once both adapters exist, because the reply callbacks write into
        // their lists.
        getData();
    }

    private void getData() {
        // Every full reload restarts paging, so the comment reply that follows clears the list
        // rather than appending to old pages.
        mIndex = BaseContent.baseIndex;
        // Three independent requests; their replies may arrive in any order, and each callback
        // updates only its own part of the screen.
        mPresenter.helpShow(getIntent().getStringExtra("app_newsId"), DeviceIdUtil.getDeviceInfo(this));
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, "" + mIndex);
        mPresenter.praiseIndex(getIntent().getStringExtra("app_newsId"), table_name);
    }

    private void initHead() {
        View mHead = View.inflate(this, R.layout.view_seek_help_detail_title, null);
        mListView.addHeaderView(mHead);
        mRltEmpty = (RelativeLayout) mHead.findViewById(R.id.rlt_empty);
        tvTitleDeal = (TextView) mHead.findViewById(R.id.tv_title_deal);
        mCivPhoto = (CircleImageView) mHead.findViewById(R.id.civ_photo);
        mTvNickName = (TextView) mHead.findViewById(R.id.tv_nickname);
        mTvTime = (TextView) mHead.findViewById(R.id.tv_time);
        mTvLook = (TextView) mHead.findViewById(R.id.tv_look);
        mTvComment = (TextView) mHead.findViewById(R.id.tv_count_comment);
        mTvPraise = (TextView) mHead.findViewById(R.id.tv_count_praise);
        mTvFoolowUser = (TextView) mHead.findViewById(R.id.tv_follow_user);
        mWvContent = (WebView) mHead.findViewById(R.id.wv_content);
        mTvAnswerNumber = (TextView) mHead.findViewById(R.id.tv_answer_number);
        tv_answer = (TextView) mHead.findViewById(R.id.tv_answer);
        mLltZanPhoto = (LinearLayout) mHead.findViewById(R.id.llt_zan_photo);
        mTvZanNumber = (TextView) mHead.findViewById(R.id.tv_zan_number);
        mMyGridView = (MyGridview) mHead.findViewById(R.id.my_gridView);
        // The follow button and avatar live in the header, so their listeners are set here rather
        // than in initListeners; widgetClick handles their ids with the toolbar buttons.
        mTvFoolowUser.setOnClickListener(this);
        mCivPhoto.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_lefts:
            case R.id.et_input:
                // CommentActivity opens only when AppUMS.initInvalid returns false; the answer
                // targets the post with table "help", and its result comes back under RESULT_DATA.
                if (!AppUMS.initInvalid(this)) {
                    CommentActivity.startActivityForResult(this, getIntent().getStringExtra("app_newsId"),
                            table_name, "", 3,
                            RESULT_DATA);
                }
                break;
            case R.id.tv_right_menu:
                if (!AppUMS.initInvalid(this)) {
                    IntentUtil.getIntent(this, SendHelp1Activity.class, null);
                }
                break;
            // The share link is BaseContent.shareQZ followed by the post id and the current
            // language as a set_lang parameter; onActivityResult rebuilds the same link when
            // reporting the share.
            case R.id.tv_shart:
                //分享
                ShareUtils.showPopupWindow(this, mLayout,BaseContent.shareQZ+getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(),titleName,titleName);
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            // The request sent depends on the like state from the last details reply; after either
            // one succeeds, getData refreshes both the state and the icon.
            case R.id.tv_dianzan:
                //赞
                if (is_praise) {
                    mPresenter.praiseDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.praiseAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            // Collection is toggled from is_collection2; the success callbacks flip the flag and
            // the icon without a reload.
            case R.id.tv_follow:
                //收藏
                if (is_collection2) {
                    mPresenter.collectionDel("" + getIntent().getStringExtra("app_newsId"), table_name);
                } else {
                    mPresenter.collectionAdd("" + getIntent().getStringExtra("app_newsId"), table_name);
                }
                break;
            // Nothing happens until post details have set currentUserId, so an early tap is
            // ignored.
            case R.id.tv_follow_user:
                //关注
                if (!TextUtils.isEmpty(currentUserId)) {
                    if (is_collection) {
                        mPresenter.followDel(currentUserId);
                    } else {
                        mPresenter.followAdd(currentUserId);
                    }
                }
                break;
            case R.id.civ_photo:
                Bundle bundle = new Bundle();
                bundle.putString("app_newsId", userId);
                IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result, whatever its code, so the share SDK can finish its own
        // callbacks; this runs before the RESULT_OK check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only successful results act: a cancelled answer screen leaves the page as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    getData();
                    break;
                // Request code 10000 with RESULT_OK shows the share-success message and reports
                // the share with the same link built in widgetClick, tagged SHARE_MEDIA.TWITTER.
                case 10000:
                    ToastUtils.showToast(this, getString(R.string.app_share_success));
                    //分享回传接口
                    ShareUtils.getDataApi(BaseContent.shareQZ+getIntent().getStringExtra("app_newsId") + "&set_lang=" + AppUMS.getmLanguage(),SHARE_MEDIA.TWITTER);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate returns; each of those fields is null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected SeekHelpDetailPresenter createPresenter() {
        return new SeekHelpDetailPresenter(this);
    }


    @Override
    public void onHelpShowSuccess(BaseModel<SeekHelpDetailBean> o) {
        userId = o.getData().getUser_info().getID();
        titleName=o.getData().getTitle();
        tvTitleDeal.setText(titleName);
        GlideUtil.getInstance().loadImagePhoto(this, mCivPhoto, o.getData().getUser_info().getHEADPIC_URL(),
                true);
        mTvNickName.setText(o.getData().getUser_info().getLOGIN_NAME());
        currentUserId = o.getData().getUser_info().getID();
        mTvTime.setText(TimeUtils.time(o.getData().getInput_time()));
        mTvLook.setText(o.getData().getHit() + "");
        mTvComment.setText(o.getData().getCount_comment() + "");
        mTvPraise.setText(o.getData().getCount_praise() + "");
        // The follow button is hidden when the logged-in user is the author, so users cannot
        // follow themselves.
        if (AppUMS.getUserId().equals(o.getData().getUser_info().getID())) {
            mTvFoolowUser.setVisibility(View.GONE);
        } else {
            mTvFoolowUser.setVisibility(View.VISIBLE);
        }
        WebSettings webSetting = mWvContent.getSettings();
        // 支持javascript
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        String s = o.getData().getContent();
        // The post body is HTML rendered with no base URL. Image URLs pulled from the same HTML
        // are handed to an MJavascriptInterface registered under the name "imagelistener".
        mWvContent.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        String[] imgs = StringUtils.returnImageUrlsFromHtml(s);
        mWvContent.addJavascriptInterface(new MJavascriptInterface(this, imgs), "imagelistener");
        mWvContent.setWebViewClient(new MyWebViewClient());
        mTvAnswerNumber.setText(o.getData().getCount_comment() + " ");
        // Plural label only above one: a count of 2 picks app_answer, while 0 or 1 picks
        // app_answer1.
        if (Integer.valueOf(o.getData().getCount_comment()) > 1) {
            tv_answer.setText(getString(R.string.app_answer));
        } else {
            tv_answer.setText(getString(R.string.app_answer1));
        }
        //0是未赞，其他是已赞
        if (o.getData().getIs_praise() == 0) {
            // Only 0 means not liked and any other value counts as liked, whereas collection and
            // follow below require exactly 1.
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
        //1是已收藏
        if (o.getData().getIs_collection() == 1) {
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
        //关注
        if (o.getData().getUser_info().getMy_follow() == 1) {
            //已经关注
            is_collection = true;
            mTvFoolowUser.setTextColor(getResources().getColor(R.color.colorHint));
            mTvFoolowUser.setBackgroundResource(R.drawable.bg_tv_gray);
            mTvFoolowUser.setText(getString(R.string.app_already_follow));
        } else {
            //未关注
            is_collection = false;
            mTvFoolowUser.setBackgroundResource(R.drawable.bg_tv_black);
            mTvFoolowUser.setTextColor(getResources().getColor(R.color.colorAgreement));
            mTvFoolowUser.setText(getString(R.string.app_to_follow));
        }
        // Tags are replaced, not merged, on each details reply.
        mTagBeans.clear();
        mTagBeans.addAll(o.getData().getTag());
    }

    @Override
    public void onPraiseIndexSuccess(BaseModel<List<ZanPhotoBean>> o) {
        // Likers are replaced on each reply and the number shown is the list size: three likers
        // show "3" with the avatar row visible, while zero hides the row.
        mZanPhotoBeans.clear();
        mZanPhotoBeans.addAll(o.getData());
        mTvZanNumber.setText(mZanPhotoBeans.size() + "");
        if (mZanPhotoBeans.size() > 0) {
            mLltZanPhoto.setVisibility(View.VISIBLE);
        } else {
            mLltZanPhoto.setVisibility(View.GONE);
        }
        mZanPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentIndexSuccess(BaseModel<SeekHelpDetailPLBean> o) {
        // The first page replaces the answers and later pages append: with mIndex at baseIndex +
        // 2, the reply is added after the two pages already shown.
        if (mIndex == BaseContent.baseIndex) {
            mPlDataBeans.clear();
        }
        mPlDataBeans.addAll(o.getData().getData());
        // The empty placeholder depends on the whole list, so an empty later page does not show it
        // while earlier answers exist.
        if (mPlDataBeans.size() > 0) {
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
        // The refresh or load-more spinner stops whether the page had rows or not.
        mSeekHelpDetailAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more undoes its mIndex++, so the next pull asks for the same page again.
        // For example, a failure after moving to baseIndex + 1 returns mIndex to baseIndex.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onPraiseAddSuccess(BaseModel<Object> o) {
        // Used for likes on both the post and an answer; either way the whole screen reloads,
        // which also resets answer paging to the first page.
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
        // Follow success reloads details, so is_collection and the button style come from the
        // server.
        showToast(o.getErrmsg());
        getData();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        getData();
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        // Collection changes are applied locally: the flag and icon switch to the collected state
        // without another request.
        is_collection2 = true;
        Drawable drawable = getResources().getDrawable(R.mipmap.lvxing);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        is_collection2 = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.favouritel);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> o) {
        // After an answer is deleted, the list and counts reload from the first page.
        showToast(o.getErrmsg());
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads details, the first answer page and the likers together.
        mIndex = BaseContent.baseIndex;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances to the next page and requests answers only; showError steps mIndex back if this
        // request fails.
        mIndex++;
        mPresenter.commentIndex(getIntent().getStringExtra("app_newsId"), table_name, "" + mIndex);
    }

    @Override
    public void onPhotoClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position is used as an index into mPlDataBeans, the list the adapter was built on; the
        // author's ID is passed under "app_newsId".
        bundle.putString("app_newsId", mPlDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }

    /**
     * Replying to an answer: CommentActivity gets the answer's id and the "comment" table, and
     * RESULT_DATA makes a successful return reload the page.
     */
    @Override
    public void onItemClick(View view, int position) {
        //回答
        CommentActivity.startActivityForResult(this, "" + mPlDataBeans.get(position).getId(), table_name_child, "", 3,
                RESULT_DATA);
    }

    /**
     * An answer's like state is read from the answer itself, with 1 meaning liked, and the request
     * uses the "comment" table.
     */
    @Override
    public void onFabulousClick(View view, int position) {
        //1是已赞
        if (mPlDataBeans.get(position).getIs_praise() == 1) {
            mPresenter.praiseDel("" + mPlDataBeans.get(position).getId(), table_name_child);
        } else {
            mPresenter.praiseAdd("" + mPlDataBeans.get(position).getId(), table_name_child);
        }
    }

    @Override
    public void onDeleteChildsClick(View view, int position) {
        // Deletion waits for confirmation in a dialog; the answer's id is passed on as order.
        showLogoutDialog(mPlDataBeans.get(position).getId());
    }

    /**
     * Builds a confirmation dialog: button 2 sends commentDelMy with the given answer id, and
     * button 1 only dismisses. Touching outside the dialog also cancels it.
     */
    private void showLogoutDialog(final int order) {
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
                    public void onClick(View v) {//确定
                        // The dialog closes right after the request is sent; the list refresh
                        // waits for onCommentDelMySuccess.
                        mPresenter.commentDelMy(order);
                        dialogBuilder.dismiss();
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }
}
