/*
 * Shows a paged, pull-to-refresh list of enterprise-number entries and opens
 * EnterpriseNumberActivity for a tapped row. Refresh and load-more set mRequestIndex and ask
 * EnterNumberPresenter for that page. onCompanyExpressSuccess then promotes that page to mIndex
 * and replaces the list for the first page or appends otherwise. Because mIndex moves only on
 * success, a failed page request leaves paging where it was.
 */
package com.selmetix.activity.home.interaction.express.number;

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
import com.selmetix.activity.home.interaction.entnumber.EnterpriseNumberActivity;
import com.selmetix.adapter.EnterNumberAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class EnterNumberFragment extends BaseFragment<EnterNumberPresenter> implements OnRefreshListener, OnLoadMoreListener, EnterNumberView, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private EnterNumberAdapter mEnterNumberAdapter;
    private List<EnterNumberBean.DataBean> mDataBeans;
    /**
     * Last loaded page. When it equals BaseContent.baseIndex it marks the first page, whose
     * result replaces the list.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Page of the request in flight; copied into mIndex when its reply arrives.
     */
    private int mRequestIndex = BaseContent.baseIndex;
    private final TitleBean mTitleBean;

    /**
     * Android re-creates fragments through the public no-argument constructor, which leaves
     * mTitleBean null.
     */
    public EnterNumberFragment() {
        mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public EnterNumberFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static EnterNumberFragment newInstance(TitleBean titleBean) {
        EnterNumberFragment newExpressFragment = new EnterNumberFragment(titleBean);
        return newExpressFragment;
    }

    /**
     * Dismisses the refresh or load-more indicator when the server answers with an error code.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }


    @Override
    protected EnterNumberPresenter createPresenter() {
        return new EnterNumberPresenter(this);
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

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mEnterNumberAdapter = new EnterNumberAdapter(getActivity(), mDataBeans, R.layout.item_enter_number);
        mListView.setAdapter(mEnterNumberAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh calls onRefresh, so page baseIndex loads once the adapter wraps mDataBeans,
        // the list the success handler clears and fills.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // mIndex is left alone here and returns to baseIndex only when the reply comes, so the old
        // rows remain until then.
        mRequestIndex = BaseContent.baseIndex;
        mPresenter.companyExpress(mRequestIndex, "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page is requested and becomes current only once its result arrives.
        mRequestIndex = mIndex + 1;
        mPresenter.companyExpress(mRequestIndex, "");
    }

    @Override
    public void onCompanyExpressSuccess(BaseModel<EnterNumberBean> o) {
        // Example: with mIndex at baseIndex, load-more requests baseIndex + 1. On success mIndex
        // becomes baseIndex + 1 and rows are appended. A failed request keeps mIndex at baseIndex,
        // so the next load-more asks for the same page.
        mIndex = mRequestIndex;
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            // An empty first page shows the empty view and stops load-more; an empty later page
            // only stops load-more and keeps existing rows.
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
        mDataBeans.addAll(o.getData().getData());
        mEnterNumberAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The row's user_info ID goes in as app_newsId with app_message fixed to "0", opened via
        // IntentUtil.getIntentWithDestoryActivity rather than plain getIntent.
        bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getID() + "");
        bundle.putString("app_message", "0");
        IntentUtil.getIntentWithDestoryActivity(getActivity(), EnterpriseNumberActivity.class, bundle);
    }
}
