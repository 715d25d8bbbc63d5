/*
 * Lists one user's market posts page by page, using pull-to-refresh and load-more, and opens the
 * market discussion detail for a tapped row. Refresh sets mIndex to baseIndex and load-more adds
 * one to it, and both call the presenter's userInfoMarketInfo with the user id and that page.
 * onUserInfoMarketSuccess uses the same mIndex test to replace or extend the rows, and the error
 * handlers take back a failed page step. Tapping a row arms isNeedRef, so the next onResume
 * reloads the first page and calls initMsg on the host User2HomeActivity.
 */
package com.selmetix.activity.userhome.fragment;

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
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.activity.userhome.PraiseBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.activity.userhome.UserHomePresenter;
import com.selmetix.activity.userhome.UserHomeView;
import com.selmetix.adapter.UserHome1Adapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * UserHomeView is implemented only for onUserInfoMarketSuccess; every other result callback here
 * is empty.
 */
public class MarketFragment extends BaseFragment<UserHomePresenter> implements UserHomeView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {


    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * Shared with UserHome1Adapter by reference; it is filled with clear and addAll so the adapter
     * keeps seeing the same list.
     */
    private List<MyMarketBean.DataBean> mListBeans;
    private UserHome1Adapter mUserHome1Adapter;
    /**
     * Holds the page last asked for; baseIndex means the next success replaces the list.
     */
    private int mIndex = BaseContent.baseIndex;
    private String mId;
    /**
     * Armed on a tap and disarmed on the next onResume, so a single return triggers only one
     * reload.
     */
    private Boolean isNeedRef = false;

    @Override
    public void showLoading() {
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed load-more gives its page back, so the next load-more asks for the same page.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            // For example, a load-more from page 2 to 3 that fails puts mIndex back to 2, so the
            // next load-more asks for 3 again.
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A network failure reaches only here; a failed load-more gives its page back too.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRef) {
            isNeedRef = false;
            // Starting the refresh runs onRefresh, which resets mIndex before asking the
            // presenter.
            mRefreshLayout.autoRefresh();
            ((User2HomeActivity) getActivity()).initMsg();
        }
    }


    /**
     * Passes the user id through the arguments Bundle so it is still there after the fragment is
     * recreated.
     */
    public static MarketFragment newInstance(String id) {
        MarketFragment mFragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    protected UserHomePresenter createPresenter() {
        return new UserHomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home;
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
        // Reads back the "id" that newInstance stored.
        mId = (String) getArguments().get("id");

        mListBeans = new ArrayList<>();
        mUserHome1Adapter = new UserHome1Adapter(getActivity(), mListBeans, R.layout.item_user_home_01);
        mListView.setAdapter(mUserHome1Adapter);
        mListView.setOnItemClickListener(this);
        // Starts the first load through onRefresh.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o) {

    }

    @Override
    public void onUserInfoExpressSuccess(BaseModel<MyExpressBean> o) {

    }

    @Override
    public void onUserInfoHelpSuccess(BaseModel<MySeekHelpBean> o) {

    }

    @Override
    public void onHelpCommentSuccess(BaseModel<HeHuiDaBean> o) {

    }

    @Override
    public void onUserPraiseMeSuccess(BaseModel<PraiseBean> o) {

    }

    @Override
    public void onUserInfoMarketSuccess(BaseModel<MyMarketBean> o) {
        // A response at baseIndex replaces the list. If that first page is empty, the empty view
        // appears and load-more is switched off.
        if (mIndex == BaseContent.baseIndex) {
            mListBeans.clear();
            // 数据是否为空
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                // 再加载就没有了的句式
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else { // 加载
            // 数据是否为空
            if (o.getData().getData().size() < 1) {
                // 再加载就没有了的句式
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // On a refresh this runs after the clear; on a later page it appends, and an empty page
        // leaves the list as it is.
        mListBeans.addAll(o.getData().getData());
        mUserHome1Adapter.notifyDataSetChanged();
        // The animation stops only after the adapter has been told about the new rows.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // This reset has to happen before the request so the success handler treats the reply as
        // the first page.
        mIndex = BaseContent.baseIndex;
        mPresenter.userInfoMarketInfo(mId, mIndex);
        ((User2HomeActivity) getActivity()).initMsg();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the request; a failure rolls it back in onErrorCode or showError.
        mIndex++;
        mPresenter.userInfoMarketInfo(mId, mIndex);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        isNeedRef = true;
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", mListBeans.get(position).getId() + "");
        // Uses getActivity() as the context, and the row's id is sent as a String under
        // "app_newsId".
        IntentUtil.getIntent(getActivity(), MarketDiscussionDetailsActivity.class, bundle);
    }
}
