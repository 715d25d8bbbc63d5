/*
 * Shows a pull-to-refresh, paged list of recommended users, each with a follow toggle, and opens a
 * detail screen when a row is tapped. initData builds the adapter over mDataBeans and calls
 * autoRefresh. That reaches onRefresh, which resets the page index; onLoadMore instead steps it
 * up, and both send it to the presenter's getRecommendSensation. The reply lands in
 * onGetRecommendSensationSuccess, which replaces the list on the first page and appends on later
 * ones. On error, onErrorCode or showError undoes a pending page step, and a follow add or delete
 * reloads the list from page one.
 */
package com.selmetix.activity.home.interaction.popularity.recommendPopularity;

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
import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankBean;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailActivity;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailBean;
import com.selmetix.adapter.RecommendPopularityAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The popularity, club-rank and detail callbacks of PopularityView are implemented empty here,
 * since this screen only handles the recommend-list and follow results.
 */
public class RecommendPopularityActivity extends BaseActivity<PopularityPresenter> implements PopularityView, RecommendPopularityAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.empty)
    RelativeLayout mEmpty;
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
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The same list object is passed to the adapter and read by position in both click handlers,
     * so it is only cleared and appended to, never replaced.
     */
    private List<RecommendPopularityBean.DataBean> mDataBeans;
    private RecommendPopularityAdapter mRecommendPopularityAdapter;
    /**
     * Page number sent with each request. If baseIndex is B, two load-mores ask for B+1 and then
     * B+2; if the second fails, mIndex returns to B+1.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * True while a load-more request is outstanding, so a failure can step the index back.
     */
    private boolean mLoadingMore = false;

    /**
     * Steps the page back only while a load-more is pending, so a failed refresh leaves mIndex at
     * baseIndex. Clearing the flag first stops a second error callback from decrementing twice.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected PopularityPresenter createPresenter() {
        return new PopularityPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Undo the page step before ending the refresh animation, so the next load-more asks for
        // the same page again.
        rollBackLoadMore();
        //失败的 刷新结束
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        rollBackLoadMore();
        //失败的 刷新结束
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_popularity;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        //顶部色
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_recommend_popularity));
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
        // The list and adapter must exist before autoRefresh below, because the success callback
        // clears and fills mDataBeans.
        mDataBeans = new ArrayList<>();
        mRecommendPopularityAdapter = new RecommendPopularityAdapter(this, mDataBeans, R.layout.item_recommend_popularity);
        mRecommendPopularityAdapter.setListener(this);
        mListView.setAdapter(mRecommendPopularityAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The ListView position indexes mDataBeans directly. The row's DETAIL_ID is passed
                // under the key "app_newsId".
                bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getDETAIL_ID());
                IntentUtil.getIntent(mContext, RecommendPopularityDetailActivity.class, bundle);
            }
        });
        // Starts the first load through the refresh listener that initListeners registers on
        // mRefreshLayout.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.tv_right:
                //跳转分类页面
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Butter Knife
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        // Clears a leftover load-more flag, so an error on this refresh cannot step mIndex below
        // baseIndex.
        mLoadingMore = false;
        mPresenter.getRecommendSensation("1", mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request and flagged, so rollBackLoadMore can undo it if the
        // request fails.
        mIndex++;
        mLoadingMore = true;
        mPresenter.getRecommendSensation("1", mIndex);
    }

    @Override
    public void onPopularitySuccess(BaseModel<PopularityBean> o) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {
        //关注成功
        showToast(o.getErrmsg());
        // Reloads from page one so each row's follow state matches the server; pages loaded
        // earlier are dropped.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {
        //取消关注
        showToast(o.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onGetClubRankSuccess(BaseModel<PopularityRankBean> o) {

    }

    @Override
    public void onGetRecommendSensationSuccess(BaseModel<RecommendPopularityBean> o) {
        // The request succeeded, so a later error must not step this page back.
        mLoadingMore = false;
        // The first page replaces the whole list. An empty first page shows the empty view and
        // stops further load-more; a non-empty one hides it. Later pages fall through and only
        // append.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        }
        mDataBeans.addAll(o.getData().getData());
        mRecommendPopularityAdapter.notifyDataSetChanged();
        //刷新结束
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onGetRecommendSensationDetailSuccess(BaseModel<RecommendPopularityDetailBean> o) {

    }

    @Override
    public void onRecommendFollowClick(View view, int position) {
        // A my_follow of 1 counts as already followed and sends followDel; any other value sends
        // followAdd. Both pass the user_info ID.
        if (mDataBeans.get(position).getUser_info().getMy_follow() == 1) {
            //已经关注 取消
            mPresenter.followDel(mDataBeans.get(position).getUser_info().getID());
        } else {
            //尚未关注 添加
            mPresenter.followAdd(mDataBeans.get(position).getUser_info().getID());
        }
    }
}
