/*
 * Shows the list of express boards in a ListView. initData builds the adapter over mDataBeans and
 * asks AllPlatePresenter for the boards. The presenter reports back through onExpressBlocksSuccess
 * or the error callbacks. A successful response replaces the rows when mIndex equals
 * BaseContent.baseIndex and appends them otherwise, also setting the empty placeholder and the
 * refresh layout's no-more-data state. Tapping a row opens ExpressDActivity with that row's id.
 */
package com.selmetix.activity.home.interaction.express.all;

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
import com.selmetix.activity.home.interaction.express.ExpressDActivity;
import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.adapter.AllPlateAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：全部版块</p>
 */
@SuppressLint("ValidFragment")
public class AllPlateFragment extends BaseFragment<AllPlatePresenter> implements OnRefreshListener,
        OnLoadMoreListener, AllPlateView, AdapterView.OnItemClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private AllPlateAdapter mAllPlateAdapter;
    private List<BlockBean> mDataBeans;
    /**
     * Page counter that is compared with BaseContent.baseIndex to tell a first load from a later
     * page; onRefresh resets it and onLoadMore increments it.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Set once by a constructor; it is null when the fragment is built through the no-argument
     * constructor.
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
        // Stops any running refresh or load-more animation so the layout does not keep spinning
        // after a failed request.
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
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh and load-more are both switched off, so these layout gestures do not
        // fire onRefresh or onLoadMore, and the rows come from the single request made in
        // initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        // The adapter receives mDataBeans itself; later code changes this list in place and then
        // calls notifyDataSetChanged instead of handing over a new list.
        mAllPlateAdapter = new AllPlateAdapter(getActivity(), mDataBeans, R.layout.item_all_plate);
        mListView.setAdapter(mAllPlateAdapter);
        mListView.setOnItemClickListener(this);
        mPresenter.expressBlocks();
        showLoadingDialog();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mPresenter.expressBlocks();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mPresenter.expressBlocks();
    }

    @Override
    public void onExpressBlocksSuccess(BaseModel<List<BlockBean>> response) {
        // On the first page the old rows are cleared, and an empty first page shows the
        // placeholder and marks that no more data will load.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (response.getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else
                mEmpty.setVisibility(View.GONE);

        } else {
            // On later pages an empty result only ends loading more, so the rows already shown
            // stay in place.
            if (response.getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        }
        mDataBeans.addAll(response.getData());
        mAllPlateAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The guard skips taps while no rows are loaded; position indexes mDataBeans directly, so
        // the list and the adapter rows must stay in the same order.
        if (mDataBeans.size()>0){
            Bundle bundle = new Bundle();
            // The id is turned into a string by concatenation and passed under the key app_newsId.
            bundle.putString("app_newsId", mDataBeans.get(position).getId() + "");
            IntentUtil.getIntentWithDestoryActivity(getActivity(), ExpressDActivity.class, bundle);
        }

    }
}
