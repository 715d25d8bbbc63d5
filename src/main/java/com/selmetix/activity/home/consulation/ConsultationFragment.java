/*
 * Lists paged search results for the keyword held by the hosting SearchHomeActivity, narrowed to
 * the category id of the TitleBean given at creation. initDatas reads the keyword, stores it in
 * mRequestStr and asks ConsultationPresenter for page mIndex. The presenter answers through
 * onNormalInformationSearchSuccess, which replaces the list for the first page and appends later
 * pages. Pull-to-refresh and onResume restart at BaseContent.baseIndex, load-more advances mIndex,
 * and onErrorCode steps it back. Every load casts getActivity() to SearchHomeActivity, so the
 * fragment must be attached to that activity.
 */
package com.selmetix.activity.home.consulation;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.adapter.ConsultationSearAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ConsultationFragment extends BaseFragment<ConsultationPresenter> implements OnRefreshListener, OnLoadMoreListener, ConsultationView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    /**
     * Page to request next. It starts at BaseContent.baseIndex, and that value also marks the
     * first page, the one that clears the list on success.
     */
    private int mIndex = BaseContent.baseIndex;
    private ConsultationSearAdapter mConsultationSearAdapter;
    private List<SearchBean.DataBean> mSearchBeans;
    private TitleBean mTitleBean;
    /**
     * When true, the next onResume reloads the first page. initData sets it for the first display,
     * and an item click sets it so results reload after returning from the detail screen.
     */
    private Boolean isNeedRef = false;

    public ConsultationFragment() {
    }

    /**
     * The title also goes into the arguments because a fragment recreated by the system is built
     * through the empty constructor and gets only its arguments back; initData reads the title
     * from there.
     */
    @SuppressLint("ValidFragment")
    public ConsultationFragment(TitleBean titleBean) {
        this.mTitleBean = titleBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("app_title", titleBean);
        setArguments(bundle);
    }

    public static ConsultationFragment newInstance(TitleBean titleBean) {
        ConsultationFragment consultationFragment = new ConsultationFragment(titleBean);
        return consultationFragment;
    }

    /**
     * Rolls back the page that onLoadMore counted up, so the same page is asked for again. For
     * example, load-more moves 1 to 2, the server returns an error code, and mIndex goes back to
     * 1; it never drops below the first page.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mIndex > BaseContent.baseIndex) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected ConsultationPresenter createPresenter() {
        return new ConsultationPresenter(this);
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
        // Read from the arguments rather than from the constructor's field, so this also works
        // after the fragment is recreated.
        mTitleBean = (TitleBean) getArguments().getSerializable("app_title");
        mSearchBeans = new ArrayList<>();
        mConsultationSearAdapter = new ConsultationSearAdapter(getActivity(), mSearchBeans, R.layout.item_consultation);
        mListView.setAdapter(mConsultationSearAdapter);
        mListView.setOnItemClickListener(this);
        isNeedRef = true;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * isSearch true restarts at the first page; false keeps mIndex as onLoadMore left it. A null
     * or empty keyword hides the list and sends no request.
     */
    public void initDatas(Boolean isSearch) {
        if (isSearch) {
            mIndex = BaseContent.baseIndex;
        }
        if (((SearchHomeActivity) getActivity()).getCurrentTitle() != null && !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            mConsultationSearAdapter.updateListView(((SearchHomeActivity) getActivity()).getCurrentTitle());
            mRefreshLayout.setVisibility(View.VISIBLE);
            // Remembered here so the success callback can record which keyword the shown results
            // belong to.
            mRequestStr = ((SearchHomeActivity) getActivity()).getCurrentTitle();
            // mTitleBean.getId() is the category, which the presenter parses as an integer; the
            // page size is always BaseContent.basePageSize.
            mPresenter.normalInformationSearch(((SearchHomeActivity) getActivity()).getCurrentTitle(), mTitleBean.getId(), mIndex, BaseContent.basePageSize);
            showLoadingDialog();
        } else
            mRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Only toggles the list and its refresh and load-more gestures: true hides and disables them,
     * false shows and enables them. No request is sent.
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

    /**
     * Keyword of the results last received, copied from mRequestStr on success; initDatas3
     * compares against it.
     */
    private String curretnStr = "";

    /**
     * Keyword of the last search request sent.
     */
    private String mRequestStr = "";

    /**
     * Reloads from the first page only when the activity's keyword is non-empty and differs from
     * curretnStr. For example, with results for "a" on screen, a keyword of "b" triggers a reload,
     * while "a" again sends nothing.
     */
    public void initDatas3() {
        if (!((SearchHomeActivity) getActivity()).getCurrentTitle().equals(curretnStr) && !TextUtils.isEmpty(((SearchHomeActivity) getActivity()).getCurrentTitle())) {
            initDatas(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRef) {
            isNeedRef = false;
            initDatas(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances before the request; onErrorCode undoes this if the server answers with an error
        // code.
        mIndex++;
        initDatas(false);
    }

    @Override
    public void onNormalInformationSearchSuccess(BaseModel<SearchBean> o) {
        // Holds the keyword the request was sent with.
        curretnStr = mRequestStr;
        // On the first page the list is replaced, and an empty first page shows the empty view and
        // stops load-more. An empty later page only stops load-more and keeps the rows already
        // shown.
        if (mIndex == BaseContent.baseIndex) {
            mSearchBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs after the clear above, so the first page replaces the list and later pages extend
        // it.
        mSearchBeans.addAll(o.getData().getData());
        mConsultationSearAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSearchBeans.size() > 0){
            // Makes onResume reload the first page when the user comes back from the detail
            // screen.
            isNeedRef = true;
            Bundle bundle = new Bundle();
            // 文章id
            bundle.putString("app_newsId", mSearchBeans.get(position).getId());
            // 会员状态
            bundle.putString("app_message", mSearchBeans.get(position).getRights());
            // 对象
            bundle.putString("app_object_message", mTitleBean.getTitle());
            // 受限类别
            bundle.putString("category", mSearchBeans.get(position).getCategory_id() + "");
            IntentUtil.getIntent(mContext, ConsultDetailActivity.class, bundle);
        }
    }
}
