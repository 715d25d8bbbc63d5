/*
 * Shows a paged, pull-to-refresh list of express items ordered by "hit" and opens an item's detail
 * screen when it is tapped. A refresh resets mIndex to BaseContent.baseIndex, and a load-more
 * increments it. Both ask HotTopicPresenter for that page using the host activity's "table_name"
 * extra. Success either replaces the list (first page) or appends to it, and the error handlers
 * step mIndex back so a failed page can be retried.
 */
package com.selmetix.activity.home.interaction.dataExpress.hot;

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
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.adapter.NewDataExpressAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HotTopicFragment extends BaseFragment<HotTopicPresenter> implements OnRefreshListener, OnLoadMoreListener,
        HotTopicView, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private NewDataExpressAdapter mNewExpressAdapter;
    private List<NewDataExpressBean.DataBean> mDataBeans;
    /**
     * Holds the page currently requested. It is set before the request is sent, so
     * onExpressIndexSuccess compares it with baseIndex to tell a first page from a later one.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * This sort key is sent with every request and nothing shown here changes it.
     */
    private String order_by = "hit";
    String newsId = "";
    String kindTypeId = "";


    /**
     * The system uses this no-argument constructor when it recreates the fragment, so mTitleBean
     * is null in that case.
     */
    public HotTopicFragment() {
        mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public HotTopicFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    private final TitleBean mTitleBean;


    public static HotTopicFragment newInstance(TitleBean titleBean) {
        HotTopicFragment hotTopicFragment = new HotTopicFragment(titleBean);
        return hotTopicFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Steps back a page that failed with an error code, but never below baseIndex. For
        // example, if a load-more moved mIndex to baseIndex + 1, it returns to baseIndex.
        if (mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Decrements only while a load-more is in progress, so a failed refresh leaves mIndex at
        // baseIndex. A failed next page is requested again on the following load-more.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected HotTopicPresenter createPresenter() {
        return new HotTopicPresenter(this);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_topic;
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
        mNewExpressAdapter = new NewDataExpressAdapter(getActivity(), mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mNewExpressAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh triggers onRefresh, which loads the first page; no separate initial request
        // is made.
        mRefreshLayout.autoRefresh();


    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mPresenter.HotExpressIndex(mIndex, order_by, getActivity().getIntent().getStringExtra("table_name"));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, so the error handlers above are responsible for undoing
        // it if the page fails.
        mIndex++;
        mPresenter.HotExpressIndex(mIndex, order_by, getActivity().getIntent().getStringExtra("table_name"));
    }

    @Override
    public void onExpressIndexSuccess(BaseModel<NewDataExpressBean> o) {
        // A first-page result clears the old list before appending, so a refresh replaces the
        // items instead of adding duplicates. An empty first page shows the empty view and stops
        // further load-more.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page only marks that there is no more data; items already loaded
            // stay.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }

        mDataBeans.addAll(o.getData().getData());
        mNewExpressAdapter.notifyDataSetChanged();
        // Called in every case, so a refresh or load-more spinner never stays open after a
        // response.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // newsId and kindTypeId are overwritten on each tap with the tapped item's values, and are
        // then passed to the detail screen.
        newsId = "" + mDataBeans.get(position).getId();
        kindTypeId = DataExpressActivity.getCoalTypeId(mDataBeans,position,getActivity().getIntent().getStringExtra("table_name"));
        bundle.putString("app_newsId", newsId);
        bundle.putString("block_id", kindTypeId);
        bundle.putString("table_name", getActivity().getIntent().getStringExtra("table_name"));
        bundle.putString("block_name", getActivity().getIntent().getStringExtra("block_name"));
        // Items with is_encry equal to 1 open VipDataExpressDetailsActivity; any other value opens
        // the regular detail activity with the same bundle.
        if(mDataBeans.get(position).getIs_encry()==1){
            IntentUtil.getIntent(getActivity(), VipDataExpressDetailsActivity.class, bundle);

        }else{
            IntentUtil.getIntent(getActivity(), DataExpressDetailsActivity.class, bundle);

        }

    }
}
