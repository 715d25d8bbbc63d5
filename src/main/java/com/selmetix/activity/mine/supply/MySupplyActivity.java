/*
 * Lists supply entries in a pull-to-refresh, paged list, and lets the user open, delete or add an
 * entry. onResume triggers autoRefresh, which reaches onRefresh, and that resets mIndex and asks
 * MySupplyPresenter for the first page. onLoadMore asks for the next page. onUserInfoInfoSuccess
 * either replaces the list or appends to it, depending on whether mIndex is still the base page.
 * showError and onErrorCode stop the spinner and roll back a failed load-more. A delete goes
 * through a confirm dialog, then infoDelMy, then onInfoDelMySuccess, which triggers a fresh
 * refresh.
 */
package com.selmetix.activity.mine.supply;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;
import com.selmetix.adapter.MySupplyAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MySupplyActivity extends BaseActivity<MySupplyPresenter> implements OnRefreshListener, OnLoadMoreListener, MySupplyView, AdapterView.OnItemClickListener, MySupplyAdapter.OnItemClickListener {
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
     * Rows shown by the adapter. The list is cleared and appended to in place, and then
     * notifyDataSetChanged runs. Click positions index straight into it.
     */
    private List<MySupplyBean.DataBean> mDataBeans;
    private MySupplyAdapter mMySupplyAdapter;
    /**
     * Page number of the latest request. A success with mIndex equal to BaseContent.baseIndex is
     * treated as the first page.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * True while a load-more request is waiting for its answer.
     */
    private boolean mLoadingMore;

    /**
     * Runs on a failed request. It stops the refresh or load-more indicator and undoes the page
     * step of a pending load-more.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        restoreIndexAfterFailedLoadMore();
    }

    /**
     * Puts the page number back so the next pull-up asks for the same page again. For example,
     * with mIndex at base+1, load-more moves it to base+2 and the request fails. It returns to
     * base+1, so the next pull-up requests base+2 again. Refresh requests are not flagged, so they
     * are left alone.
     */
    private void restoreIndexAfterFailedLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Error codes 1001 and 4001 close the screen, after the same spinner and page cleanup that
     * showError does.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        restoreIndexAfterFailedLoadMore();
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    /**
     * Restarts at the base page. It also clears the load-more flag so a later failure does not
     * decrement the reset index.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        mPresenter.userInfoInfo(mIndex);
    }

    /**
     * The flag is set together with the increment so that a failure can undo exactly this step.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mLoadingMore = true;
        mPresenter.userInfoInfo(mIndex);
    }

    /**
     * Which branch runs depends on mIndex when the answer arrives. At the base page the old rows
     * are dropped first. An empty first page shows the empty view and stops load-more. At a later
     * page, an empty result only marks that there is no more data.
     */
    @Override
    public void onUserInfoInfoSuccess(BaseModel<MySupplyBean> o) {
        mLoadingMore = false;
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
        // Runs in both branches, so page one replaces the rows and later pages are appended after
        // them.
        mDataBeans.addAll(o.getData().getData());
        mMySupplyAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    /**
     * autoRefresh goes through onRefresh, so the list reloads from the base page without the
     * deleted row.
     */
    @Override
    public void onInfoDelMySuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected MySupplyPresenter createPresenter() {
        return new MySupplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_supply;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_my_supply));
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // setCompoundDrawables draws with the drawable's own bounds, so they are sized to its
        // minimum width and height first.
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Clicks on the three header views are told apart by id in widgetClick.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Builds the list and adapter that onUserInfoInfoSuccess fills. Any result that arrives before
     * this would find them null.
     */
    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mMySupplyAdapter = new MySupplyAdapter(this, mDataBeans, R.layout.item_my_gx);
        mMySupplyAdapter.setListener(this);
        mListView.setAdapter(mMySupplyAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Reloads every time the screen comes back to the front, so changes made on the release or
     * detail screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(MySupplyActivity.this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                // app_type 0 is passed to the release screen. The call uses IntentUtil's
                // getIntentWithDestoryActivity variant rather than getIntent.
                Bundle supply = new Bundle();
                supply.putInt("app_type", 0);
                IntentUtil.getIntentWithDestoryActivity(MySupplyActivity.this, ReleaseSupply1Activity.class, supply);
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


    /**
     * Sends the row's id, turned into a string, under the key app_newsId to the detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", mDataBeans.get(position).getId() + "");
        IntentUtil.getIntent(MySupplyActivity.this, CoalForDetailActivity.class, bundle);
    }

    /**
     * Called by the adapter's delete control. The row's id is passed on to the confirm dialog.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        showLogoutDialog(mDataBeans.get(position).getId());
    }

    /**
     * Asks for confirmation before deleting. The order parameter holds the row id taken from
     * mDataBeans. Button 1 only closes the dialog, and button 2 sends the delete request.
     */
    private void showLogoutDialog(final int order) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(getString(R.string.app_prompt))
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
                        // Sends the delete, shows the loading dialog until an answer comes, then
                        // closes the prompt.
                        mPresenter.infoDelMy(order);
                        showLoadingDialog();
                        dialogBuilder.dismiss();
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();
    }

}
