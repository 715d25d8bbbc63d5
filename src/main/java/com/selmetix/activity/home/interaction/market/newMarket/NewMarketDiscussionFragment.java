/*
 * Shows a paged list of market discussions with pull-to-refresh and load-more, fed by
 * NewMarketDiscussionPresenter. A refresh resets the page to BaseContent.baseIndex, and a
 * load-more raises the page before the presenter is asked for it. The success callback replaces
 * the list when the page is the first one and appends to it otherwise. mLoadingMore lets both
 * error callbacks undo a raised page, and tapping a row opens MarketDiscussionDetailsActivity with
 * that item's id.
 */
package com.selmetix.activity.home.interaction.market.newMarket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.adapter.NewMarketDiscussionAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class NewMarketDiscussionFragment extends BaseFragment<NewMarketDiscussionPresenter>
        implements OnRefreshListener, OnLoadMoreListener, NewMarketDiscussionView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * Page number sent with each request. The success handler compares it with
     * BaseContent.baseIndex to choose between replacing and appending, so it must only change in
     * the refresh, load-more and roll-back paths.
     */
    private int mIndex = BaseContent.baseIndex;
    private NewMarketDiscussionAdapter mNewMarketDiscussionAdapter;
    /**
     * Backing list handed to the adapter in initData. It is cleared and refilled in place rather
     * than replaced, so notifyDataSetChanged is enough to redraw.
     */
    private List<NewInterationBean.DataBean> mDataBeans;
    private final TitleBean mTitleBean;

    /**
     * True while a load-more request is outstanding, so a failure can step the page back.
     */
    private boolean mLoadingMore;

    /**
     * The framework recreates fragments through the public no-argument constructor, and in that
     * case the title bean is null.
     */
    public NewMarketDiscussionFragment() {
        mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public NewMarketDiscussionFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static NewMarketDiscussionFragment newInstance(TitleBean titleBean) {
        NewMarketDiscussionFragment newMarketDiscussionFragment = new NewMarketDiscussionFragment(titleBean);
        return newMarketDiscussionFragment;
    }

    /**
     * After the base handling, any page raised by a pending load-more is undone and the refresh
     * indicator is stopped, so the layout does not stay in its loading state.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Acts only when a load-more is pending. If a request for page 3 fails, mIndex drops back to 2
     * and the next load-more asks for page 3 again. A failed refresh leaves mIndex at the base
     * index.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected NewMarketDiscussionPresenter createPresenter() {
        return new NewMarketDiscussionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultation;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * The adapter is bound to the same list that the success handler fills. autoRefresh then
     * triggers onRefresh, which loads the first page.
     */
    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mNewMarketDiscussionAdapter = new NewMarketDiscussionAdapter(getActivity(), mDataBeans, R.layout.item_new_market_discussion);
        mListView.setAdapter(mNewMarketDiscussionAdapter);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Clearing the flag here means a failure after a refresh cannot move mIndex below the base
     * index.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        mPresenter.marketDiscussionIndex(mIndex, "");
    }

    /**
     * The list reloads from the first page each time the fragment resumes, for example when coming
     * back from the details screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    /**
     * The page is raised before the request so that the success handler sees mIndex different from
     * the base index and appends. The flag marks the raise so that an error can undo it.
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        mIndex++;
        mLoadingMore = true;
        mPresenter.marketDiscussionIndex(mIndex, "");
    }

    /**
     * On the first page the old rows are dropped. An empty first page shows the empty view and
     * stops further load-more. On a later page, an empty result only stops load-more. Example:
     * load-more asks for base index + 1, gets zero rows, nothing is appended and the footer
     * reports no more data.
     */
    @Override
    public void onMarketDiscussionIndexSuccess(BaseModel<NewInterationBean> o) {
        mLoadingMore = false;
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // On the first page this runs after clear, so the new rows replace the old ones. On later
        // pages they are added to the end.
        mDataBeans.addAll(o.getData().getData());
        mNewMarketDiscussionAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * The position indexes straight into mDataBeans. The item id is passed as a string under
     * "app_newsId".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
        IntentUtil.getIntent(getActivity(), MarketDiscussionDetailsActivity.class, bundle);
    }
}
