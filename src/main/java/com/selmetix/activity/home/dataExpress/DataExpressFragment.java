/*
 * Lists paged results of a keyword search in one data table, chosen by the TitleBean id, for the
 * keyword held by the hosting SearchHomeActivity. initDatas sends page mIndex through
 * DataExpressPresenter. onExpressIndexSuccess replaces the list for the first page or appends
 * later pages. Refresh and onResume restart at BaseContent.baseIndex, load-more advances mIndex,
 * and onErrorCode undoes that step when a load-more fails. Tapping a row opens either a VIP detail
 * screen or a plain one, depending on the row's encryption flag.
 */
package com.selmetix.activity.home.dataExpress;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.adapter.DataExpressAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class DataExpressFragment extends BaseFragment<DataExpressPresenter> implements OnRefreshListener, OnLoadMoreListener, DataExpressView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private DataExpressAdapter mExpressAdapter;
    private List<NewDataExpressBean.DataBean> mDataBeans;
    /**
     * Page to request next; BaseContent.baseIndex marks the first page, which clears the list on
     * success.
     */
    private int mIndex = BaseContent.baseIndex;
    private TitleBean mTitleBean;
    /**
     * Set only by initData, so only the first onResume after the view is set up reloads; item
     * clicks do not set it here.
     */
    private Boolean isNeedRef = false;

    public DataExpressFragment() {
    }

    /**
     * The title goes into the arguments because a recreated fragment comes back through the empty
     * constructor with only its arguments; initData reads it from there.
     */
    @SuppressLint("ValidFragment")
    public DataExpressFragment(TitleBean titleBean) {
        this.mTitleBean = titleBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("app_title", titleBean);
        setArguments(bundle);
    }

    public static DataExpressFragment newInstance(TitleBean titleBean) {
        DataExpressFragment consultationFragment = new DataExpressFragment(titleBean);
        return consultationFragment;
    }

    /**
     * mIndex was advanced only if a load-more is running (state Loading), so only then is it
     * stepped back. For example, 1 moves to 2, the request fails while Loading, and mIndex returns
     * to 1. A failed refresh leaves it at the first page.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected DataExpressPresenter createPresenter() {
        return new DataExpressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express;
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
        mTitleBean = (TitleBean) getArguments().getSerializable("app_title");
        mDataBeans = new ArrayList<>();
        mExpressAdapter = new DataExpressAdapter(getActivity(), mDataBeans, R.layout.item_express);
        mListView.setAdapter(mExpressAdapter);
        mListView.setOnItemClickListener(this);
        isNeedRef = true;
    }

    /**
     * isSearch true restarts at the first page; false keeps the page set by onLoadMore. A null or
     * empty keyword hides the list and sends no request.
     */
    public void initDatas(Boolean isSearch) {
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        if (((SearchHomeActivity) getActivity()).getCurrentTitle() != null && !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mExpressAdapter.updateListView(((SearchHomeActivity) getActivity()).getCurrentTitle());
            // Sends the page, the keyword and the table id; no page size is part of this request.
            mPresenter.DataExpressIndex(mIndex, ((SearchHomeActivity) getActivity()).getCurrentTitle(), mTitleBean.getId());
            showLoadingDialog();
        } else
            mRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Only toggles the list and its refresh and load-more gestures: true hides and disables, false
     * shows and enables. Nothing is loaded.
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

    /**
     * Keyword taken from the activity when the last successful response arrived; initDatas3
     * compares against it.
     */
    private String curretnStr = "";

    /**
     * Reloads from the first page only when the activity's keyword is non-empty and differs from
     * curretnStr; the same keyword again sends nothing.
     */
    public void initDatas3() {
        if (!((SearchHomeActivity) getActivity()).getCurrentTitle().equals(curretnStr) && !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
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
        if (isNeedRef) {
            isNeedRef = false;
            initDatas(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances before the request; onErrorCode steps back while the layout is still in its
        // Loading state.
        mIndex++;
        initDatas(false);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onExpressIndexSuccess(BaseModel<NewDataExpressBean> o) {
        // Read from the activity when the response arrives, not when the request was sent.
        curretnStr = ((SearchHomeActivity) getActivity()).getCurrentTitle();
        // On the first page the list is replaced, and an empty page shows the empty view and stops
        // load-more. An empty later page only stops load-more.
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
        // Appended after any clear above, so the first page replaces the list and later pages
        // extend it.
        mDataBeans.addAll(o.getData().getData());
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        mExpressAdapter.notifyDataSetChanged();
    }

    /**
     * Id of the last clicked row, as a string.
     */
    String newsId = "";
    String blockId = "";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        newsId = "" + mDataBeans.get(position).getId();
        bundle.putString("app_newsId", newsId);
        // block_id comes from DataExpressActivity.getCoalTypeId, given the rows, the position and
        // the table id. table_name and block_name come from the TitleBean.
        bundle.putString("block_id", DataExpressActivity.getCoalTypeId(mDataBeans, position, mTitleBean.getId()));
        bundle.putString("table_name", mTitleBean.getId());
        bundle.putString("block_name", mTitleBean.getTitle());
        // An is_encry of exactly 1 opens the VIP details screen; any other value opens the plain
        // one.
        if (mDataBeans.get(position).getIs_encry() == 1) {
            IntentUtil.getIntent(getActivity(), VipDataExpressDetailsActivity.class, bundle);
        } else {
            IntentUtil.getIntent(getActivity(), DataExpressDetailsActivity.class, bundle);
        }
    }
}
