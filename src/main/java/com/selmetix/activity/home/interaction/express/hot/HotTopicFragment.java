/*
 * Shows a paged list of express items ordered by "hit", where pull-to-refresh and load-more both
 * call HotTopicPresenter.HotExpressIndex. mIndex holds the page: refresh resets it to
 * BaseContent.baseIndex, load-more raises it, and a failure during load-more lowers it again.
 * onExpressIndexSuccess clears the list only for the first page, then appends the page and updates
 * the adapter. A tapped item with express_block_vip 0 opens ExpressDetailsActivity at once. Any
 * other item first goes through checkNode, and VipExpressDetailsActivity opens only on success,
 * using newsId and blockId saved at tap time.
 */
package com.selmetix.activity.home.interaction.express.hot;

import android.annotation.SuppressLint;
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
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.adapter.NewExpressAdapter;
import com.selmetix.base.BaseContent;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HotTopicFragment extends BaseFragment<HotTopicPresenter> implements OnRefreshListener, OnLoadMoreListener, HotTopicView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Compared with BaseContent.baseIndex in onExpressIndexSuccess to tell a first-page reply from
     * a load-more reply.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Sent with every page request; no code here changes it.
     */
    private String order_by = "hit";
    private List<NewInterationBean.DataBean> mDataBeans;
    private NewExpressAdapter mNewExpressAdapter;
    private final TitleBean mTitleBean;
    /**
     * Set in onItemClick and read in onCheckNodeSuccess, these carry the tapped item across the
     * checkNode round trip; a second tap before the reply overwrites them.
     */
    String newsId = "";
    String blockId = "";

    @SuppressLint("ValidFragment")
    public HotTopicFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    public static HotTopicFragment newInstance(TitleBean titleBean) {
        HotTopicFragment hotTopicFragment = new HotTopicFragment(titleBean);
        return hotTopicFragment;
    }

    @Override
    public void onErrorCode(com.selmetix.base.mvp.BaseModel model) {
        super.onErrorCode(model);
        // Only a failed load-more is rolled back, since a refresh leaves mIndex at baseIndex.
        // Example: if page baseIndex+2 fails, mIndex returns to baseIndex+1, so the next load-more
        // requests baseIndex+2 again.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Errors passed on by the presenter's observers get the same rollback as onErrorCode.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected HotTopicPresenter createPresenter() {
        return new HotTopicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_topic;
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
        // Later code only clears and appends to this list, the one handed to the adapter, and then
        // calls notifyDataSetChanged.
        mDataBeans = new ArrayList<>();
        mNewExpressAdapter = new NewExpressAdapter(getActivity(), mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mNewExpressAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh starts the refresh listener, so the first page loads through onRefresh just
        // like a pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to baseIndex makes the success handler treat the reply as the first page and
        // clear the old items.
        mIndex = BaseContent.baseIndex;
        mPresenter.HotExpressIndex(mIndex, order_by);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index advances before the request is sent, and onErrorCode moves it back if the page fails.
        mIndex++;
        mPresenter.HotExpressIndex(mIndex, order_by);
    }

    @Override
    public void onExpressIndexSuccess(BaseModel<NewInterationBean> model) {
        // Example: a refresh that returns no items shows the empty view and stops further loading,
        // while an empty load-more page keeps the list and only stops loading.
        if (mIndex == BaseContent.baseIndex){
            mDataBeans.clear();
            if (model.getData().getData().size()<1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        }else{
            if (model.getData().getData().size()<1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataBeans.addAll(model.getData().getData());
        mNewExpressAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> model) {
        // Reached only when checkNode succeeds; if it fails, showError runs and no screen opens.
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        IntentUtil.getIntent(getActivity(), VipExpressDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        newsId = mDataBeans.get(position).getId() + "";
        blockId = mDataBeans.get(position).getBlock_id() + "";
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        // In the non-zero branch this bundle is not passed on; onCheckNodeSuccess builds its own
        // from newsId and blockId.
        if (mDataBeans.get(position).getExpress_block_vip() == 0) {
            IntentUtil.getIntent(getActivity(), ExpressDetailsActivity.class, bundle);
        } else {
            mPresenter.checkNode("express", mDataBeans.get(position).getBlock_name());
        }
    }
}
