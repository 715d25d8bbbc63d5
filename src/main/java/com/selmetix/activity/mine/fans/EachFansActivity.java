/*
 * Shows a paged, pull-to-refresh list of users who follow the current user mutually. Tapping a row
 * opens that user's home page. onResume triggers autoRefresh, so onRefresh asks EachFansPresenter
 * for page baseIndex. onLoadMore advances the page, and onReciprocalFollowSuccess fills or extends
 * the shared list. A failed load-more is undone in showError by comparing mIndex with baseIndex.
 */
package com.selmetix.activity.mine.fans;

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
import com.selmetix.adapter.EachFansAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class EachFansActivity extends BaseActivity<EachFansPresenter> implements OnRefreshListener ,OnLoadMoreListener,EachFansView,AdapterView.OnItemClickListener{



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
     * Page currently requested; it starts at and resets to baseIndex.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * The same list instance backs the adapter, so it is changed in place.
     */
    private List<EachFansBean.DataBean> mDataBeans;
    private EachFansAdapter mEachFansAdapter;

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Any page beyond the first is assumed to come from a load-more and is rolled back.
        // Example: load-more to baseIndex+1 fails, mIndex returns to baseIndex, and the next pull
        // retries baseIndex+1.
        if (mIndex > BaseContent.baseIndex)
            mIndex--;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        // Stops the loading animation and closes the screen for error codes 1001 and 4001; mIndex
        // is left unchanged here.
        if (model.getErrcode()==1001||model.getErrcode()==4001)
            finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected EachFansPresenter createPresenter() {
        return new EachFansPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_each_fans;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_each_fans));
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
        mDataBeans = new ArrayList<>();
        mEachFansAdapter = new EachFansAdapter(this,mDataBeans,R.layout.item_each_fans);
        mListView.setAdapter(mEachFansAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this,ClassifyActivity.class,null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the page first also makes the success callback clear the old rows.
        mIndex = BaseContent.baseIndex;
        mPresenter.followMe(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mPresenter.followMe(mIndex);
    }

    @Override
    public void onReciprocalFollowSuccess(BaseModel<EachFansBean> o) {
        // Empty first page: the empty view is shown and load-more is disabled. Empty later page:
        // only load-more is disabled.
        if (mIndex==BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        }else {
            if (o.getData().getData().size() < 1)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mDataBeans.addAll(o.getData().getData());
        mEachFansAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**点击进入用户主页*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The user home screen receives the follower's user ID under the key "app_newsId".
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }
}
