/*
 * Lists the market discussion blocks and opens a block's discussion screen when a row is tapped.
 * initData builds the adapter over mDataBeans and asks ClassifyPresenter for blocks, which answers
 * through onMarketBlocksSuccess or the error callbacks. mIndex is shared state: at
 * BaseContent.baseIndex a reply replaces the list, otherwise it is appended.
 */
package com.selmetix.activity.home.interaction.market.all;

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
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.activity.home.interaction.market.MarketDiscussionDActivity;
import com.selmetix.adapter.ClassifyAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements OnRefreshListener, OnLoadMoreListener, ClassifyView, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * Page counter, reset on refresh and incremented on load more; onMarketBlocksSuccess reads it
     * to choose between replacing and appending.
     */
    private int mIndex = BaseContent.baseIndex;
    private ClassifyAdapter mClassifyAdapter;
    private List<BlockBean> mDataBeans;
    /**
     * Set only through the constructors; newInstance passes the given bean.
     */
    private final TitleBean mTitleBean;

    /**
     * Passes null, so a fragment made this way, including one the system recreates through the
     * no-argument constructor, has no title bean.
     */
    public ClassifyFragment() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public ClassifyFragment(TitleBean titleBean) {
        this.mTitleBean = titleBean;
    }

    public static ClassifyFragment newInstance(TitleBean titleBean) {
        ClassifyFragment classifyFragment = new ClassifyFragment(titleBean);
        return classifyFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // The base class handles the error first, then the refresh or load-more indicator is
        // stopped so it does not keep spinning.
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Both gestures start disabled, so the first page comes from the request in initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter, which is given this same list that
        // onMarketBlocksSuccess later fills.
        this.mDataBeans = new ArrayList<>();
        initHead();
        mClassifyAdapter = new ClassifyAdapter(getActivity(), mDataBeans, R.layout.item_classify);
        mListView.setAdapter(mClassifyAdapter);
        mListView.setOnItemClickListener(this);
        // Requests the first page with mIndex at its starting value and shows the loading dialog
        // while the reply is pending.
        mPresenter.marketDiscussionBlocks(mIndex);
        showLoadingDialog();
    }

    private void initHead() {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mPresenter.marketDiscussionBlocks(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mPresenter.marketDiscussionBlocks(mIndex);
    }

    @Override
    public void onMarketBlocksSuccess(BaseModel<List<BlockBean>> response) {
        // First page: old rows are cleared so the reply replaces them. For example, a refresh
        // returning zero blocks empties the list, shows the empty view and marks that nothing more
        // can be loaded.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (response.getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else
                mEmpty.setVisibility(View.GONE);
        } else {
            // Later page: an empty reply only ends paging; existing rows and the empty view stay
            // as they were.
            if (response.getData().size() < 1)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Appends in both cases, then redraws the list and stops the indicator.
        mDataBeans.addAll(response.getData());
        mClassifyAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while no rows are loaded; the row's id, made a string by concatenation, and
        // its block name are passed on in the bundle.
        if (mDataBeans.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
            bundle.putString("block_name", mDataBeans.get(position).getBlock_name());
            IntentUtil.getIntentWithDestoryActivity(getActivity(), MarketDiscussionDActivity.class, bundle);
        }
    }
}
