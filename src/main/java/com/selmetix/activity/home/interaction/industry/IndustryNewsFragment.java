/*
 * Shows one paged list of industry news for the category held in a TitleBean, inside
 * IndustryNewsActivity. mIndex is the page number. Pull-to-refresh resets it to the first page,
 * load-more raises it, and each change is sent through IndustryNewsPresenter.informationList.
 * Results come back in onInformationSuccess, which replaces or appends list items, toggles the
 * empty view and posts the price data on EventBus. Errors stop the refresh indicators and step
 * back a failed page. A click opens ConsultDetailActivity with the item and category ids and the
 * host activity's title, which is captured in onAttach.
 */
package com.selmetix.activity.home.interaction.industry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selmetix.activity.consult.ConsultFragment;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.consult.list.InformationBean;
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
 * 行业讯息的子标题界面
 */

@SuppressLint("ValidFragment")
public class IndustryNewsFragment extends BaseFragment<IndustryNewsPresenter> implements IndustryNewsView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page of the most recent request. onLoadMore raises it before requesting, and showError
     * lowers it again after a failure, so a retry asks for the same page.
     */
    private int mIndex = BaseContent.baseIndex;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private InfoMationAdapter mAdapter;
    /**
     * Items shown by mAdapter. It is changed in place and followed by notifyDataSetChanged, never
     * reassigned after initData.
     */
    private List<InformationBean.DataBean> mBeanList;
    /**
     * Host activity title, read in onAttach and sent to the detail screen as app_object_message.
     */
    private String titles = "";
    /**
     * Category of this page. Its id is the category of every request and must parse as an integer
     * in the presenter.
     */
    private TitleBean mTitleBean;

    public static IndustryNewsFragment newInstance(TitleBean titleBean) {
        IndustryNewsFragment industryNewsFragment = new IndustryNewsFragment(titleBean);
        return industryNewsFragment;
    }

    @SuppressLint("ValidFragment")

    public IndustryNewsFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }


    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only stops the refresh and load-more indicators; the page step-back is left to
        // showError.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A server error reaches onErrorCode and then here, so the failed page is stepped back
        // only here, once.
        if (mIndex > BaseContent.baseIndex) mIndex -= 1;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected IndustryNewsPresenter createPresenter() {
        return new IndustryNewsPresenter(this);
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
        // Both pull-to-refresh and load-more callbacks come to this fragment.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mBeanList = new ArrayList<>();
        mAdapter = new InfoMationAdapter(getActivity(), mBeanList, R.layout.item_info_mation);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // With an empty id, autoRefresh runs the header animation and calls onRefresh to request.
        // Otherwise the first page is requested directly behind a loading dialog.
        if (TextUtils.isEmpty(mTitleBean.getId())) {
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
            showLoadingDialog();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onInformationSuccess(BaseModel<InformationBean> model) {
        // First page: old items are cleared. An empty result shows the empty view and stops
        // further load-more.
        if (mIndex == BaseContent.baseIndex) {
            mBeanList.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // A later page with no items only marks the end of data. Nothing is appended.
            if (model.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Appending after the clear above makes page one replace the list and later pages extend
        // it. For example, refresh returns 10 items, and load-more at baseIndex + 1 returning 10
        // more gives 20.
        mBeanList.addAll(model.getData().getData());
        mAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        // Price data is posted only when at least one item is listed. moduleId is turned into a
        // String by concatenation.
        if (mBeanList.size() > 0)
            EventBus.getDefault().post(new PriceTypeBean(model.getData().getNewsPrice(), model.getData().getInformationPrice(), model.getData().getModuleId() + ""));
        L.e("请求的是哪个数据==" + mTitleBean.toString() + "       获取到的数据为" + mBeanList.toString());
    }

    /*
    * 跳转到咨询详情的时候要带着父容器
    * */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so this fragment must be attached to IndustryNewsActivity; any other
        // host throws ClassCastException.
        titles = ((IndustryNewsActivity) context).mTvTitle.getText().toString();
    }

    @Override
    public void onForcusGraphInfoSuccess(BaseModel<HomePictureBean> model) {

    }

    @Override
    public void onSetFocusClickSuccess(BaseModel<Object> model) {

    }

    public void initDatas() {
        // Same first-page request as onRefresh, but shown with the loading dialog instead of the
        // refresh header.
        mIndex = BaseContent.baseIndex;
        mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
        showLoadingDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page makes onInformationSuccess clear the list before adding the
        // result.
        mIndex = BaseContent.baseIndex;
        mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. A failure is undone by showError.
        mIndex += 1;
        mPresenter.informationList(mTitleBean.getId(), mIndex, BaseContent.basePageSize);
    }

    @Override

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores clicks while the list is empty. Otherwise position indexes mBeanList directly.
        if (mBeanList.size() > 0) {
            ConsultFragment.isNeedRef = true;
            Bundle bundle = new Bundle();
            // These keys carry the clicked item's id and rights, the captured title and this
            // page's category to the detail screen.
            bundle.putString("app_newsId", mBeanList.get(position).getId());
            bundle.putString("app_message", mBeanList.get(position).getRights());
            bundle.putString("app_object_message", titles);
            bundle.putString("category", mTitleBean.getId());
            IntentUtil.getIntent(getActivity(), ConsultDetailActivity.class, bundle);
        }
    }

    @Override
    public void onUnityListSuccess(BaseModel<UnityBean> model) {

    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> model) {

    }
}
