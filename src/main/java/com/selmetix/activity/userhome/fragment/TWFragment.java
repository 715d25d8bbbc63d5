/*
 * Pages through one user's MySeekHelpBean entries in a list that supports pull-to-refresh and
 * load-more, and opens the help detail for a tapped entry. mIndex is reset on refresh and advanced
 * on load-more, and each change is sent with the user id to the presenter's userInfoHelp. When the
 * reply arrives, onUserInfoHelpSuccess compares mIndex with baseIndex to choose between replacing
 * and appending, while failures roll a load-more's step back. A tap arms isNeedRef, and onResume
 * uses it to reload once and call initMsg on the host User2HomeActivity.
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
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.activity.userhome.PraiseBean;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.activity.userhome.UserHomePresenter;
import com.selmetix.activity.userhome.UserHomeView;
import com.selmetix.adapter.UserHome2Adapter;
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
 * onUserInfoHelpSuccess is the only UserHomeView result with a body here; the rest are empty.
 */
public class TWFragment extends BaseFragment<UserHomePresenter> implements UserHomeView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * The same list object backs UserHome2Adapter, so it is only cleared and extended, never
     * reassigned after initData.
     */
    private List<MySeekHelpBean.DataBean> mListBeans;
    private UserHome2Adapter mUserHome2Adapter;
    /**
     * The page of the request in flight or last completed; baseIndex identifies the first page.
     */
    private int mIndex = BaseContent.baseIndex;
    private String mId;
    /**
     * Lets onResume tell a return from the detail screen apart from an ordinary resume.
     */
    private Boolean isNeedRef = false;


    @Override
    public void showLoading() {
    }


    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed load-more goes back to the last page that loaded, so the next one asks for it again.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            // For example, going from page 5 to 6 and failing leaves mIndex at 5, so the next
            // load-more asks for 6 again.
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
            // This runs onRefresh, so the list is rebuilt from baseIndex.
            mRefreshLayout.autoRefresh();
            ((User2HomeActivity) getActivity()).initMsg();
        }
    }

    /**
     * The user id is carried in the arguments so it survives recreation and is read in initData.
     */
    public static TWFragment newInstance(String id) {
        TWFragment mFragment = new TWFragment();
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
        // Relies on newInstance having stored "id" as a String.
        mId = (String) getArguments().get("id");
        mListBeans = new ArrayList<>();
        mUserHome2Adapter = new UserHome2Adapter(getActivity(), mListBeans, R.layout.item_user_home_02);
        mListView.setAdapter(mUserHome2Adapter);
        mListView.setOnItemClickListener(this);
        // Starts the first page request through onRefresh.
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
        // A refresh reply clears the old rows first. An empty first page shows the empty view and
        // turns load-more off.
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
        // Appends either the fresh first page after the clear or a later page after the existing
        // rows; an empty page adds nothing.
        mListBeans.addAll(o.getData().getData());
        mUserHome2Adapter.notifyDataSetChanged();
        // Called last, after the adapter has been notified.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onHelpCommentSuccess(BaseModel<HeHuiDaBean> o) {

    }

    @Override
    public void onUserPraiseMeSuccess(BaseModel<PraiseBean> o) {

    }

    @Override
    public void onUserInfoMarketSuccess(BaseModel<MyMarketBean> o) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // This reset must come before userInfoHelp, or the reply would be appended as if it were a
        // later page.
        mIndex = BaseContent.baseIndex;
        mPresenter.userInfoHelp(mId, mIndex);
        ((User2HomeActivity) getActivity()).initMsg();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advanced before the call; the error handlers take the step back if it fails.
        mIndex++;
        mPresenter.userInfoHelp(mId, mIndex);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        isNeedRef = true;
        Bundle bundle = new Bundle();
        // The tapped entry's id is sent as a String under "app_newsId".
        bundle.putString("app_newsId", mListBeans.get(position).getId() + "");
        IntentUtil.getIntent(mContext, SeekHelpDetailActivity.class, bundle);
    }
}
