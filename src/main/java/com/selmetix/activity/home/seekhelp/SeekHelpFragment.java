/*
 * Shows a paged list of help posts that match the keyword held by the hosting SearchHomeActivity.
 * The host must be that activity, since getActivity() is cast to it. initDatas reads the keyword,
 * hides the list when the keyword is blank, and otherwise asks the presenter for page mIndex.
 * Results come back through onHelpIndexSuccessSuccess, which replaces the rows on the first page
 * and appends them on later pages. Pull-to-refresh and resuming after initData or after opening a
 * detail reload from the first page. Load-more advances mIndex, and the error callbacks undo that
 * step.
 */
package com.selmetix.activity.home.seekhelp;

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
import com.selmetix.activity.home.interaction.seekhelp.SNewSeekHelpBean;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.adapter.SeekHelpAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SeekHelpFragment extends BaseFragment<SeekHelpPresenter> implements OnRefreshListener, OnLoadMoreListener, SeekHelpView, AdapterView.OnItemClickListener {


    /**
     * Current page number; BaseContent.baseIndex also marks the first page in the success
     * callback.
     */
    private int mIndex = BaseContent.baseIndex;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * When set, the next onResume reloads page one; initData and item clicks set it.
     */
    private Boolean isNeedRef = false;

    /**
     * The same list instance is shared with the adapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<SNewSeekHelpBean.DataBean> mDataBeans;

    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private SeekHelpAdapter mSeekHelpAdapter;
    /**
     * Keyword of the last successful load, which initDatas3 compares against the current keyword.
     */
    private String curretnStr = "";

    private final TitleBean mTitleBean;

    @SuppressLint("ValidFragment")
    public SeekHelpFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static SeekHelpFragment newInstance(TitleBean titleBean) {
        SeekHelpFragment consultationFragment = new SeekHelpFragment(titleBean);
        return consultationFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only load-more raises mIndex before its request, so the page is rolled back only in the
        // Loading state. For example, a failed load of baseIndex+1 returns to baseIndex, and the
        // next load-more asks for that page again.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same rollback as onErrorCode, for failures reported as a message.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected SeekHelpPresenter createPresenter() {
        return new SeekHelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seekhelp;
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
        mSeekHelpAdapter = new SeekHelpAdapter(getActivity(), mDataBeans, R.layout.item_seek_help);
        mListView.setAdapter(mSeekHelpAdapter);
        mListView.setOnItemClickListener(this);
        // Defers the first load to onResume instead of requesting here.
        isNeedRef = true;
    }


    //设置刷新内容的方法
    public void initDatas(Boolean isSearch) {
        // Refresh passes true to restart at the first page; load-more passes false to keep its
        // incremented index.
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        // A null or empty keyword hides the list and sends no request.
        if (((SearchHomeActivity) getActivity()).getCurrentTitle() == null || TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            mRefreshLayout.setVisibility(View.GONE);
            return;
        }
        mRefreshLayout.setVisibility(View.VISIBLE);
        mSeekHelpAdapter.updateListView(((SearchHomeActivity) getActivity()).getCurrentTitle());
        mPresenter.HelpIndex4(mIndex, ((SearchHomeActivity) getActivity()).getCurrentTitle());
        showLoadingDialog();
    }


    // Shows or hides the refresh layout and toggles its refresh / load-more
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

    //设置刷新内容的方法
    public void initDatas3() {
        // Reloads from page one only when the keyword is non-empty and differs from the one last
        // loaded successfully.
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
            // The flag is cleared before loading, so one resume triggers only one reload.
            isNeedRef = false;
            initDatas(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances to the next page, e.g. from baseIndex to baseIndex+1, before requesting.
        mIndex++;
        initDatas(false);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onHelpIndexSuccessSuccess(BaseModel<SNewSeekHelpBean> o) {
        // Records which keyword these results belong to, for initDatas3.
        curretnStr = ((SearchHomeActivity) getActivity()).getCurrentTitle();
        // First page: old rows are dropped; an empty result shows the empty view and stops further
        // load-more.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // A later page that comes back empty ends paging but keeps the rows already shown.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // New rows are appended in both cases; on the first page this follows the clear above.
        mDataBeans.addAll(o.getData().getData());
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        mSeekHelpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list must be non-empty before an item is read; the id is passed as a string under
        // "app_newsId".
        if (mDataBeans.size() > 0) {
            // Makes the list reload from page one when the user returns from the detail screen.
            isNeedRef = true;
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
            IntentUtil.getIntent(getActivity(), SeekHelpDetailActivity.class, bundle);
        }
    }


}
