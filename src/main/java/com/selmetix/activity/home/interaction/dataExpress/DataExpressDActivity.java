/*
 * Shows a paged, pull-to-refresh list of items for one block, fetched through ExpressDPresenter
 * using the block_id and table_name extras, with block_name as the title. A refresh resets the
 * page to BaseContent.baseIndex and a load-more raises it by one; both call the presenter, which
 * reports back through onExpressDIndexSuccess. That callback replaces the list for the first page
 * and appends to it for later pages. Tapping an item opens the plain details screen or the VIP
 * details screen, depending on the item's is_encry flag.
 */
package com.selmetix.activity.home.interaction.dataExpress;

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
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.adapter.ExpressDataDAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class DataExpressDActivity extends BaseActivity<ExpressDPresenter> implements ExpressDView,
        OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * Page number of the last request; its value decides whether a response replaces the list or
     * is appended to it.
     */
    private int mIndex = BaseContent.baseIndex;

    private List<RecommendDataSDBean.DataBean> mDataBeans;
    private ExpressDataDAdapter mExpressDAdapter;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;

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
        mTvTitle.setText(getIntent().getStringExtra("block_name"));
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
        // The adapter keeps this same list, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        mDataBeans = new ArrayList<>();
        mExpressDAdapter = new ExpressDataDAdapter(this, mDataBeans, R.layout.item_new_express);
        mListView.setAdapter(mExpressDAdapter);
        mListView.setOnItemClickListener(this);
        // Triggers the first load through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first-login flag is consumed here: it is reset before refreshing, so only one resume
        // reloads each time the flag is set.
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
    public void onExpressDIndexSuccess(BaseModel<RecommendDataSDBean> model) {
        // First page: the list is replaced, and an empty first page shows the empty view and also
        // stops further load-more.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (model.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else if (model.getData().getData().size() < 1) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        mDataBeans.addAll(model.getData().getData());
        mExpressDAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        // user_id is sent as empty, so the presenter leaves it out of the request.
        mPresenter.ExpressDIndex(mIndex, getIntent().getStringExtra("block_id"), "",
                getIntent().getStringExtra("table_name"));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request, so the response that follows, with mIndex above
        // baseIndex, is appended.
        mIndex++;
        mPresenter.ExpressDIndex(mIndex, getIntent().getStringExtra("block_id"), "",
                getIntent().getStringExtra("table_name"));
    }

    /**
     * Hold the values from the latest item click.
     */
    String newsId = "";
    String blockId = "";
    String table_name = "";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        newsId = "" + mDataBeans.get(position).getId();
        table_name = getIntent().getStringExtra("table_name");
        // The table_name extra must be non-null; if it matches none of the four names, blockId
        // keeps its value from the previous click, which is empty at first.
        if (table_name.equals("data_express")) {
            blockId = "" + mDataBeans.get(position).getData_express_coal_type_id();
        } else if (table_name.equals("index_daily")) {
            blockId = "" + mDataBeans.get(position).getIndex_daily_coal_type_id();
        } else if (table_name.equals("price_info")) {
            blockId = "" + mDataBeans.get(position).getPrice_info_coal_type_id();
        } else if (table_name.equals("prediction_trend")) {
            blockId = "" + mDataBeans.get(position).getPrediction_trend_coal_type_id();
        }

        bundle.putString("app_newsId", newsId);
        bundle.putString("block_id", blockId);
        bundle.putString("table_name", table_name);
        bundle.putString("block_name", getIntent().getStringExtra("block_name"));
        // is_encry 0 opens the regular details screen, and any other value opens the VIP one with
        // the same bundle.
        if (mDataBeans.get(position).getIs_encry() == 0) {
            IntentUtil.getIntent(this, DataExpressDetailsActivity.class, bundle);

        } else {
            IntentUtil.getIntent(this, VipDataExpressDetailsActivity.class, bundle);

        }
    }


}
