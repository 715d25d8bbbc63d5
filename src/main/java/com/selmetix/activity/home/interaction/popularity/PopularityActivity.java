/*
 * Shows a screen with two lists, rank and recommend, filled from one popularity request and
 * refilled from scratch after every follow or unfollow. PopularityPresenter makes the requests and
 * calls back through PopularityView. onPopularitySuccess clears both shared row lists and copies
 * the new data in. The adapters' follow buttons call back into onRankFollowClick and
 * onRecommendFollowClick, which ask the presenter to add or remove a follow. Tapping a row opens a
 * user page or a detail page, and the two "more" labels open the full list screens.
 */
package com.selmetix.activity.home.interaction.popularity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankActivity;
import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankBean;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailActivity;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailBean;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityActivity;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.PopularityListRankAdapter;
import com.selmetix.adapter.PopularityListRecommendAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PopularityActivity extends BaseActivity<PopularityPresenter> implements PopularityView, PopularityListRankAdapter.OnItemClickListener, PopularityListRecommendAdapter.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_popularity_rank_more)
    TextView mTvPopularityRankMore;
    @BindView(R.id.listView2)
    MyListView mListView2;
    @BindView(R.id.tv_recommend_popularity_more)
    TextView mTvRecommendPopularityMore;
    /**
     * Adapter for mListView, created in initData with mRank as its rows.
     */
    private PopularityListRankAdapter mPopularityAdapter;
    /**
     * Rows for both lists live in these two fields. They are created once in initData and
     * afterwards only cleared and refilled, never reassigned, so the lists handed to the adapters
     * stay the same objects. Item clicks index them by position, so their order must match the
     * adapter's row order.
     */
    private List<PopularityBean.RankBean> mRank;
    private List<PopularityBean.RecommendBean> mRecommend;
    private PopularityListRecommendAdapter mRecommendPopularityAdapter;


    @Override
    protected PopularityPresenter createPresenter() {
        return new PopularityPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // 登录失效时关闭页面
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularity;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_popularity_list));
    }


    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvPopularityRankMore.setOnClickListener(this);
        mTvRecommendPopularityMore.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        mRank = new ArrayList<>();
        mRecommend = new ArrayList<>();
        mPopularityAdapter = new PopularityListRankAdapter(this, mRank, R.layout.item_popularity_list_rank);
        mPopularityAdapter.setListener(this);
        mListView.setAdapter(mPopularityAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Rank rows pass the nested user_info ID under the key app_newsId, the same key
                // the recommend list uses for a different value.
                bundle.putString("app_newsId", mRank.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });

        mRecommendPopularityAdapter = new PopularityListRecommendAdapter(this, mRecommend, R.layout.item_popularity_list_recommend);
        mRecommendPopularityAdapter.setListener(this);
        mListView2.setAdapter(mRecommendPopularityAdapter);
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Recommend rows pass getDETAIL_ID rather than getID, and open the detail screen
                // instead of the user home page.
                bundle.putString("app_newsId", mRecommend.get(position).getUser_info().getDETAIL_ID());
                IntentUtil.getIntent(mContext, RecommendPopularityDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume, not once at creation, refreshes both lists whenever the user
        // comes back from a screen opened here; "1" is the show_my_follow value the presenter
        // sends as given.
        mPresenter.popularityList("1");
    }

    @Override
    public void widgetClick(View v) {
        // Switches on the clicked view id; any id not listed does nothing, and the right-side text
        // opens ClassifyActivity with no extras.
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_popularity_rank_more://查看更多
                IntentUtil.getIntent(this, PopularityRankActivity.class, null);
                break;
            case R.id.tv_recommend_popularity_more://查看更多
                IntentUtil.getIntent(this, RecommendPopularityActivity.class, null);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the current content view, so those
        // fields stay null until it has run.
        ButterKnife.bind(this);
    }


    @Override
    public void showLoading() {
    }


    @Override
    public void onPopularitySuccess(BaseModel<PopularityBean> o) {
        // Each list is cleared before addAll, so a refresh replaces rows instead of appending:
        // three old rank rows followed by a reply with two leave exactly two. Each adapter is
        // notified right after its own list changes.
        mRank.clear();
        mRank.addAll(o.getData().getRank());
        mPopularityAdapter.notifyDataSetChanged();
        mRecommend.clear();
        mRecommend.addAll(o.getData().getRecommend());
        mRecommendPopularityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetClubRankSuccess(BaseModel<PopularityRankBean> o) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {
        // Follow state is not flipped locally; a successful add reloads the whole popularity list
        // so the follow flags come back from the new request.
        mPresenter.popularityList("1");
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {
        // Same full reload as after adding a follow.
        mPresenter.popularityList("1");
    }

    @Override
    public void onGetRecommendSensationSuccess(BaseModel<RecommendPopularityBean> o) {

    }

    @Override
    public void onGetRecommendSensationDetailSuccess(BaseModel<RecommendPopularityDetailBean> o) {

    }

    @Override
    public void onRankFollowClick(View view, int position) {
        // A my_follow of 1 is treated as already followed, so the click removes the follow; any
        // other value, 0 included, adds one. Both branches send the user_info ID, not the row's
        // own user_id or id.
        if (mRank.get(position).getUser_info().getMy_follow() == 1) {
            mPresenter.followDel(mRank.get(position).getUser_info().getID());
        } else {
            mPresenter.followAdd(mRank.get(position).getUser_info().getID());
        }
    }

    @Override
    public void onRecommendFollowClick(View view, int position) {
        // Same toggle as the rank list, but on the row's RecommendUserInfoBean; the follow call
        // uses getID while the row click uses getDETAIL_ID.
        if (mRecommend.get(position).getUser_info().getMy_follow() == 1) {
            mPresenter.followDel(mRecommend.get(position).getUser_info().getID());
        } else {
            mPresenter.followAdd(mRecommend.get(position).getUser_info().getID());
        }
    }

}
