/*
 * Shows a credit leaderboard in two modes, last week and all time, switched by a radio group, with
 * the current user's own row at the bottom. initData adds a header with three top slots, binds the
 * adapter to mDataBeans and requests the last-week first page. Each request goes through
 * ReputationListPresenter, which returns list pages to onScoreLastWeekSuccess in both modes and
 * the user's own figures to onScoreMySuccess. Pages build up in mDataBeansAll; the first three
 * entries fill the header and the rest feed the adapter. isCheck and mIndex must be set before
 * getData runs, because the reply handlers read them only when the reply arrives.
 */
package com.selmetix.activity.home.interaction.reputation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.myinteraction.MyIntegralActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.ReputationListAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.glide.GlideUtil;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分主页
 */
public class ReputationListActivity extends BaseActivity<ReputationListPresenter> implements OnRefreshListener, OnLoadMoreListener, ReputationListView, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    @BindView(R.id.civ_photo)
    ImageView mCivPhoto;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.rg_day_and_all)
    RadioGroup mRgDayAndAll;
    @BindView(R.id.rb_last_week)
    RadioButton mRbLastWeek;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rlt_search)
    RelativeLayout mRltSearch;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_nummber)
    TextView mTvNummber;
    @BindView(R.id.tv_score)
    TextView mTvScore;

    /**
     * List the adapter displays: every held entry from the fourth one on. It is cleared and
     * refilled in place from mDataBeansAll on each list reply, never replaced.
     */
    private List<ReputationBean.DataBean> mDataBeans;
    /**
     * Every entry received since the last first-page reply, in arrival order. It is cleared only
     * when a reply for baseIndex arrives, so load-more pages append to it.
     */
    private List<ReputationBean.DataBean> mDataBeansAll;
    /**
     * Up to three leading entries of mDataBeansAll shown in the header: index 0 in the centre
     * slot, 1 on the left, 2 on the right.
     */
    private List<ReputationBean.DataBean> mThiree;
    private ReputationListAdapter mReputationListAdapter;
    /**
     * Page to request next. It is reset to baseIndex on refresh and on a tab switch, and set to
     * the page after mLoadedIndex on load more.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Page of the last list reply that arrived, so a failed load more asks for the same page again.
     */
    private int mLoadedIndex = BaseContent.baseIndex;
    /**
     * Mode flag, assigned only in getData: true means all-time (scoreIndex, getScore), false means
     * last week (scoreLastWeek, getLast_week_score). Both reply handlers use it to choose which
     * figures to show.
     */
    private Boolean isCheck = false;
    /**
     * ID of the current user from the last onScoreMySuccess; while it is empty, clicks on the
     * bottom row do nothing.
     */
    private String mUserId = "";

    //----------------------------------三个头像---------------------------------------------
    private ImageView civ_photo_center;
    ImageView mIvVipCenter;
    TextView mTvNicknameCenter;
    TextView mTvLevelCenter;
    TextView mTvScoreCenter;

    private ImageView civ_photo_left;
    ImageView mIvVipLeft;
    TextView mTvNicknameLeft;
    TextView mTvLevelLeft;
    TextView mTvScoreLeft;

    private ImageView civ_photo_right;
    ImageView mIvVipRight;
    TextView mTvNicknameRight;
    TextView mTvLevelRight;
    TextView mTvScoreRight;
    /**
     * Click targets of the three header slots; each opens the profile of the user currently shown
     * in it.
     */
    private RelativeLayout mRltCenter;
    private RelativeLayout mRltLeft;
    private RelativeLayout mRltRight;
    /**
     * Bottom row holding the current user's own rank data; clicking it opens that user's profile.
     */
    @BindView(R.id.rlt_reputation_bottom)
    RelativeLayout mRltReputationBottom;

    @Override
    protected ReputationListPresenter createPresenter() {
        return new ReputationListPresenter(this);
    }

    /**
     * Stops the refresh or load-more indicator after a server error code. mLoadedIndex is left
     * unchanged, so the next pull-up asks for the same page again.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reputation_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_credit_stick));
        mTvRightMenu.setText(getString(R.string.app_my_integral));
        mTvRightMenu.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRightMenu.setTextSize(14);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The radio group and the refresh layout report to this activity's own handlers,
        // onCheckedChanged, onRefresh and onLoadMore.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRltReputationBottom.setOnClickListener(this);
        mRgDayAndAll.setOnCheckedChangeListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The header is added before setAdapter, which older Android versions require for
        // addHeaderView.
        initHead();
        mThiree = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        mDataBeansAll = new ArrayList<>();
        // The list passed here is later changed only in place and followed by
        // notifyDataSetChanged. The adapter also receives the starting mode, and getData updates
        // it through initCheck.
        mReputationListAdapter = new ReputationListAdapter(this, mDataBeans, R.layout.item_reputation_list, isCheck);
        mListView.setAdapter(mReputationListAdapter);
        mListView.setOnItemClickListener(this);
        // The first load uses last-week mode, matching the false initial value of isCheck, at page
        // mIndex = baseIndex.
        getData(false);
    }

    private void initHead() {
        View mHead = View.inflate(this, R.layout.view_reputation_title, null);
        mListView.addHeaderView(mHead);
        mRltCenter = mHead.findViewById(R.id.rlt_center);
        mRltLeft = mHead.findViewById(R.id.rlt_left);
        mRltRight = mHead.findViewById(R.id.rlt_right);
        mRltCenter.setOnClickListener(this);
        mRltLeft.setOnClickListener(this);
        mRltRight.setOnClickListener(this);
        //左边
        civ_photo_left = mHead.findViewById(R.id.civ_photo_left);
        mTvNicknameLeft = mHead.findViewById(R.id.tv_nickname_left);
        mTvLevelLeft = mHead.findViewById(R.id.tv_level_left);
        mTvScoreLeft = mHead.findViewById(R.id.tv_score_left);
        mIvVipLeft = mHead.findViewById(R.id.iv_vip_left);
        //中间
        civ_photo_center = mHead.findViewById(R.id.civ_photo_center);
        mTvNicknameCenter = mHead.findViewById(R.id.tv_nickname_center);
        mTvLevelCenter = mHead.findViewById(R.id.tv_level_center);
        mTvScoreCenter = mHead.findViewById(R.id.tv_score_center);
        mIvVipCenter = mHead.findViewById(R.id.iv_vip_center);
        //右边
        civ_photo_right = mHead.findViewById(R.id.civ_photo_right);
        mTvNicknameRight = mHead.findViewById(R.id.tv_nickname_right);
        mTvLevelRight = mHead.findViewById(R.id.tv_level_right);
        mTvScoreRight = mHead.findViewById(R.id.tv_score_right);
    mIvVipRight = mHead.findViewById(R.id.iv_vip_right);
    }

    @Override
    public void widgetClick(View v) {
        // The header slots check mThiree's size before reading from it, so a tap on an empty slot
        // does nothing. For example, with two entries held, the right slot needs size > 2 and is
        // ignored.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_menu:
                // My-credit screen opens only when AppUMS.initInvalid returns false for this
                // context.
                if (!AppUMS.initInvalid(this)) {
                    IntentUtil.getIntent(this, MyIntegralActivity.class, null);
                }
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.rlt_center:
                if (mThiree.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The numeric user id is turned into a String by appending it to "" before it
                    // is put under "app_newsId".
                    bundle.putString("app_newsId", mThiree.get(0).getUser_id() + "");
                    IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                }
                break;
            case R.id.rlt_left:
                if (mThiree.size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", mThiree.get(1).getUser_id() + "");
                    IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                }
                break;
            case R.id.rlt_right:
                if (mThiree.size() > 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", mThiree.get(2).getUser_id() + "");
                    IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                }
                break;
            case R.id.rlt_reputation_bottom:
                if (!TextUtils.isEmpty(mUserId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", mUserId + "");
                    IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
                }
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
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at the first page in the current mode; the reply then clears
        // mDataBeansAll because mIndex equals baseIndex.
        mIndex = BaseContent.baseIndex;
        getData(isCheck);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the page after the last one that arrived. If page n was last delivered and the
        // request for n+1 fails, mLoadedIndex stays n, so the next pull asks for n+1 again.
        mIndex = mLoadedIndex + 1;
        getData(isCheck);
    }

    @Override
    public void onScoreLastWeekSuccess(BaseModel<ReputationBean> o) {
        // Replies that arrive after the activity has started finishing are dropped rather than
        // written into views.
        if (isFinishing()) {
            return;
        }
        // The page just delivered is read from mIndex at reply time, not from the reply itself.
        mLoadedIndex = mIndex;
        // A first page replaces all held data. An empty first page shows the empty view and turns
        // off further load-more.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeansAll.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page means the end of the list, so load-more is turned off while the
            // held entries stay.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Both display lists are rebuilt from the whole of mDataBeansAll on each reply. For
        // example, after two pages of 10 entries, mDataBeansAll holds 20, mThiree holds 3 and
        // mDataBeans holds 17.
        mDataBeans.clear();
        mDataBeansAll.addAll(o.getData().getData());
        mThiree.clear();
        // The header is rebuilt only when at least one entry is held; otherwise its slots are cleared.
        if (mDataBeansAll.size() > 0) {
            for (int i = 0; i < mDataBeansAll.size(); i++) {
                if (i < 3) {
                    mThiree.add(mDataBeansAll.get(i));
                } else {
                    mDataBeans.add(mDataBeansAll.get(i));
                }
            }
            if (mThiree.size() > 0) {
                if (mThiree.get(0).getUser_info().getVip() == 1) {
                    mIvVipCenter.setVisibility(View.VISIBLE);
                } else {
                    mIvVipCenter.setVisibility(View.GONE);
                }
                GlideUtil.getInstance().displayCircleImage3(this, civ_photo_center, mThiree.get(0).getUser_info().getHEADPIC_URL(), true);
                mTvNicknameCenter.setText(mThiree.get(0).getUser_info().getLOGIN_NAME());
                mTvLevelCenter.setText(mThiree.get(0).getUser_title());
                // In all-time mode the raw score is shown. In last-week mode a value whose text
                // already has "-" is shown as is, and any other value gets a "+" prefix: 5 becomes
                // "+5", -3 stays "-3" and 0 becomes "+0".
                if (isCheck) {
                    mTvScoreCenter.setText(mThiree.get(0).getScore() + "");
                } else {
                    if (String.valueOf(mThiree.get(0).getLast_week_score()).contains("-")) {
                        mTvScoreCenter.setText(mThiree.get(0).getLast_week_score() + "");
                    } else {
                        mTvScoreCenter.setText("+" + mThiree.get(0).getLast_week_score() + "");
                    }
                }

            }
            if (mThiree.size() > 1) {
                if (mThiree.get(1).getUser_info().getVip() == 1) {
                    mIvVipLeft.setVisibility(View.VISIBLE);
                } else {
                    mIvVipLeft.setVisibility(View.GONE);
                }
                GlideUtil.getInstance().displayCircleImage3(this, civ_photo_left, mThiree.get(1).getUser_info().getHEADPIC_URL(), true);
                mTvNicknameLeft.setText(mThiree.get(1).getUser_info().getLOGIN_NAME());
                mTvLevelLeft.setText(mThiree.get(1).getUser_title());
                if (isCheck) {
                    mTvScoreLeft.setText(mThiree.get(1).getScore() + "");
                } else {
                    if (String.valueOf(mThiree.get(1).getLast_week_score()).contains("-")) {
                        mTvScoreLeft.setText(mThiree.get(1).getLast_week_score() + "");
                    } else {
                        mTvScoreLeft.setText("+" + mThiree.get(1).getLast_week_score() + "");
                    }
                }
            } else {
                // With fewer than two entries the left slot is blanked, so a user from the
                // previous mode or page set does not stay on screen.
                clearSlot(civ_photo_left, mIvVipLeft, mTvNicknameLeft, mTvLevelLeft, mTvScoreLeft);
            }
            if (mThiree.size() > 2) {
                if (mThiree.get(2).getUser_info().getVip() == 1) {
                    mIvVipRight.setVisibility(View.VISIBLE);
                } else {
                    mIvVipRight.setVisibility(View.GONE);
                }
                GlideUtil.getInstance().displayCircleImage3(this, civ_photo_right, mThiree.get(2).getUser_info().getHEADPIC_URL(),true);
                mTvNicknameRight.setText(mThiree.get(2).getUser_info().getLOGIN_NAME());
                mTvLevelRight.setText(mThiree.get(2).getUser_title());
                if (isCheck) {
                    mTvScoreRight.setText(mThiree.get(2).getScore() + "");
                } else {
                    if (String.valueOf(mThiree.get(2).getLast_week_score()).contains("-")) {
                        mTvScoreRight.setText(mThiree.get(2).getLast_week_score() + "");
                    } else {
                        mTvScoreRight.setText("+" + mThiree.get(2).getLast_week_score() + "");
                    }

                }
            } else {
                clearSlot(civ_photo_right, mIvVipRight, mTvNicknameRight, mTvLevelRight, mTvScoreRight);
            }
        } else {
            // With no entries held, all three header slots are blanked.
            clearSlot(civ_photo_center, mIvVipCenter, mTvNicknameCenter, mTvLevelCenter, mTvScoreCenter);
            clearSlot(civ_photo_left, mIvVipLeft, mTvNicknameLeft, mTvLevelLeft, mTvScoreLeft);
            clearSlot(civ_photo_right, mIvVipRight, mTvNicknameRight, mTvLevelRight, mTvScoreRight);
        }
        // The adapter is notified only after mDataBeans has been fully rebuilt; after that the
        // refresh indicator is stopped.
        mReputationListAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Resets one header slot to empty: no photo, VIP badge hidden, and empty nickname, title and
     * score.
     */
    private void clearSlot(ImageView photo, ImageView vip, TextView name, TextView level, TextView score) {
        photo.setImageDrawable(null);
        vip.setVisibility(View.GONE);
        name.setText("");
        level.setText("");
        score.setText("");
    }

    @Override
    public void onScoreMySuccess(BaseModel<MyRepBean> mData) {
        if (isFinishing()) {
            return;
        }
        mUserId = mData.getData().getUser_info().getID();
        if (isCheck) {
            mTvNummber.setText("" + mData.getData().getScore_count());
            mTvScore.setText("" + mData.getData().getScore());
        } else {
            mTvNummber.setText("" + mData.getData().getLast_week_score_count());
            // Uses the same sign rule as the header: "+" is added unless the last-week value
            // already contains "-".
            if (String.valueOf(mData.getData().getLast_week_score()).contains("-")) {
                mTvScore.setText("" + mData.getData().getLast_week_score());
            } else {
                mTvScore.setText("+" + mData.getData().getLast_week_score());
            }
        }
        if (mData.getData().getUser_info().getVip() == 1) {
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mIvVip.setVisibility(View.GONE);
        }
        GlideUtil.getInstance().displayCircleImage3(this, mCivPhoto, mData.getData().getUser_info().getHEADPIC_URL(),true);
        mTvNickname.setText(mData.getData().getUser_info().getLOGIN_NAME());
        mTvLevel.setText(mData.getData().getUser_title());

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Either tab restarts at the first page; getData then records the chosen mode before the
        // requests go out.
        switch (checkedId) {
            case R.id.rb_all:
                mIndex = BaseContent.baseIndex;
                getData(true);
                break;
            case R.id.rb_last_week:
                mIndex = BaseContent.baseIndex;
                getData(false);
                break;
        }
    }

    private void getData(Boolean aBoolean) {
        // Records the mode, passes it to the adapter and requests list page mIndex from the
        // endpoint for that mode. It always also requests the user's own score with four empty
        // strings, so the presenter sends only requestType and lang.
        isCheck = aBoolean;
        mReputationListAdapter.initCheck(isCheck);
        if (isCheck) {
            mPresenter.scoreIndex(mIndex);
        } else {
            mPresenter.scoreLastWeek(mIndex);
        }
        mPresenter.scoreMy("", "", "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a first login it clears the flag and reloads only the bottom row; the list itself
        // is not fetched again.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mPresenter.scoreMy("", "", "", "");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        if (mDataBeans.size() > 0 && position > 0) {
            // Position 1 maps to mDataBeans index 0, which is the fourth entry overall because the
            // first three sit in the header.
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", mDataBeans.get(position - 1).getUser_id() + "");
            IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
        }
    }
}
