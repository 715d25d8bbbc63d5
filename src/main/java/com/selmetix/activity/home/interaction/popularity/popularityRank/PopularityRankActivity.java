/*
 * Shows a paged ranking list of users, loaded through PopularityPresenter.getClubRank and kept in
 * mDataBeans, which the adapter and both click handlers read by position. A pull-to-refresh resets
 * mIndex to BaseContent.baseIndex and a load-more advances it by one. onGetClubRankSuccess clears
 * the list only when the reply is for the base page, and otherwise appends to it. mLoadingMore
 * marks a pending load-more so that onErrorCode or showError can step mIndex back, and the same
 * page is asked for again next time. Follow toggles from the adapter go to followAdd or followDel,
 * and their success triggers a full refresh so the shown follow state comes from the server.
 */
package com.selmetix.activity.home.interaction.popularity.popularityRank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.selmetix.activity.home.interaction.popularity.PopularityBean;
import com.selmetix.activity.home.interaction.popularity.PopularityPresenter;
import com.selmetix.activity.home.interaction.popularity.PopularityView;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailBean;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.PopularityRankAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气排名页面
 */
public class PopularityRankActivity extends BaseActivity<PopularityPresenter> implements PopularityView, PopularityRankAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private PopularityRankAdapter mPopularityRankAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and only assigned
     * in initData, so the adapter always sees the same instance.
     */
    private List<PopularityRankBean.DataBean> mDataBeans;
    /**
     * Page of the latest request; it starts at BaseContent.baseIndex and returns to it on refresh,
     * and onGetClubRankSuccess uses that value to tell a first page from an appended one.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * True while a load-more request is pending, so a failure can step mIndex back.
     */
    private boolean mLoadingMore;

    @Override
    protected PopularityPresenter createPresenter() {
        return new PopularityPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Undo the page step before hiding the spinner, so a retry asks for the failed page rather
        // than the one after it.
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Acts only while a load-more is pending, so a failed refresh leaves mIndex on the base page.
     * Example with base page B: load-more moves mIndex to B+1, a failure brings it back to B, and
     * the next load-more asks for B+1 again.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mIndex -= 1;
            mLoadingMore = false;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularity_rank;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_popularity_rank));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mPopularityRankAdapter = new PopularityRankAdapter(this, mDataBeans, R.layout.item_popularity_rank);
        // Routes the follow buttons in each row to onFollowClick.
        mPopularityRankAdapter.setListener(this);
        mListView.setAdapter(mPopularityRankAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row's position indexes mDataBeans directly, and the user ID from its
                // user_info is passed under the key "app_newsId".
                bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getID());
                IntentUtil.getIntent(mContext, User2HomeActivity.class, bundle);
            }
        });

        // autoRefresh invokes onRefresh, which issues the first request, so no direct presenter
        // call is needed here.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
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
        mIndex = BaseContent.baseIndex;
        // Cleared so that a late failure cannot step back the freshly reset index.
        mLoadingMore = false;
        //请求数据
        mPresenter.getClubRank("1", mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //请求数据
        mIndex += 1;
        mLoadingMore = true;
        mPresenter.getClubRank("1", mIndex);
    }

    @Override
    public void onPopularitySuccess(BaseModel<PopularityBean> model) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onGetClubRankSuccess(BaseModel<PopularityRankBean> model) {
        mLoadingMore = false;
        // A base-page reply replaces the list instead of appending to it. An empty first page
        // shows the empty view and switches off further load-more; a later page that comes back
        // empty adds nothing and leaves load-more on.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        }

        mDataBeans.addAll(model.getData().getData());
        mPopularityRankAdapter.notifyDataSetChanged();
        // Spinners are hidden only after the new rows are in the adapter.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onGetRecommendSensationSuccess(BaseModel<RecommendPopularityBean> model) {

    }

    @Override
    public void onGetRecommendSensationDetailSuccess(BaseModel<RecommendPopularityDetailBean> model) {

    }

    @Override
    public void onFollowClick(View view, int position) {
        // A my_follow of 1 means the user is already followed, so the tap unfollows; any other
        // value follows.
        if (mDataBeans.get(position).getUser_info().getMy_follow() == 1) {
            mPresenter.followDel(mDataBeans.get(position).getUser_info().getID());
        } else {
            mPresenter.followAdd(mDataBeans.get(position).getUser_info().getID());
        }
    }
}
