/*
 * Shows paged search results for users, using the keyword held by the host SearchHomeActivity.
 * Data flows from initDatas through UserPresenter and back into onBasicinfoSearchSuccess, which
 * fills the list that UserAdapter shows in the ListView. mIndex is the page to request: a new
 * search resets it to the base index, load-more adds one, and a failed load-more takes one back.
 * Every data method casts getActivity() to SearchHomeActivity, so the fragment must be hosted
 * there. initData must run before any search, because it creates the list and the adapter.
 */
package com.selmetix.activity.home.user;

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
import com.selmetix.activity.home.interaction.entnumber.EnterpriseNumberActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.UserAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class UserFragment extends BaseFragment<UserPresenter> implements OnRefreshListener, OnLoadMoreListener, UserView, AdapterView.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private UserAdapter mUserAdapter;
    /**
     * This is the same list instance handed to the adapter in initData, and it is changed in
     * place, so notifyDataSetChanged shows the new rows.
     */
    private List<UserBean.DataBean.BasedataBean> mDataBeans;
    private int mIndex = BaseContent.baseIndex;
    private final TitleBean mTitleBean;
    /**
     * Keyword of the last successful search; initDatas3 compares against it so the same keyword is
     * not searched again.
     */
    private String curretnStr = "";

    @SuppressLint("ValidFragment")
    public UserFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static UserFragment newInstance(TitleBean titleBean) {
        UserFragment consultationFragment = new UserFragment(titleBean);
        return consultationFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only a failed load-more rolls the page back, since onLoadMore already added one. For
        // example, a failed request for page 3 puts mIndex back to 2, so the next load-more asks
        // for page 3 again.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Both gestures start off, and initDatas2 turns them on.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mUserAdapter = new UserAdapter(getActivity(), mDataBeans, R.layout.item_user);
        mListView.setAdapter(mUserAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void initDatas(Boolean isSearch) {
        // True restarts from the first page. False keeps mIndex as onLoadMore set it.
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        // A null or empty keyword hides the list and sends no request.
        if (((SearchHomeActivity) getActivity()).getCurrentTitle() != null && !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mUserAdapter.updateListView(((SearchHomeActivity) getActivity()).getCurrentTitle());
            mPresenter.basicinfoSearch(((SearchHomeActivity) getActivity()).getCurrentTitle(), mIndex, BaseContent.basePageSize);
            showLoadingDialog();
        } else {
            mRefreshLayout.setVisibility(View.GONE);
        }

    }

    /**
     * True hides the list and turns off pull-to-refresh and load-more. False shows the list and
     * turns both on.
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
        // Runs a new first-page search only when the keyword is non-empty and differs from the
        // last successful one.
        if (!((SearchHomeActivity) getActivity()).getCurrentTitle().equals(curretnStr) && !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            initDatas(true);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number goes up before the request, and the error callbacks undo it if the
        // request fails.
        mIndex += 1;
        initDatas(false);
    }

    @Override
    public void onBasicinfoSearchSuccess(BaseModel<UserBean> model) {
        curretnStr = ((SearchHomeActivity) getActivity()).getCurrentTitle();
        // A first-page result replaces the list. If it is empty, the empty view shows and
        // load-more is marked finished. A later page is appended, and an empty later page only
        // marks that there is no more data.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().getData().getBasedata().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (model.getData().getData().getBasedata().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs after any clear, so the first page starts a fresh list and later pages add to the
        // end.
        mDataBeans.addAll(model.getData().getData().getBasedata());
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        mUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries of type "0" or "1" open User2HomeActivity with the entry id. Any other type
        // opens EnterpriseNumberActivity with the id and app_message "1".
        if (mDataBeans.get(position).getType().equals("0") || mDataBeans.get(position).getType().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", mDataBeans.get(position).getId());
            IntentUtil.getIntent(getActivity(), User2HomeActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("app_newsId", mDataBeans.get(position).getId());
            bundle.putString("app_message", "1");
            IntentUtil.getIntentWithDestoryActivity(getActivity(), EnterpriseNumberActivity.class, bundle);

        }
    }
}
