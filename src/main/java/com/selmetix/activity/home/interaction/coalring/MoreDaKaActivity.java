package com.selmetix.activity.home.interaction.coalring;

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
import com.selmetix.adapter.MoreDaKaAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 煤晒圈 更多 达卡排行榜: the coal ring's big names, paged through
 * CoalRingPresenter.followMeCount. Pull-to-refresh reloads from the first page, load-more
 * appends the next one. The follow button follows or unfollows the row's user; a row opens that
 * user's home page. Started from CoalRingActivity without extras.
 */
public class MoreDaKaActivity extends BaseActivity<CoalRingPresenter> implements CoalRingView, OnRefreshListener, OnLoadMoreListener, MoreDaKaAdapter.OnItemClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    /**
     * Page last requested. Equal to BaseContent.baseIndex while a first page is pending, which
     * makes the reply replace the list instead of appending to it.
     */
    private int mIndex = BaseContent.baseIndex;
    private boolean mLoadingMore;
    private List<MoreDaKaBean.DataBean> mDataBeans;
    private MoreDaKaAdapter mMoreDaKaAdapter;

    @Override
    protected CoalRingPresenter createPresenter() {
        return new CoalRingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_daka;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_daka_ranking));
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
        mMoreDaKaAdapter = new MoreDaKaAdapter(this, mDataBeans, R.layout.item_daka_layout);
        mMoreDaKaAdapter.setListener(this);
        mListView.setAdapter(mMoreDaKaAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so follow changes made on a user's home page show here.
        mRefreshLayout.autoRefresh();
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
        mLoadingMore = false;
        mIndex = BaseContent.baseIndex;
        mPresenter.followMeCount(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mLoadingMore = true;
        mIndex++;
        mPresenter.followMeCount(mIndex);
    }

    //煤晒圈 更多 达卡排行榜
    @Override
    public void onFollowMeCountSuccess(BaseModel<MoreDaKaBean> model) {
        mLoadingMore = false;
        List<MoreDaKaBean.DataBean> page = model.getData().getData();
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (page == null || page.size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page means the end of the list.
            if (page == null || page.size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (page != null) {
            mDataBeans.addAll(page);
        }
        mMoreDaKaAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onCoalRingSuccess(BaseModel<CoalRingBean> model) {

    }

    @Override
    public void onCityUserListSuccess(BaseModel<MoreDiquBean> model) {

    }

    @Override
    public void onGetMyListListSuccess(BaseModel<List<TxlFriendBean>> model) {

    }

    /**
     * Reloads from the first page so each row's follow state comes back from the server.
     */
    @Override
    public void onFollowAddSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onInviteInofSuccess(BaseModel<Object> model) {

    }

    @Override
    public void onFollow1Click(View view, int position) {
        // my_follow 1 means the user is followed already, so the button unfollows.
        if (mDataBeans.get(position).getUser_info().getMy_follow() == 1) {
            mPresenter.followDel(mDataBeans.get(position).getUser_info().getID());
        } else {
            mPresenter.followAdd(mDataBeans.get(position).getUser_info().getID());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The extra is named "app_newsId", but it carries the user ID of the tapped row.
        bundle.putString("app_newsId", mDataBeans.get(position).getUser_info().getID());
        IntentUtil.getIntent(this, User2HomeActivity.class, bundle);
    }
}
