/*
 * Shows one tab's items in a ListView inside a SmartRefreshLayout, paging through
 * InformationPresenter.informationList. A pull-to-refresh or initDatas resets mIndex to
 * BaseContent.baseIndex, a load-more increments it, and the two error callbacks undo that
 * increment. Each success either replaces the list (first page) or appends to it, toggles the
 * empty view and the no-more-data state, and posts prices through EventBus. Tapping an item opens
 * ConsultDetailActivity with that item's fields.
 */
package com.selmetix.activity.consult.list;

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
import com.selmetix.activity.consult.ConsultFragment;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.adapter.InfoMationAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.PriceTypeBean;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lint's ValidFragment check is suppressed because a constructor takes a TitleBean; it also keeps
 * the bean in the arguments, which initData reads.
 */
@SuppressLint("ValidFragment")
public class InfoMationFragment extends BaseFragment<InformationPresenter> implements InformationView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {


    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Same list object that initData hands to the adapter; after that it is only cleared and
     * refilled in place, never reassigned.
     */
    private List<InformationBean.DataBean> mBeanList;
    private InfoMationAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number of the latest request, which onInformationSuccess compares against baseIndex to
     * decide between replacing and appending.
     */
    private int mIndex = BaseContent.baseIndex;
    private TitleBean mTitleBean;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    public InfoMationFragment() {
    }

    /**
     * @param titleBean 绑定fragment和数据源
     */
    @SuppressLint("ValidFragment")
    public InfoMationFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("app_title", titleBean);
        setArguments(bundle);
    }

    public static InfoMationFragment newInstance(TitleBean titleBean) {
        InfoMationFragment infoMationFragment = new InfoMationFragment(titleBean);
        return infoMationFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Undoes only a load-more increment: the layout state is Loading and mIndex is above
        // baseIndex. If loading baseIndex + 2 fails, mIndex drops to baseIndex + 1, so the next
        // load-more asks for baseIndex + 2 again. A failed refresh leaves mIndex at baseIndex.
        if (mRefreshLayout.getState() == RefreshState.Loading && mIndex > BaseContent.baseIndex) mIndex--;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same rollback as onErrorCode, for failures that arrive as a message.
        if (mRefreshLayout.getState() == RefreshState.Loading && mIndex > BaseContent.baseIndex) mIndex--;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_mation;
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
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The bean is reread from the arguments because Android keeps a fragment's arguments when
        // it recreates it, while the field set by the constructor would be lost.
        mTitleBean = (TitleBean) getArguments().getSerializable("app_title");
        mBeanList = new ArrayList<>();
        mAdapter = new InfoMationAdapter(getActivity(), mBeanList, R.layout.item_info_mation);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // Only a tab with an empty id loads automatically, because autoRefresh goes through
        // onRefresh. Tabs with an id load nothing until initDatas is called or the user pulls to
        // refresh.
        if (TextUtils.isEmpty(mTitleBean.getId())) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 获取数据成功
     */
    @Override
    public void onInformationSuccess(BaseModel<InformationBean> o) {
        // Whether this is the first page is decided by mIndex when the response arrives.
        if (mIndex == BaseContent.baseIndex) {
            mBeanList.clear();
            // A first page with 0 items shows the empty view and blocks further load-more.
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // A later page with 0 items blocks further load-more but keeps the rows already shown.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mBeanList.addAll(o.getData().getData());
        mAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        // Prices are posted only when at least one row is shown, and the module id is turned into
        // a string.
        if (mBeanList.size() > 0)
            EventBus.getDefault().post(new PriceTypeBean(o.getData().getNewsPrice(), o.getData().getInformationPrice(), o.getData().getModuleId() + ""));
        L.e("请求的是哪个数据==" + mTitleBean.toString() + "       获取到的数据为" + mBeanList.toString());
    }

    /**
     * This fragment requests only informationList, so this callback and the three after it do
     * nothing.
     */
    @Override
    public void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> o) {

    }

    @Override
    public void onUnityListSuccess(BaseModel<UnityBean> o) {

    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onSetFocusClickSuccess(BaseModel<Object> o) {

    }

    /**
     * Public entry that restarts from the first page; unlike onRefresh, it also shows the loading
     * dialog.
     */
    public void initDatas() {
        mIndex = BaseContent.baseIndex;
        mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
        showLoadingDialog();
    }

    /**
     * 页面的刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The old rows stay on screen until onInformationSuccess clears them.
        mIndex = BaseContent.baseIndex;
        mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index is incremented before the request and is rolled back on failure. After two
        // load-mores the request is for baseIndex + 2.
        mIndex++;
        mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
    }

    /**
     * 列表的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against an empty list. isNeedRef is set before the detail screen opens.
        if (mBeanList.size() > 0) {
            ConsultFragment.isNeedRef = true;
            Bundle bundle1 = new Bundle();
            // The detail screen receives the item's id, rights, category and the tab's title under these keys.
            bundle1.putString("app_newsId", mBeanList.get(position).getId());
            bundle1.putString("app_message", mBeanList.get(position).getRights());
            bundle1.putString("category", "" + mBeanList.get(position).getCategory_id());
            bundle1.putString("app_object_message", mTitleBean.getTitle());
            IntentUtil.getIntent(getActivity(), ConsultDetailActivity.class, bundle1);
        }
    }
}
