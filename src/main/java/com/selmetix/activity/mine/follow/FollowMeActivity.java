/*
 * Shows a paged list of users who follow the current user. The pull-to-refresh layout's refresh
 * and load-more callbacks ask FollowMePresenter for a page, and the results come back through the
 * FollowMeView callbacks. mIndex holds the page last requested: a refresh resets it to
 * BaseContent.baseIndex and replaces the rows, while load-more increments it and appends. Both
 * error paths undo a pending load-more increment, so the same page is asked for again. The list
 * reloads from the first page on every onResume and after a follow succeeds.
 */
package com.selmetix.activity.mine.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.adapter.FollowMeAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowMeActivity extends BaseActivity<FollowMePresenter> implements OnRefreshListener, OnLoadMoreListener, FollowMeView, FollowMeAdapter.OnItemClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * Page number of the most recent request; onFollowMeSuccess compares it with
     * BaseContent.baseIndex to decide between replacing the rows and appending to them.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * True while a load-more request for mIndex has been sent and not yet answered.
     */
    private boolean mLoadMorePending;
    /**
     * Rows for the list, built in initData together with the adapter that shows them;
     * onFollowMeSuccess clears it for a first page, appends every page and then notifies
     * mFollowMeAdapter.
     */
    private List<FollowMeBean.DataBean> mDataBeans;
    private FollowMeAdapter mFollowMeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Ends the refresh or load-more animation and steps back a failed load-more, so the next
        // pull retries that page.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        undoLoadMore();
    }

    /**
     * Example: after pages baseIndex and baseIndex+1 have loaded, a failed load-more for
     * baseIndex+2 returns mIndex to baseIndex+1, so the next onLoadMore asks for baseIndex+2
     * again; after a refresh the flag is false and mIndex stays at baseIndex.
     */
    private void undoLoadMore() {
        if (mLoadMorePending) {
            mLoadMorePending = false;
            mIndex--;
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        undoLoadMore();
        // Error codes 1001 and 4001 also close the screen after the base handling; other codes
        // leave it open with its current rows.
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    @Override
    protected FollowMePresenter createPresenter() {
        return new FollowMePresenter(this);
    }

    @Override
    public void showLoading() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_me;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_concerned_me));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // widgetClick handles the ids of these two views.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mFollowMeAdapter = new FollowMeAdapter(this, mDataBeans, R.layout.item_follow_me);
        // Follow-button taps inside a row come back through onItemFollowClick, and taps on a whole
        // row through onItemClick.
        mFollowMeAdapter.setListener(this);
        mListView.setAdapter(mFollowMeAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so the first page is reloaded and the rows replaced each
        // time the screen comes to the foreground, including when it is first shown.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens ClassifyActivity with no extras.
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to the first page. The flag is cleared so that a failed refresh does not decrement
        // mIndex below baseIndex.
        mIndex = BaseContent.baseIndex;
        mLoadMorePending = false;
        mPresenter.followMe(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the flag is set, so a failure undoes exactly this one
        // increment.
        mIndex++;
        mLoadMorePending = true;
        mPresenter.followMe(mIndex);
    }

    @Override
    public void onFollowMeSuccess(BaseModel<FollowMeBean> o) {
        mLoadMorePending = false;
        // mIndex equal to baseIndex marks a refresh result: old rows are dropped, an empty first
        // page shows the empty view and stops further load-more, and a non-empty one hides the
        // empty view.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page stops further load-more and keeps the rows already shown.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // The new rows are appended in both cases; after a refresh the list was cleared first.
        mDataBeans.addAll(o.getData().getData());
        mFollowMeAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {
        // Shows the server's message, then reloads from the first page so the rows show the follow
        // state now held by the server.
        showToast(o.getErrmsg());
        //刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {
        // Same handling as onFollowAddSuccess, for an unfollow result.
        showToast(o.getErrmsg());
        //刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemFollowClick(View view, int position) {
        // A follow request is sent only when the row's my_follow value is not 1; a tap on a row
        // whose value is 1 does nothing.
        if (mDataBeans.get(position).getUser_info().getMy_follow() != 1) {
            mPresenter.followAdd(mDataBeans.get(position).getUser_info().getID());
            showLoadingDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Passes the follower's user ID to User2HomeActivity under the key app_newsId.
        bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }
}
