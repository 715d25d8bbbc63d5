/*
 * Shows a paged, pull-to-refresh list of express items for the keyword held by the hosting
 * SearchHomeActivity, and opens a detail screen when an item is tapped. Requests go through
 * ExpressPresenter, and results come back through the ExpressView callbacks. mIndex is the page
 * number shared by the refresh, load-more, success and error paths. initData must run before
 * initDatas, because it creates the list and adapter that onExpressIndexSuccess fills. For VIP
 * items, a node check runs first, and newsId and blockId carry the tapped item into
 * onCheckNodeSuccess.
 */
package com.selmetix.activity.home.express;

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
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.adapter.ExpressAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment receives its TitleBean through a constructor; the platform re-creates it through
 * the no-argument one.
 */
@SuppressLint("ValidFragment")
public class ExpressFragment extends BaseFragment<ExpressPresenter> implements OnRefreshListener, OnLoadMoreListener, ExpressView, AdapterView.OnItemClickListener {

    /**
     * This is null when the platform re-creates the fragment through the no-argument constructor.
     */
    private final TitleBean mTitleBean;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private List<NewInterationBean.DataBean> mDataBeans;
    private ExpressAdapter mExpressAdapter;
    /**
     * Current page, starting at BaseContent.baseIndex. onLoadMore raises it before the request,
     * and onErrorCode lowers it again if that load-more fails.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * This is a one-shot flag, set by initData and onItemClick. It makes the next onResume reload
     * the first page, both on first display and after returning from a detail screen.
     */
    private Boolean isNeedRef = false;//判断是否需要刷新

    public static ExpressFragment newInstance(TitleBean titleBean) {
        ExpressFragment consultationFragment = new ExpressFragment(titleBean);
        return consultationFragment;
    }

    public ExpressFragment() {
        this.mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public ExpressFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }


    /**
     * The page was already advanced in onLoadMore, so a failed load-more rolls it back. For
     * example, if page 3 fails, mIndex returns to 2 and the next load-more requests 3 again.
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
    protected ExpressPresenter createPresenter() {
        return new ExpressPresenter(this);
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

    /**
     * Creates the backing list once, and the adapter shares it. Later loads only clear or append
     * to this list before notifying the adapter.
     */
    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mExpressAdapter = new ExpressAdapter(getActivity(), mDataBeans, R.layout.item_express);
        mListView.setAdapter(mExpressAdapter);
        mListView.setOnItemClickListener(this);
        isNeedRef = true;
    }

    /**
     * Keyword of the last successful load. initDatas3 compares against it to skip reloading an
     * unchanged search.
     */
    private String curretnStr = "";
    /**
     * isSearch  true 第一页 false 翻页
     *
     * @param isSearch
     */
    public void initDatas(Boolean isSearch) {
        // true restarts at the first page. false keeps mIndex, which onLoadMore has already
        // advanced.
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        // Requests only when the activity holds a non-empty keyword. Otherwise the whole list area
        // is hidden and no call is made.
        if (((SearchHomeActivity) getActivity()).getCurrentTitle() != null &&!TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mExpressAdapter.updateListView(((SearchHomeActivity) getActivity()).getCurrentTitle());
            mPresenter.expressIndex(mIndex, ((SearchHomeActivity) getActivity()).getCurrentTitle());
            showLoadingDialog();
        } else {
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the list and turns off both refresh and load-more. false shows the list and turns
     * them back on.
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
        // Reloads from the first page only when the keyword is non-empty and differs from the one
        // last loaded successfully.
        if (!((SearchHomeActivity) getActivity()).getCurrentTitle().equals(curretnStr)&& !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            initDatas(true);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRef) {
            // Cleared before loading, so each flag set triggers exactly one reload.
            isNeedRef = false;
            initDatas(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        initDatas(false);
    }

    /**
     * The keyword is recorded here, on success, so a failed request leaves initDatas3 willing to
     * retry the same keyword.
     */
    @Override
    public void onExpressIndexSuccess(BaseModel<NewInterationBean> o) {
        curretnStr = ((SearchHomeActivity) getActivity()).getCurrentTitle();
        // The first page replaces the list. If it is empty, the empty view shows and load-more is
        // closed off.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page only marks that there is no more data. The items already shown
            // stay.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // New rows are appended after the branch above, so a later page adds to what earlier pages
        // loaded.
        mDataBeans.addAll(o.getData().getData());
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        mExpressAdapter.notifyDataSetChanged();
    }
    /**
     * These hold the last tapped item's ids until the node check answers.
     */
    String newsId="";
    String blockId="";
    @Override
    public void onCheckNodeSuccess(BaseModel<Object> o) {
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        IntentUtil.getIntent(getActivity(), VipExpressDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDataBeans.size() > 0) {//0 is public  1 is vip
            // Makes the list reload from the first page when this fragment resumes after the
            // detail screen.
            isNeedRef = true;
            Bundle bundle = new Bundle();
            newsId=mDataBeans.get(position).getId() + "";
            blockId=mDataBeans.get(position).getBlock_id() + "";
            bundle.putString("app_newsId", newsId);
            bundle.putString("app_object_message", blockId);
            // A value of 0 opens the public details at once. Otherwise checkNode runs with the
            // block name, and the VIP screen opens only from onCheckNodeSuccess.
            if (mDataBeans.get(position).getExpress_block_vip() == 0) {
                IntentUtil.getIntent(getActivity(), ExpressDetailsActivity.class, bundle);
            } else {
                mPresenter.checkNode("express", mDataBeans.get(position).getBlock_name());
            }
        }
    }


}
