/*
 * Shows a paged list from the presenter's vipExpressIndex request, with pull-to-refresh and
 * load-more. initData sets up the adapter and starts autoRefresh; the presenter's result comes
 * back to onVipExpressIndexSuccess. There the pending page index becomes the committed one, and
 * the list is either cleared or appended to. Each refresh, load-more and resume also calls
 * isLogin, which is chained to userInfoMyInfo and toggles DataExpressActivity.isVisible. Item
 * clicks open VipDataExpressDetailsActivity with extras taken from the clicked row and the host
 * activity's intent. Every error path stops the refresh indicator.
 */
package com.selmetix.activity.home.interaction.dataExpress.vip;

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
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.adapter.NewDataExpressAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.TitleBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
@SuppressLint("ValidFragment")
public class VipExpressFragment extends BaseFragment<VipExpressPresenter> implements OnRefreshListener, OnLoadMoreListener
        , VipExpressView, AdapterView.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    //最新资讯数据Adapter
    private NewDataExpressAdapter mNewExpressAdapter;
    /**
     * Handed to the adapter at creation; after that it is only cleared and appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<NewDataExpressBean.DataBean> mDataBeans;

    /**
     * Page index of the list. onRefresh resets it to BaseContent.baseIndex, and a successful
     * load more advances it to the requested page.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Page index of the request in flight; it becomes mIndex when that request succeeds.
     */
    private int mPendingIndex = BaseContent.baseIndex;
    /**
     * Set by the TitleBean constructor, and null when the system recreates the fragment through
     * the no-arg constructor; the non-default constructor is why ValidFragment lint is suppressed.
     */
    private final TitleBean mTitleBean;

    /**
     * Overwritten on every item click with the clicked row's values, so they hold the last clicked
     * item.
     */
    String newsId = "";
    String kindTypeId = "";

    public VipExpressFragment() {
        mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public VipExpressFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    /**
     * Only delegates to the TitleBean constructor and sets no fragment arguments.
     */
    public static VipExpressFragment newInstance(TitleBean titleBean) {
        VipExpressFragment vipExpressFragment = new VipExpressFragment(titleBean);
        return vipExpressFragment;
    }

    /**
     * Ends the refresh indicator after the base handling; mIndex keeps its last successful page,
     * because only onVipExpressIndexSuccess copies mPendingIndex into it.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Reached from the onError of all three presenter requests, including isLogin and
     * userInfoMyInfo, so a failed login check also stops the spinner.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected VipExpressPresenter createPresenter() {
        return new VipExpressPresenter(this);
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

    /**
     * The list and adapter must exist before autoRefresh, because the success callback writes into
     * mDataBeans and notifies mNewExpressAdapter.
     */
    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mNewExpressAdapter = new NewDataExpressAdapter(getActivity(), mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mNewExpressAdapter);
        mListView.setOnItemClickListener(this);


        // Fires onRefresh through the listener set in initListeners, which loads the first page.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void widgetClick(View v) {

    }

    /**
     * Resets both indexes to the first page so the success handler clears the list. The 1 is the
     * presenter's vip argument, and table_name is null when the host intent lacks that extra.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mPendingIndex = mIndex;
        mPresenter.vipExpressIndex(mIndex, 1, getActivity().getIntent().getStringExtra("table_name"));
        mPresenter.isLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // DataExpressActivity.aBoolean works as a one-shot flag: it is cleared before the refresh,
        // so one set reloads the list once, while the login check below runs on every resume.
        if (DataExpressActivity.aBoolean) {
            DataExpressActivity.aBoolean = false;
            mRefreshLayout.autoRefresh();
        }
        mPresenter.isLogin();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page becomes mIndex only on success, so onVipExpressIndexSuccess sees a value
        // above baseIndex and appends instead of clearing, and a failed page is requested again.
        mPendingIndex = mIndex + 1;
        mPresenter.vipExpressIndex(mPendingIndex, 1, getActivity().getIntent().getStringExtra("table_name"));
        mPresenter.isLogin();
    }

    /**
     * Trace with baseIndex as b. A refresh sets pending to b; on success the list is cleared, then
     * filled. A load more from mIndex b requests b+1; on success the rows are appended. An empty
     * page b+1 still makes mIndex b+1 and calls finishLoadMoreWithNoMoreData.
     */
    @Override
    public void onVipExpressIndexSuccess(BaseModel<NewDataExpressBean> model) {
        mIndex = mPendingIndex;

        // First page: an empty result shows the mEmpty placeholder and stops further load-more,
        // and a non-empty one hides it.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (model.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs in both branches; an empty page adds nothing but still triggers a redraw.
        mDataBeans.addAll(model.getData().getData());
        mNewExpressAdapter.notifyDataSetChanged();

        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDataBeans directly. The type id comes from
        // DataExpressActivity.getCoalTypeId, and table_name and block_name are passed through
        // unchanged from the host activity's intent.
        newsId = "" + mDataBeans.get(position).getId();
        kindTypeId = DataExpressActivity.getCoalTypeId(mDataBeans, position, getActivity().getIntent().getStringExtra("table_name"));
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", newsId);
        bundle.putString("block_id", kindTypeId);
        bundle.putString("table_name", getActivity().getIntent().getStringExtra("table_name"));
        bundle.putString("block_name", getActivity().getIntent().getStringExtra("block_name"));
        IntentUtil.getIntent(getActivity(), VipDataExpressDetailsActivity.class, bundle);
    }

    @Override
    public void onIsLoginSuccess(BaseModel<BaseBean> model) {
        // Only a logged-in result leads to the user-info request; otherwise visibility is set
        // false at once.
        if (model.getData().isRes()) {
            mPresenter.userInfoMyInfo();
        } else {
            DataExpressActivity.isVisible(false);
        }
    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model) {
        // A COMPANY_FLAG of exactly 1 shows the element; any other value hides it.
        if (model.getData().getUser_info().getCOMPANY_FLAG() == 1) {//企业VIP会员
            DataExpressActivity.isVisible(true);
        } else {
            DataExpressActivity.isVisible(false);
        }
    }
}
