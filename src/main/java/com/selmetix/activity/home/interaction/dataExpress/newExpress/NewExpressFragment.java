/*
 * Shows a paged, pull-to-refresh list of express items for the table named by the host activity's
 * "table_name" extra, and opens a detail screen for a tapped item. Refresh and load-more ask
 * NewExpressPresenter for a page, and onExpressIndexSuccess merges the reply into mDataBeans,
 * which backs the list adapter. Each refresh, load-more and resume also starts a login check. When
 * that check reports a session, a user-info call follows, and its result sets posting visibility
 * on DataExpressActivity through the static isVisible. Failed requests end the refresh state
 * through the two error callbacks.
 */
package com.selmetix.activity.home.interaction.dataExpress.newExpress;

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
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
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
 * @describe: 资讯
 */

@SuppressLint("ValidFragment")
public class NewExpressFragment extends BaseFragment<NewExpressPresenter> implements OnRefreshListener, OnLoadMoreListener, NewExpressView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * List handed to the adapter in initData. It is only cleared and appended to, never replaced,
     * and notifyDataSetChanged follows each change.
     */
    private List<NewDataExpressBean.DataBean> mDataBeans;
    private NewDataExpressAdapter mNewExpressAdapter;
    /**
     * Last page the server has confirmed. A load-more requests mIndex + 1, and mIndex moves only
     * once that page arrives.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Sort key sent with every page request; nothing in this class changes it.
     */
    private String order_by = "id";
    private final TitleBean mTitleBean;
    /**
     * True between a load-more request and its successful reply, so the reply handler advances
     * mIndex and appends instead of treating the page as a fresh first page.
     */
    private boolean mLoadingMore;

    /**
     * Leaves mTitleBean null; newInstance uses the other constructor.
     */
    public NewExpressFragment() {
        mTitleBean = null;
    }

    @SuppressLint("ValidFragment")
    public NewExpressFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static NewExpressFragment newInstance(TitleBean titleBean) {
        NewExpressFragment newExpressFragment = new NewExpressFragment(titleBean);

        return newExpressFragment;
    }


    /**
     * @describe: 统一错误回调
     */

    @Override
    public void onErrorCode(BaseModel model) {
        // After the base handling, hands the layout to the same RefreshUtils call a successful
        // load ends with, so a failed request finishes the indicator like a successful one.
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * @describe: 统一失败回调
     */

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
        // The list and adapter are set up before autoRefresh, because autoRefresh fires onRefresh,
        // whose reply writes into mDataBeans and the adapter.
        mDataBeans = new ArrayList<>();
        mNewExpressAdapter = new NewDataExpressAdapter(getActivity(), mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mNewExpressAdapter);
        mListView.setOnItemClickListener(this);

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page and clears the load-more flag, so the reply replaces the list.
        // The table name is read again from the host activity's intent on every request.
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        mPresenter.expressIndex(mIndex, order_by, getActivity().getIntent().getStringExtra("table_name"));
        mPresenter.isLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // DataExpressActivity.aBoolean is a static flag. Clearing it before autoRefresh means one
        // set flag causes one reload here.
        if (DataExpressActivity.aBoolean)
        {
            DataExpressActivity.aBoolean = false;
            mRefreshLayout.autoRefresh();
        }
        mPresenter.isLogin();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mLoadingMore = true;
        // Asks for the next page without touching mIndex; onExpressIndexSuccess advances it only
        // when the page arrives. For example, with mIndex at baseIndex the request is for
        // baseIndex + 1, and mIndex becomes baseIndex + 1 on success.
        mPresenter.expressIndex(mIndex + 1, order_by, getActivity().getIntent().getStringExtra("table_name"));
        mPresenter.isLogin();
    }

    @Override
    public void onExpressIndexSuccess(BaseModel<NewDataExpressBean> model) {
        // Commits a load-more: mIndex now names the page just received, so it differs from
        // baseIndex and the reply is appended below.
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex++;
        }
        // First page: old rows are dropped. An empty first page shows the empty view and also
        // marks that there is no more to load. An empty later page only marks that there is no
        // more data.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (model.getData().getData().size() < 1) mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Rows are appended in both cases; after the clear above, this amounts to replacing the
        // list.
        mDataBeans.addAll(model.getData().getData());
        mNewExpressAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The id and type id are kept in fields as well as in the bundle. The type id comes from
        // DataExpressActivity.getCoalTypeId, given the whole list, the position and the table
        // name.
        newsId = mDataBeans.get(position).getId() + "";
        kindTypeId = DataExpressActivity.getCoalTypeId(mDataBeans,position,getActivity().getIntent().getStringExtra("table_name"));
        bundle.putString("app_newsId", newsId);
        bundle.putString("block_id", kindTypeId);
        bundle.putString("table_name", getActivity().getIntent().getStringExtra("table_name"));
        bundle.putString("block_name", getActivity().getIntent().getStringExtra("block_name"));
        // Items whose getIs_encry() equals 1 open the VIP detail screen; all others open the
        // normal one, both with the same bundle.
        if (mDataBeans.get(position).getIs_encry()==1){
            IntentUtil.getIntent(getActivity(), VipDataExpressDetailsActivity.class, bundle);
        }else {
            IntentUtil.getIntent(getActivity(), DataExpressDetailsActivity.class, bundle);
        }

    }

    String newsId = "";
    String kindTypeId = "";

    @Override
    public void onIsLoginSuccess(BaseModel<BaseBean> model) {
        // Only a positive login reply leads to the user-info call; a negative reply hides posting
        // at once.
        if (model.getData().isRes()) {
            mPresenter.userInfoMyInfo();
        } else {
            //隐藏发帖
            DataExpressActivity.isVisible(false);
        }
    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model) {
        // A COMPANY_FLAG of 1 is the only value that shows posting.
        if (model.getData().getUser_info().getCOMPANY_FLAG() == 1) {
            //显示发帖
            DataExpressActivity.isVisible(true);
        } else {
            //隐藏发帖
            DataExpressActivity.isVisible(false);
        }
    }
}
