/*
 * Shows paged market-discussion search results for the keyword held by the hosting
 * SearchMarketDiscussionActivity, which every keyword read casts getActivity() to. initDatas reads
 * that keyword, hands it to the adapter and asks the presenter for page mIndex.
 * onSearchMarketSearchSuccess replaces the list on the first page and appends on later pages,
 * while onErrorCode rolls the page back. Refresh, onResume and initDatas3 restart at the first
 * page, and load-more moves to the next page.
 */
package com.selmetix.activity.home.interaction.market.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selmetix.adapter.SearchMarketAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SearchMarketFragment extends BaseFragment<SearchMarketPresenter>
        implements OnRefreshListener, OnLoadMoreListener, SearchMarketView, AdapterView.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    @BindView(R.id.listView)
    ListView mListView;

    private List<NewInterationBean.DataBean> mSearchBeans;
    private SearchMarketAdapter mSearchMarketAdapter;
    /**
     * Current page number, starting at BaseContent.baseIndex; onLoadMore raises it before
     * requesting and onErrorCode lowers it again.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Set by initData and before opening a details screen; the next onResume clears it and runs a
     * first-page search.
     */
    private Boolean isNeedRef = false;
    /**
     * Keyword of the last successful search, which initDatas3 compares against to avoid repeating
     * the same search.
     */
    private String curretnStr = "";
    private final TitleBean mTitleBean;

    @SuppressLint("ValidFragment")
    public SearchMarketFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static SearchMarketFragment newInstance(TitleBean titleBean) {
        SearchMarketFragment searchMarketFragment = new SearchMarketFragment(titleBean);

        return searchMarketFragment;
    }


    /**
     * Undoes the load-more increment but never goes below baseIndex. If baseIndex is 1, a failed
     * load of page 2 sets mIndex back to 1, so the next load-more asks for page 2 again. The
     * refresh and load indicators are then closed.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected SearchMarketPresenter createPresenter() {
        return new SearchMarketPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // This list is shared with the adapter by reference; onSearchMarketSearchSuccess mutates
        // it in place and then notifies the adapter.
        mSearchBeans = new ArrayList<>();
        mSearchMarketAdapter = new SearchMarketAdapter(getActivity(), mSearchBeans, R.layout.item_market);
        mListView.setAdapter(mSearchMarketAdapter);
        mListView.setOnItemClickListener(this);
        // Makes the first onResume run the initial search once the adapter exists.
        isNeedRef = true;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * With isSearch true the request starts from the first page. With false, mIndex keeps the
     * value onLoadMore already raised it to.
     */
    public void initDatas(Boolean isSearch) {
        //加载数据
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        if (((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle() != null && !TextUtils.isEmpty(((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle())) {
            mSearchMarketAdapter.updateListView(((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle());
            mRefreshLayout.setVisibility(View.VISIBLE);
            mPresenter.searchMarketSearch(((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle(), mIndex, BaseContent.basePageSize);
            showLoadingDialog();
        } else {
            // With a null or empty keyword no request is sent and the list area is hidden.
            mRefreshLayout.setVisibility(View.GONE);
        }

    }

    /**
     * true hides the refresh layout and turns off both refresh and load-more gestures; false shows
     * it and turns them back on.
     */
    public void initDatas2(Boolean isSearch) {
        if (isSearch) {
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    public void initDatas3() {
        // Expects getCurrentTitle() to be non-null, since equals is called on it directly. A
        // search runs only when the keyword is non-empty and differs from the last successful one.
        if (!((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle().equals(curretnStr)) {
            if (!TextUtils.isEmpty(((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle())) {
                initDatas(true);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRef) {
            isNeedRef = false;
            initDatas(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        initDatas(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against clicks while the list is empty. isNeedRef makes the list reload from the
        // first page after returning from the details screen.
        if (mSearchBeans.size() > 0) {
            isNeedRef = true;
            Bundle bundle = new Bundle();
            // The item id is passed as a string under "app_newsId".
            bundle.putString("app_newsId", mSearchBeans.get(position).getId() + "");
            IntentUtil.getIntent(mContext, MarketDiscussionDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onSearchMarketSearchSuccess(BaseModel<NewInterationBean> response) {
        // Recorded only on success, so after a failed search initDatas3 will retry the same
        // keyword.
        curretnStr = ((SearchMarketDiscussionActivity) getActivity()).getCurrentTitle();
        // A first-page result replaces the list. For example, an empty first page shows the empty
        // view and marks that no more data can load.
        if (mIndex == BaseContent.baseIndex) {
            mSearchBeans.clear();
            if (response.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // On later pages an empty result only marks the end of paging, and the items already
            // shown remain.
            if (response.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mSearchBeans.addAll(response.getData().getData());
        mSearchMarketAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onGetRecommendListSuccess(BaseModel<SearchMarketBean> response) {

    }
}
