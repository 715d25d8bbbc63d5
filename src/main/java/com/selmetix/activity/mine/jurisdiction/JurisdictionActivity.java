/*
 * Shows a paged list of app permission entries. Pull-to-refresh asks the presenter for the first
 * page and load-more asks for the next page, with mIndex tracking the page. The presenter reports
 * back through onGetRightListBackGroundSuccess, which replaces the rows for the first page and
 * appends them for later pages. Errors step mIndex back and stop the refresh layout. The adapter
 * holds mJurisdictionBeans itself, so that list is only ever changed in place and never reassigned
 * after initData.
 */
package com.selmetix.activity.mine.jurisdiction;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.JurisdictionAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：应用权限列表
 */
public class JurisdictionActivity extends BaseActivity<JurisdictionPresenter> implements OnRefreshListener, OnLoadMoreListener, JurisdictionView {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<JurisdictionBean> mJurisdictionBeans;
    private JurisdictionAdapter mJurisdictionAdapter;
    /**
     * The page most recently requested. onRefresh resets it, onLoadMore raises it and
     * rollBackIndex lowers it, and the success handler compares it with baseIndex to choose
     * between replacing and appending.
     */
    private int mIndex = BaseContent.baseIndex;


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Runs for network failures and, after onErrorCode, for error codes, so the page is
        // stepped back once.
        rollBackIndex();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Returns to the last page that loaded, so the next load-more asks for the same page again.
     */
    private void rollBackIndex() {
        // Never goes below baseIndex, so a failed refresh leaves the index unchanged.
        if (mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
    }

    /**
     * Left empty; progress shows only through the refresh layout's header and footer.
     */
    @Override
    public void showLoading() {

    }

    @Override
    protected JurisdictionPresenter createPresenter() {
        return new JurisdictionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jurisdiction;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_permissions_list));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The list and adapter must exist before autoRefresh, because the refresh result is
        // written into them.
        mJurisdictionBeans = new ArrayList<>();
        mJurisdictionAdapter = new JurisdictionAdapter(this, mJurisdictionBeans, R.layout.item_jurisdiction);
        mListView.setAdapter(mJurisdictionAdapter);
        // Triggers onRefresh, which loads the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only once, when the first-login flag is set. Clearing the flag stops later
        // resumes from reloading.
        if (AppUMS.getIsFirstLogin())
        {
            AppUMS.setIsFirstLogin(false);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to baseIndex makes the success handler clear the old rows instead of appending
        // to them.
        mIndex = BaseContent.baseIndex;
        mPresenter.getRightList(mIndex, BaseContent.basePageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before the request is sent. With baseIndex b, two load-mores give b+2; if the
        // second fails, rollBackIndex brings it back to b+1, so the next load-more asks for b+2
        // again.
        mIndex++;
        mPresenter.getRightList(mIndex, BaseContent.basePageSize);
    }

    @Override
    public void onGetRightListBackGroundSuccess(BaseModel<List<JurisdictionBean>> o) {
        // On the first page, old rows are dropped and the empty view is shown only when nothing
        // came back. In that case load-more is also closed off.
        if (mIndex == BaseContent.baseIndex) {
            mJurisdictionBeans.clear();
            if (o.getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page means the end of the list, so the footer stops offering
            // load-more.
            if (o.getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Appending an empty page changes nothing, so both branches can share this step.
        mJurisdictionBeans.addAll(o.getData());
        mJurisdictionAdapter.notifyDataSetChanged();

        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }
}
