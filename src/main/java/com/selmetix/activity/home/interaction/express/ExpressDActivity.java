/*
 * Shows a paged, pull-to-refresh list of express items for the block whose id arrives as the
 * "app_newsId" intent extra. A refresh resets mIndex to the first page and a load-more advances
 * it; both go through ExpressDPresenter, which reports back through onExpressDIndexSuccess to
 * replace or extend mDataBeans. Tapping a non-VIP item opens the details screen directly. Tapping
 * a VIP item first calls checkNode, and its success callback opens the VIP details screen with the
 * ids saved at tap time.
 */
package com.selmetix.activity.home.interaction.express;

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
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.adapter.ExpressDAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 快讯详情
 */
public class ExpressDActivity extends BaseActivity<ExpressDPresenter> implements ExpressDView, OnRefreshListener, OnLoadMoreListener,AdapterView.OnItemClickListener {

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
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    private List<RecommendSDBean.DataBean> mDataBeans;
    private ExpressDAdapter mExpressDAdapter;
    /**
     * This is the page number sent with each request; BaseContent.baseIndex marks the first page,
     * which replaces the list instead of appending to it.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * newsId and blockId are written in onItemClick and read later in onCheckNodeSuccess, so they
     * carry the most recently tapped item across the async checkNode call.
     */
    String newsId = "";
    String blockId = "";

    @Override
    protected ExpressDPresenter createPresenter() {
        return new ExpressDPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_d;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_express_list));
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
        mExpressDAdapter = new ExpressDAdapter(this,mDataBeans,R.layout.item_new_express);
        mListView.setAdapter(mExpressDAdapter);
        mListView.setOnItemClickListener(this);
        // autoRefresh fires onRefresh, which loads the first page, so the list fills without a
        // manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a first login triggers exactly one extra
        // reload on resume.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mRefreshLayout.autoRefresh();
        }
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
        }
    }

    @Override
    public void onExpressDIndexSuccess(BaseModel<RecommendSDBean> o) {
        // On the first page the old items are dropped. An empty result shows the empty view and
        // disables load-more, because there is nothing to page through.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // On later pages an empty result only marks that no more data exists; any items
            // returned are appended below.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Example: page baseIndex returns 10 items and the list holds 10; load-more then asks for
        // baseIndex+1, and if that returns 0 items, load-more is closed and the list stays at 10.
        mDataBeans.addAll(o.getData().getData());
        mExpressDAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onCheckNodeSuccess(BaseModel<Object> o) {
        //跳转vip详情
        Bundle bundle = new Bundle();
        // The same two keys used by onItemClick are used here, so the VIP details screen receives
        // the block id under "app_object_message".
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        IntentUtil.getIntent(this, VipExpressDetailsActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled only by this call; before it they are null.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        // The block id sent to the server comes from the "app_newsId" extra; the empty user id
        // makes the presenter leave that field out.
        mPresenter.ExpressDIndex(mIndex, getIntent().getStringExtra("app_newsId"), "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mPresenter.ExpressDIndex(mIndex, getIntent().getStringExtra("app_newsId"), "");
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Bundle bundle = new Bundle();
        // Appending "" turns the numeric ids into the strings the bundle and the next screen
        // expect.
        newsId = mDataBeans.get(position).getId()+"";
        blockId = mDataBeans.get(position).getBlock_id()+"";
        bundle.putString("app_newsId", newsId);
        bundle.putString("app_object_message", blockId);
        // express_block_vip equal to 0 opens the details screen at once; any other value goes
        // through checkNode with the block name first.
        if (mDataBeans.get(position).getExpress_block_vip() == 0) {
            IntentUtil.getIntent(this, ExpressDetailsActivity.class, bundle);
        } else {
            mPresenter.checkNode("express",mDataBeans.get(position).getBlock_name());
        }
    }
}
