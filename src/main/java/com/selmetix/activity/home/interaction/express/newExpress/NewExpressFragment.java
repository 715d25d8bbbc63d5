/*
 * Shows a paged, pull-to-refresh list of express items and opens a plain or VIP detail screen for
 * a tapped item. The SmartRefreshLayout callbacks ask NewExpressPresenter for a page.
 * onExpressIndexSuccess then replaces the list for the first page or appends to it, and clears the
 * indicator. Each refresh, load-more and resume also runs the login check, which chains to a
 * user-info request that sets ExpressActivity.isVisible. VIP items open only after checkNode
 * answers, using ids saved by the click.
 */
package com.selmetix.activity.home.interaction.express.newExpress;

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
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.adapter.NewExpressAdapter;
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

@SuppressLint("ValidFragment")
public class NewExpressFragment extends BaseFragment<NewExpressPresenter> implements OnRefreshListener, OnLoadMoreListener, NewExpressView, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private NewExpressAdapter mNewExpressAdapter;
    private List<NewInterationBean.DataBean> mDataBeans;
    /**
     * Page of the latest request, set before the call, so the success handler tells a first page
     * (baseIndex) from a later one by this value.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Page number of the last list request that succeeded.
     */
    private int mLoadedIndex = BaseContent.baseIndex;
    private final TitleBean mTitleBean;

    @SuppressLint("ValidFragment")
    public NewExpressFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static NewExpressFragment newInstance(TitleBean titleBean) {
        NewExpressFragment newExpressFragment = new NewExpressFragment(titleBean);
        return newExpressFragment;
    }

    /**
     * Both failure paths stop the refresh or load-more animation; otherwise the indicator would
     * keep spinning after a failed request.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected NewExpressPresenter createPresenter() {
        return new NewExpressPresenter(this);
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
        mNewExpressAdapter = new NewExpressAdapter(getActivity(), mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mNewExpressAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh triggers onRefresh, so the first page loads once the adapter wraps
        // mDataBeans, the same list the success handler clears and fills.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Paging restarts at baseIndex with an empty order_by; the old rows are cleared only when
        // the reply arrives, so they stay visible meanwhile.
        mIndex = BaseContent.baseIndex;
        mPresenter.expressIndex(mIndex, "");
        mPresenter.isLogin();
    }


    @Override
    public void onResume() {
        super.onResume();
        // ExpressActivity.aBoolean is a static one-shot flag, reset before refreshing so only the
        // first resume after it is set reloads the list.
        if (ExpressActivity.aBoolean) {
            ExpressActivity.aBoolean = false;
            mRefreshLayout.autoRefresh();
        }
        mPresenter.isLogin();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is one past the last page that loaded: first baseIndex, then baseIndex + 1,
        // baseIndex + 2 on each load-more.
        mIndex = mLoadedIndex + 1;
        mPresenter.expressIndex(mIndex, "");
        mPresenter.isLogin();
    }

    @Override
    public void onExpressIndexSuccess(BaseModel<NewInterationBean> o) {
        // A first-page reply clears the old rows. If that page is empty it shows the empty view
        // and stops load-more, while an empty later page only stops load-more.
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
        // Example: if the load-more for baseIndex + 1 fails, this line is not reached,
        // mLoadedIndex stays at baseIndex, and the next load-more asks for baseIndex + 1 again.
        mLoadedIndex = mIndex;
        mDataBeans.addAll(o.getData().getData());
        mNewExpressAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * Ids of the last tapped item, kept in fields because the VIP path opens its screen later in
     * onCheckNodeSuccess; a second tap before that reply replaces them.
     */
    String newsId = "";
    String blockId = "";

    /**
     * 判断是否是政企速递需要判断用户是否为VIP
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        newsId = mDataBeans.get(position).getId() + "";
        blockId = mDataBeans.get(position).getBlock_id() + "";
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        // An express_block_vip of 0 opens ExpressDetailsActivity at once; any other value first
        // calls checkNode with the item's block name.
        if (mDataBeans.get(position).getExpress_block_vip() == 0) {
            IntentUtil.getIntent(getActivity(), ExpressDetailsActivity.class, bundle);
        } else {
            mPresenter.checkNode("express", mDataBeans.get(position).getBlock_name());
        }
    }

    @Override
    public void onIsLoginSuccess(BaseModel<BaseBean> o) {
        // A true isRes fetches user info to decide visibility; false calls
        // ExpressActivity.isVisible(false) directly.
        if (o.getData().isRes()) {
            mPresenter.userInfoMyInfo();
        } else {
            ExpressActivity.isVisible(false);
        }

    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {
        // Only a COMPANY_FLAG of exactly 1 calls isVisible(true); any other value calls
        // isVisible(false).
        if (o.getData().getUser_info().getCOMPANY_FLAG() == 1) {
            ExpressActivity.isVisible(true);
        } else {
            ExpressActivity.isVisible(false);
        }
    }

    /**
     * Reached only through the VIP branch of onItemClick. It reuses that tap's newsId and blockId
     * under the same bundle keys as the plain path.
     */
    @Override
    public void onCheckNodeSuccess(BaseModel<Object> o) {
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        IntentUtil.getIntent(getActivity(), VipExpressDetailsActivity.class, bundle);

    }
}
