/*
 * Shows the user's orders in a pull-to-refresh, paged list and lets each row be paid or deleted.
 * Refresh and load-more gestures ask OrderPresenter for a page. onOrderManagementSuccess then
 * replaces mListBeans or extends it, depending on whether mIndex is still the base index. A delete
 * goes through a confirmation dialog and then the presenter, and a successful delete reloads the
 * first page. The list also reloads on resume when the shared PayUtil flag is set.
 */
package com.selmetix.activity.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.pay.PayMentActivity;
import com.selmetix.adapter.OrderAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.pay.PayUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OnRefreshListener,
        OnLoadMoreListener, OrderView, OrderAdapter.OnItemClickListener {


    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private OrderAdapter mOrderAdapter;

    /**
     * Created once in initData and handed to the adapter; later pages only clear and add to this
     * same list before notifyDataSetChanged, so it is never replaced.
     */
    private List<OrderBean.ListBean> mListBeans;

    /**
     * Page number of the last page shown; it stays at BaseContent.baseIndex after a refresh and
     * moves up by one for each successful load-more.
     */
    private int mIndex = BaseContent.baseIndex;

    /**
     * Set while a load-more request is pending; the success handler then advances mIndex.
     */
    private boolean mLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_order));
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
        mListBeans = new ArrayList<>();
        mOrderAdapter = new OrderAdapter(this, mListBeans, R.layout.item_order);
        mOrderAdapter.setListener(this);
        mListView.setAdapter(mOrderAdapter);
        // Starts the first load: autoRefresh leads to onRefresh, which requests page baseIndex.
        mRefreshLayout.autoRefresh();
    }


    /**
     * Handles the back and right toolbar views that initListeners registers with this activity:
     * back closes the screen, and right opens ClassifyActivity with no extras.
     */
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
    protected void onResume() {
        super.onResume();
        // The PayUtil singleton carries a flag across screens; clearing it before the refresh
        // means the list reloads once per set flag, not on every later resume.
        if (PayUtil.getInstance().getPaySure()) {
            PayUtil.getInstance().setPaySure(false);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh started while a load-more is pending would otherwise have its response counted
        // as the next page and appended, instead of replacing the list.
        mIndex = BaseContent.baseIndex;
        mLoadMore = false;
        mPresenter.orderManagement(mIndex, BaseContent.basePageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page is requested and the index is advanced only on success, so the success
        // handler sees a later page and appends.
        mLoadMore = true;
        mPresenter.orderManagement(mIndex + 1, BaseContent.basePageSize);
    }

    @Override
    public void onOrderManagementSuccess(BaseModel<OrderBean> o) {
        // Worked case: with mIndex at base b, load-more requests b+1; on success mLoadMore is
        // true, so mIndex becomes b+1, the check below sees it differ from b and the page is
        // appended. A refresh response leaves mIndex at b and replaces the list.
        if (mLoadMore) {
            mLoadMore = false;
            mIndex++;
        }
        // First page: the old rows are dropped; an empty result shows mEmpty and tells the layout
        // there is nothing more to load, otherwise mEmpty is hidden.
        if (mIndex == BaseContent.baseIndex) {
            mListBeans.clear();
            if (o.getData().getList().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // A later page that comes back empty only stops further load-more; the rows already
            // shown stay.
            if (o.getData().getList().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mListBeans.addAll(o.getData().getList());
        mOrderAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onDeleteOrderSuccess(BaseModel<Object> o) {
        // Shows the server's message, then reloads from the first page so the deleted order
        // disappears and paging restarts.
        showToast(o.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onPayClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped order's id to PayMentActivity under the key app_object_message.
        bundle.putString("app_object_message", mListBeans.get(position).getId());
        IntentUtil.getIntentWithDestoryActivity(this, PayMentActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        showLogoutDialog(mListBeans.get(position).getId());
    }


    /**
     * Asks for confirmation before deleting the order with the given id. The builder is final so
     * both button listeners can dismiss it. Confirming calls deleteOrder and shows the loading
     * dialog; cancel or a touch outside only closes the dialog.
     */
    private void showLogoutDialog(final String order) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.app_delete_order))
                .withMessageColor(getResources().getColor(R.color.colorWhite))
                .withDialogColor(getResources().getColor(R.color.colorMain))
                .withDuration(350)
                .withEffect(Effectstype.Newspager)
                .withButton1Text(getString(R.string.app_cancel))
                .withButton2Text(getString(R.string.app_sure))
                .isCancelableOnTouchOutside(true)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteOrder(order);
                        showLoadingDialog();
                        dialogBuilder.dismiss();
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Makes the same RefreshUtils call as the success handler, so a failed request ends the
        // layout's refresh state too.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showLoading() {

    }
}
