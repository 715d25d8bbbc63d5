/*
 * Lists the discussions of one block whose id and title come from the launching intent, using
 * pull-to-refresh and load-more paging. Refresh and load-more set mRequestIndex and ask the
 * presenter for that page. The presenter calls back onMarketDiscussionIndexAllSuccess, which
 * commits mRequestIndex to mIndex and then either replaces the list (first page) or appends to it.
 * Tapping a row opens the details screen for that item's id.
 */
package com.selmetix.activity.home.interaction.market;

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
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.RecommendMarketDiscussionBean;
import com.selmetix.adapter.MarketDiscussionDAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketDiscussionDActivity extends BaseActivity<MarketDiscussionDPresenter> implements MarketDiscussionDView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MarketDiscussionDAdapter mMarketDiscussionDAdapter;
    private List<RecommendMarketDiscussionBean.DataBean> mDataBeans;

    /**
     * Page last loaded; BaseContent.baseIndex marks the first page.
     */
    private int mIndex = BaseContent.baseIndex;

    /**
     * Page last requested; becomes mIndex once its response arrives.
     */
    private int mRequestIndex = BaseContent.baseIndex;

    @Override
    protected MarketDiscussionDPresenter createPresenter() {
        return new MarketDiscussionDPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_discussion_d;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        // The block's display name arrives as the "block_name" extra; "app_newsId" carries the
        // block id used for requests.
        mTvTitle.setText(getIntent().getStringExtra("block_name"));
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
        mMarketDiscussionDAdapter = new MarketDiscussionDAdapter(this, mDataBeans, R.layout.item_new_market_discussion);
        mListView.setAdapter(mMarketDiscussionDAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh triggers onRefresh, so the first page loads as soon as the screen is set up.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so only the first resume after it was set reloads
        // the list.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mRefreshLayout.autoRefresh();
        }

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
    public void onMarketDiscussionIndexAllSuccess(BaseModel<RecommendMarketDiscussionBean> o) {
        // The index is committed only on success; after a failed load-more mIndex is unchanged, so
        // the next load-more asks for the same page again. If baseIndex were 1, a failed request
        // for page 2 leaves mIndex at 1, and the retry again requests page 2.
        mIndex = mRequestIndex;
        if (mIndex == BaseContent.baseIndex) {
            // A first-page response replaces the list, so stale rows from an earlier refresh do
            // not stay.
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                // An empty first page shows the empty view and turns off further load-more.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (o.getData().getData().size() < 1) {
                // An empty later page means the end was reached; load-more stops, and the addAll
                // below adds nothing.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataBeans.addAll(o.getData().getData());
        mMarketDiscussionDAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mRequestIndex = BaseContent.baseIndex;
        // Block id comes from the "app_newsId" extra; the empty user id makes the presenter leave
        // that field out.
        mPresenter.marketDiscussionIndexAll(mRequestIndex, getIntent().getStringExtra("app_newsId"), "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Ask for the page after the last one loaded; the response is handled as an append.
        mRequestIndex = mIndex + 1;
        mPresenter.marketDiscussionIndexAll(mRequestIndex, getIntent().getStringExtra("app_newsId"), "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Row position indexes mDataBeans directly; the item id is sent as a string under
        // "app_newsId" for the details screen.
        bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
        IntentUtil.getIntent(this, MarketDiscussionDetailsActivity.class, bundle);
    }
}
