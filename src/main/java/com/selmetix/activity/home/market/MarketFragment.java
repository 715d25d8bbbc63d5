/*
 * Shows the market-discussion search results as a paged list inside SearchHomeActivity, which
 * supplies the keyword through getCurrentTitle. A request starts only from initDatas: page 1 after
 * a new search, a pull-to-refresh or the first resume, and the next page on load-more. The request
 * goes through MarketPresenter, and the response comes back in onMarketSearchSuccess, which
 * replaces or extends the shared mSearchBeans list. mIndex, mRequestStr and curretnStr hold the
 * state across these calls, so a tab switch re-queries only when the keyword has changed since the
 * last successful response.
 */
package com.selmetix.activity.home.market;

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
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.adapter.MarketSearAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场讨论
 */
@SuppressLint("ValidFragment")
public class MarketFragment extends BaseFragment<MarketPresenter> implements OnRefreshListener, OnLoadMoreListener, MarketView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    /**
     * Page number of the last request; reset to baseIndex for a new search, raised by load-more,
     * and lowered again when that request fails.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Set when the list needs reloading from page one on the next onResume: after initData and
     * after opening a detail screen.
     */
    private Boolean isNeedRef = false;
    /**
     * Backing list shared with mMarketSearAdapter; changes here appear only after
     * notifyDataSetChanged.
     */
    private List<NewInterationBean.DataBean> mSearchBeans;
    private MarketSearAdapter mMarketSearAdapter;
    /**
     * Keyword of the last successful response, compared against the box in initDatas3 to skip
     * repeat queries.
     */
    private String curretnStr="";
    /**
     * Keyword of the request in flight; copied into curretnStr only when that request succeeds.
     */
    private String mRequestStr="";
    private final TitleBean mTitleBean;

    public MarketFragment() {
        this.mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public MarketFragment(TitleBean titleBean) {
        this.mTitleBean=titleBean;
    }

    public static MarketFragment newInstance(TitleBean titleBean) {
        MarketFragment marketFragment = new MarketFragment(titleBean);
        return marketFragment;
    }


    /**
     * Stops the refresh and load-more spinners after an error code, leaving mIndex as it is.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again; e.g. mIndex baseIndex+1 fails and goes back to baseIndex, while a failed first
        // page stays at baseIndex.
        if (mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter(this);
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
        // The adapter receives this same list instance, which onMarketSearchSuccess later clears
        // and fills.
        mSearchBeans = new ArrayList<>();
        mMarketSearAdapter = new MarketSearAdapter(getActivity(), mSearchBeans, R.layout.item_market);
        mListView.setAdapter(mMarketSearAdapter);
        mListView.setOnItemClickListener(this);

        // Defers the first query to onResume, once the host activity and its keyword are
        // available.
        isNeedRef = true;
    }

    @Override
    public void widgetClick(View v) {

    }

    //市场讨论而用接口只有搜索
    public void initDatas(Boolean isSearch) {
        // True starts again from the first page; false keeps the page onLoadMore just raised.
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        // Requires the host to be SearchHomeActivity. With an empty keyword the list is hidden and
        // no request is sent.
        if (((SearchHomeActivity)getActivity()).getCurrentTitle()!=null && !TextUtils.isEmpty(((SearchHomeActivity)getActivity()).getCurrentTitle())){
            mMarketSearAdapter.updateListView(((SearchHomeActivity)getActivity()).getCurrentTitle());
            mRefreshLayout.setVisibility(View.VISIBLE);
            // Remembered so onMarketSearchSuccess can mark this keyword as the last one loaded.
            mRequestStr = ((SearchHomeActivity)getActivity()).getCurrentTitle();
            mPresenter.onMarketSearchSuccess(((SearchHomeActivity)getActivity()).getCurrentTitle(), mIndex, BaseContent.basePageSize);
            showLoadingDialog();
        }else {
            mRefreshLayout.setVisibility(View.GONE);
        }

    }

    //判断搜索框是否为空，为空则不能刷新
    public void initDatas2(Boolean isSearch){
        if (isSearch) {
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
        }else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    //搜索框不为空且与前一个搜索框内不同，则刷新
    public void initDatas3(){
        // Called on a tab switch: it searches only when the box is non-empty and differs from the
        // keyword of the last successful response, so returning to a tab with an unchanged keyword
        // keeps the loaded list.
        if (((SearchHomeActivity)getActivity()).getCurrentTitle().equals(curretnStr)){

        }else if (TextUtils.isEmpty(((SearchHomeActivity)getActivity()).getCurrentTitle())){

        }else {
            initDatas(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before loading so that each flag set reloads once.
        if (isNeedRef) {
            isNeedRef = false;
            initDatas(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advance first; showError rolls this back if the request fails.
        mIndex++;
        initDatas(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a click when the list is empty; after the detail screen closes, onResume
        // reloads page one.
        if (mSearchBeans.size() > 0) {
            isNeedRef = true;
            Bundle bundle = new Bundle();
            // The item id goes to the detail activity as a string under the key app_newsId.
            bundle.putString("app_newsId", mSearchBeans.get(position).getId()+"");
            IntentUtil.getIntent(mContext, MarketDiscussionDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onMarketSearchSuccess(BaseModel<NewInterationBean> model) {
        // Only now does the requested keyword count as loaded for initDatas3.
        curretnStr= mRequestStr;
        // First page replaces the list and toggles the empty view; an empty first page also stops
        // further load-more.
        if (mIndex == BaseContent.baseIndex) {
            mSearchBeans.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // A later page with no items ends load-more and leaves the list unchanged, since
            // addAll below adds nothing.
            if (model.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mSearchBeans.addAll(model.getData().getData());
        mMarketSearAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }
}
