/*
 * Shows a paged list of market discussions ordered by "hit", fetched through
 * HotMarketDiscussionPresenter and stored in mDataBeans, which backs the list adapter.
 * Pull-to-refresh resets mIndex to BaseContent.baseIndex and load-more increments it, each before
 * the request is sent. On success the first page replaces the list and shows or hides the empty
 * view, while later pages are appended. On failure mIndex is rolled back, so the next load-more
 * asks for the same page again. initData creates the list and adapter that the success callback
 * fills, then autoRefresh starts the first load.
 */
package com.selmetix.activity.home.interaction.market.hot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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

/**
 * Suppresses the lint warning about the constructor that takes a TitleBean.
 */
@SuppressLint("ValidFragment")
public class HotMarketDiscussionFragment extends BaseFragment<HotMarketDiscussionPresenter>  implements OnRefreshListener, OnLoadMoreListener, HotMarketDiscussionView, AdapterView.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private List<NewInterationBean.DataBean> mDataBeans;
    private NewMarketDiscussionAdapter mNewMarketDiscussionAdapter;
    /**
     * The page number of the latest request; onRefresh resets it, onLoadMore advances it, and the
     * error paths roll it back.
     */
    private int mIndex = BaseContent.baseIndex;
    private final TitleBean mTitleBean;
    /**
     * Sent with every page request as the ordering key.
     */
    private String order_by = "hit";

    /**
     * Android recreates fragments through the public no-argument constructor, which leaves
     * mTitleBean null.
     */
    public HotMarketDiscussionFragment() {
        this.mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public HotMarketDiscussionFragment(TitleBean titleBean) {
        this.mTitleBean = titleBean;
    }

    public static HotMarketDiscussionFragment newInstance(TitleBean titleBean) {
        HotMarketDiscussionFragment hotMarketDiscussionFragment = new HotMarketDiscussionFragment(titleBean);
        return hotMarketDiscussionFragment;
    }

    /**
     * Steps the page back only while it is above baseIndex, so it never drops below the first
     * page. If load-more asked for baseIndex+1 and failed, mIndex returns to baseIndex, and a
     * failed refresh leaves it unchanged.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        if (mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
    }

    /**
     * Rolls back only while the layout is in the Loading (load-more) state, because a refresh
     * already set mIndex to baseIndex. If page baseIndex+2 fails during load-more, mIndex returns
     * to baseIndex+1 and the next load-more requests baseIndex+2 again.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected HotMarketDiscussionPresenter createPresenter() {
        return new HotMarketDiscussionPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_market_discussion;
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

        mDataBeans = new ArrayList<>();
        mNewMarketDiscussionAdapter = new NewMarketDiscussionAdapter(getActivity(), mDataBeans, R.layout.item_new_market_discussion);
        mListView.setAdapter(mNewMarketDiscussionAdapter);
        mListView.setOnItemClickListener(this);

        // autoRefresh drives the layout into its refresh state, which calls onRefresh and loads
        // the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex=BaseContent.baseIndex;
        mPresenter.marketDiscussionIndex(mIndex,order_by);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, and the error callbacks undo this step.
        mIndex++;
        mPresenter.marketDiscussionIndex(mIndex,order_by);
    }

    @Override
    public void onMarketDiscussionIndexSuccess(BaseModel<NewInterationBean> model) {
        // mIndex equal to baseIndex marks a response to a refresh, so old rows are cleared before
        // the new ones are added.
        if (mIndex==BaseContent.baseIndex){
            mDataBeans.clear();
            // An empty first page shows the empty view and stops further load-more.
            if (model.getData().getData().size()<1){
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                mEmpty.setVisibility(View.GONE);
            }
        }else {
            // An empty later page only marks that there is no more data, and the rows already
            // loaded stay on screen.
            if (model.getData().getData().size()<1){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataBeans.addAll(model.getData().getData());
        mNewMarketDiscussionAdapter.notifyDataSetChanged();
        // Ends whichever refresh or load-more animation is running once the rows are in place.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        // No header is added to the ListView here, so position indexes mDataBeans directly; the
        // numeric id is turned into a String and passed under the key "app_newsId".
        bundle.putString("app_newsId",""+mDataBeans.get(position).getId());IntentUtil.getIntent(getActivity(), MarketDiscussionDetailsActivity.class,bundle);
    }
}
