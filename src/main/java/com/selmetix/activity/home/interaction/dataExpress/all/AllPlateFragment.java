/*
 * Shows, in a list, the blocks returned for the "table_name" extra of the host activity's intent,
 * and opens a detail screen when one is tapped. initData builds the adapter over mDataBeans and
 * asks the presenter for the blocks. The presenter answers through onExpressBlocksSuccess, which
 * fills the list, or through onErrorCode, which stops the refresh indicator. mIndex decides
 * whether a result replaces the list or is appended to it. Refresh and load-more listeners are
 * registered, but both gestures are switched off in initListeners.
 */
package com.selmetix.activity.home.interaction.dataExpress.all;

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
import com.selmetix.activity.home.interaction.dataExpress.DataExpressDActivity;
import com.selmetix.adapter.AllPlateDataAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有板块数据
 */
@SuppressLint("ValidFragment")
public class AllPlateFragment extends BaseFragment<AllPlatePresenter> implements OnRefreshListener, OnLoadMoreListener, AllPlateView, AdapterView.OnItemClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Page marker: while it equals BaseContent.baseIndex, the next successful result replaces the
     * list; any other value makes the result get appended.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<DataExpressBlockBean> mDataBeans;
    private AllPlateDataAdapter mAllPlateAdapter;


    /**
     * Null when the fragment is created through the no-argument constructor, which Android uses
     * when it recreates a fragment.
     */
    private final TitleBean mTitleBean;

    public AllPlateFragment() {
        mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public AllPlateFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static AllPlateFragment newInstance(TitleBean titleBean) {
        AllPlateFragment newExpressFragment = new AllPlateFragment(titleBean);
        return newExpressFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Stops the refresh or load-more animation after a failed request, so it does not keep
        // spinning.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected AllPlatePresenter createPresenter() {
        return new AllPlatePresenter(this);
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
        // These callbacks fire only if the gestures disabled below are turned back on.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // 关闭下拉刷新和加载更多
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter is built on it and before any result arrives in
        // onExpressBlocksSuccess.
        mDataBeans = new ArrayList<>();
        mAllPlateAdapter = new AllPlateDataAdapter(getActivity(), mDataBeans, R.layout.item_all_plate);
        mListView.setAdapter(mAllPlateAdapter);
        mListView.setOnItemClickListener(this);

        // The table name comes from the host activity's intent, not from fragment arguments.
        mPresenter.expressBlocks(getActivity().getIntent().getStringExtra("table_name"));
        showLoadingDialog();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to the base index makes the next success clear the list instead of appending
        // to it.
        mIndex = BaseContent.baseIndex;
        mPresenter.expressBlocks(getActivity().getIntent().getStringExtra("table_name"));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moving past the base index makes the next success append to the existing rows.
        mIndex++;
        mPresenter.expressBlocks(getActivity().getIntent().getStringExtra("table_name"));
    }

    @Override
    public void onExpressBlocksSuccess(BaseModel<List<DataExpressBlockBean>> model) {
        // With 0 items on the first page, the list is cleared, the empty view is shown and
        // load-more is marked finished; with 5 items, the empty view is hidden and the 5 are
        // added. With 0 items on a later page, load-more is marked finished and the rows stay
        // unchanged.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (model.getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs on every branch above, then the adapter is told to redraw.
        mDataBeans.addAll(model.getData());
        mAllPlateAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while there are no rows.
        if (mDataBeans.size() > 0) {
            Bundle bundle = new Bundle();
            // The numeric id is turned into a string by concatenating it with an empty string.
            bundle.putString("block_id", mDataBeans.get(position).getId() + "");
            bundle.putString("block_name", getActivity().getIntent().getStringExtra("block_name"));
            bundle.putString("table_name", getActivity().getIntent().getStringExtra("table_name"));
            IntentUtil.getIntentWithDestoryActivity(getActivity(), DataExpressDActivity.class, bundle);
        }
    }
}
