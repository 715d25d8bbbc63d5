/*
 * Paged list of VIP posts with pull-to-refresh and load-more. Refresh resets the page to
 * BaseContent.baseIndex, while load-more asks for the next page; mIndex advances only when that
 * page arrives, so a failed load leaves it unchanged. Each fetch and each resume also checks
 * login, then the user's info, to decide the value passed to ExpressActivity.isVisible. Tapping a
 * row stores its ids and runs checkNode on its block name, and the details screen opens only after
 * that check succeeds.
 */
package com.selmetix.activity.home.interaction.express.vip;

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
public class VipExpressFragment extends BaseFragment<VipExpressPresenter> implements OnRefreshListener, OnLoadMoreListener, VipExpressView, AdapterView.OnItemClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private NewExpressAdapter mNewExpressAdapter;
    private List<NewInterationBean.DataBean> mDataBeans;
    /**
     * Page currently shown; comparing it with BaseContent.baseIndex tells a first page from a
     * later one.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Set by onLoadMore so the next success knows to advance mIndex; refresh and success both
     * clear it.
     */
    private boolean mLoadingMore;
    /**
     * newsId and blockId hold the tapped row's ids until onCheckNodeSuccess puts them into the
     * details bundle.
     */
    String newsId = "";
    String blockId = "";
    private final TitleBean mTitleBean;

    @SuppressLint("ValidFragment")
    public VipExpressFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static VipExpressFragment newInstance(TitleBean titleBean) {
        VipExpressFragment vipExpressFragment = new VipExpressFragment(titleBean);
        return vipExpressFragment;
    }

    /**
     * Both failure paths stop the refresh or load animation so the layout does not keep spinning.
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

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mNewExpressAdapter = new NewExpressAdapter(getActivity(), mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mNewExpressAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh fires onRefresh, which requests the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        mPresenter.vipExpressIndex(mIndex, 1);
        mPresenter.isLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static ExpressActivity.aBoolean is cleared as soon as it is seen, so a pending
        // reload runs once, on the next resume.
        if (ExpressActivity.aBoolean) {
            ExpressActivity.aBoolean = false;
            mRefreshLayout.autoRefresh();
        }
        mPresenter.isLogin();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mLoadingMore = true;
        // Requests mIndex + 1 without committing it: with mIndex at 1 it asks for page 2, and
        // mIndex becomes 2 only in onVipExpressIndexSuccess.
        mPresenter.vipExpressIndex(mIndex + 1, 1);
        mPresenter.isLogin();
    }

    @Override
    public void onVipExpressIndexSuccess(BaseModel<NewInterationBean> o) {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex++;
        }
        // On the first page the old rows are dropped and the empty view shows if nothing came
        // back. On a later page, an empty result only tells the layout there is no more data.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();//给提示没有更多数据

            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();//给提示没有更多数据
            }
        }

        // Rows are appended in both cases, so after a refresh the list holds just the first page.
        mDataBeans.addAll(o.getData().getData());

        mNewExpressAdapter.notifyDataSetChanged();

        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        newsId = mDataBeans.get(position).getId() + "";
        blockId = mDataBeans.get(position).getBlock_id() + "";
        mPresenter.checkNode("express", mDataBeans.get(position).getBlock_name());
    }

    @Override
    public void onIsLoginSuccess(BaseModel<BaseBean> o) {
        // A logged-in user leads to a user-info fetch; otherwise ExpressActivity.isVisible
        // receives false straight away.
        if (o.getData().isRes()) {
            mPresenter.userInfoMyInfo();
        } else {
            ExpressActivity.isVisible(false);
        }
    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {
        // isVisible gets true only when COMPANY_FLAG equals 1; any other value gives false.
        if (o.getData().getUser_info().getCOMPANY_FLAG() == 1) {
            ExpressActivity.isVisible(true);
        } else {
            ExpressActivity.isVisible(false);
        }
    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> o) {
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        IntentUtil.getIntent(getActivity(), VipExpressDetailsActivity.class, bundle);
    }
}
