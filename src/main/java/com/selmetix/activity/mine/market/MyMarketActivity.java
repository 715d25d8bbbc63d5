/*
 * Lists market posts, either the user's own or another user's, chosen by whether the "app_newsId"
 * extra is non-empty. Own mode adds an edit icon that opens the send screen. Every resume reloads
 * from the first page, and load-more requests later pages, with mIndex and mLoadingMore tracking
 * paging. Tapping a row opens its details. The adapter's delete callback shows a confirm dialog,
 * sends the delete, and refreshes the list on success. Certain error codes close the screen.
 */
package com.selmetix.activity.mine.market;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.market.send.SendMarketDiscussionActivity;
import com.selmetix.adapter.MyMarketAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 我的市场
 */
public class MyMarketActivity extends BaseActivity<MyMarketPresenter> implements
        OnRefreshListener, OnLoadMoreListener, MyMarketView, AdapterView.OnItemClickListener, MyMarketAdapter.OnItemClickListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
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
    /**
     * 自己，其他
     */
    private Boolean mBoolean;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private List<MyMarketBean.DataBean> mDataBeans;
    private MyMarketAdapter mMyMarketAdapter;
    private int mIndex = BaseContent.baseIndex;
    /**
     * True only while a load-more request is waiting for its reply. This lets rollBackLoadMore
     * undo only the increment made by onLoadMore, never a refresh.
     */
    private boolean mLoadingMore;

    /**
     * Clearing the flag makes this run at most once per request. With baseIndex b, a failed
     * load-more moves mIndex from b+1 back to b even if both showError and onErrorCode call here.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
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
        // After the page is rolled back and the spinner stopped, these two error codes close the
        // screen.
        if (model.getErrcode() == 1001||model.getErrcode() == 4001)
        {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected MyMarketPresenter createPresenter() {
        return new MyMarketPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_market;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // A non-empty user id in the extras means another user's market. A missing or empty value
        // means the user's own.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("app_newsId"))) {
            mBoolean = true;
        } else {
            mBoolean = false;
        }
        if (mBoolean) {
            mTvTitle.setText(getString(R.string.app_he_market));
        } else {
            mTvTitle.setText(getString(R.string.app_my_market));
            Drawable drawable = getResources().getDrawable(R.mipmap.edit);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The icon goes to the right of the menu text, and only in own mode.
            mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
        }
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mMyMarketAdapter = new MyMarketAdapter(this, mDataBeans, R.layout.item_my_market);
        mMyMarketAdapter.setListener(this);
        mListView.setAdapter(mMyMarketAdapter);
        // Row taps open details, while the adapter's own listener reports delete taps.
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, since initData does not refresh. This also
        // shows posts added or changed on screens opened from here.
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
            case R.id.tv_right_menu:
                IntentUtil.getIntent(this, SendMarketDiscussionActivity.class, null);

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
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        // Other-user mode sends the id from the extras, and own mode sends an empty user id.
        if (mBoolean) {
            mPresenter.userInfoMarket(mIndex, getIntent().getStringExtra("app_newsId"));
        } else {
            mPresenter.userInfoMarket(mIndex, "");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        // The flag marks this request as a load-more, so a failure rolls back exactly this
        // increment.
        mLoadingMore = true;
        if (mBoolean) {
            mPresenter.userInfoMarket(mIndex, getIntent().getStringExtra("app_newsId"));
        } else {
            mPresenter.userInfoMarket(mIndex, "");
        }
    }

    @Override
    public void onUserInfoMarketSuccess(BaseModel<MyMarketBean> o) {
        // Cleared first, so a later error cannot roll back a page that has already loaded.
        mLoadingMore = false;
        // On the first page, old rows are dropped and the empty view and no-more-data state follow
        // an empty reply. On later pages, an empty reply only ends load-more.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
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

        // The reply nests the post list one level deeper, inside MyMarketBean.
        mDataBeans.addAll(o.getData().getData());
        mMyMarketAdapter.notifyDataSetChanged();

        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onMarketDelMySuccess(BaseModel<Object> o) {
        // Shows the server's message, then reloads from the first page so the deleted post
        // disappears.
        showToast(o.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The post id goes to the details screen as a string under "app_newsId".
        bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
        IntentUtil.getIntent(this, MarketDiscussionDetailsActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Passes the post's id, not its list position, to the delete dialog.
        showLogoutDialog(mDataBeans.get(position).getId());
    }

    /**
     * 删除弹框
     */
    private void showLogoutDialog(int order) {
        // Button 1 cancels, and a tap outside also closes the dialog. Button 2 sends the delete,
        // shows a loading dialog and closes this one.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);

        dialogBuilder
                .withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.app_delete_this))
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
                        // The reply arrives in onMarketDelMySuccess, which refreshes the list.
                        mPresenter.marketDelMy(order);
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
}
