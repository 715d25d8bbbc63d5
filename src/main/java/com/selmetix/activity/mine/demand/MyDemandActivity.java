/*
 * Shows a paged, pull-to-refresh list of demand entries: the user's own entries, or, when the
 * launching intent carries a non-empty "app_newsId" extra, the entries loaded for that id. Refresh
 * and load-more callbacks drive MyDemandPresenter, with the page number kept in mIndex. The
 * presenter answers through the MyDemandView callbacks, which replace or extend the list the
 * adapter shows. On failure during a load-more, the page number is rolled back so the same page is
 * asked for again. A delete goes through a confirm dialog, then the presenter, and ends in a full
 * refresh, as does every resume.
 */
package com.selmetix.activity.mine.demand;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply11Activity;
import com.selmetix.activity.mine.supply.MySupplyBean;
import com.selmetix.adapter.MyDemandAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求
 */
public class MyDemandActivity extends BaseActivity<MyDemandPresenter> implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, MyDemandView, MyDemandAdapter.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    private MyDemandAdapter mMyDemandAdapter;
    /**
     * Backing list shared by reference with the adapter; it is only cleared and refilled in place,
     * then notifyDataSetChanged is called, so it must not be reassigned after initData.
     */
    private List<MySupplyBean.DataBean> mDataBeans;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page number of the last request. A refresh resets it to baseIndex, a load-more raises it
     * before the request is sent, and a failed load-more lowers it again.
     */
    private int mIndex = BaseContent.baseIndex;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * True when showing entries for the id in the intent extra. It picks which presenter call is
     * used and is passed to the adapter.
     */
    private boolean mBoolean = false;

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Loading means a load-more was in flight and mIndex was already raised. For example, if
        // page 3 fails it drops back to 2, so the next load-more asks for 3 again. A failed
        // refresh leaves mIndex at baseIndex.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        // Clears the refresh or load-more indicator, whichever state it was in, so the layout does
        // not stay spinning after an error.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);

        // Only error codes 1001 and 4001 close the screen, and only after the page number and
        // indicator have been handled above.
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001)
            finish();


    }

    @Override
    public void showLoading() {

    }


    @Override
    protected MyDemandPresenter createPresenter() {
        return new MyDemandPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_supply;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // A null or empty extra both count as own mode.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("app_newsId"))) {
            mBoolean = true;
        } else {
            mBoolean = false;
        }
        if (mBoolean) {
            mTvTitle.setText(getString(R.string.app_xuqiu_h));
        } else {
            mTvTitle.setText(getString(R.string.app_my_xuqiu));
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to
            // the drawable's minimum size first; the edit icon appears only in own mode.
            Drawable drawable = getResources().getDrawable(R.mipmap.edit);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
        }
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity is the click listener for the three toolbar views, and their clicks are
        // handled in widgetClick below.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mMyDemandAdapter = new MyDemandAdapter(MyDemandActivity.this, mDataBeans, R.layout.item_my_gx, mBoolean);
        mMyDemandAdapter.setListener(MyDemandActivity.this);
        mListView.setAdapter(mMyDemandAdapter);
        // Row taps open the detail screen, while delete taps arrive through the adapter listener
        // in onDeleteClick.
        mListView.setOnItemClickListener(this);
    }

    // 开始刷新数据
    @Override
    protected void onResume() {
        super.onResume();
        // Runs onRefresh on every resume, so returning from the detail or release screen reloads
        // from the first page.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(MyDemandActivity.this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                Bundle bundle = new Bundle();
                // The release screen receives an app_type of 1.
                bundle.putInt("app_type", 1);
                IntentUtil.getIntentWithDestoryActivity(MyDemandActivity.this, ReleaseSupply11Activity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to baseIndex makes onUserInfoInfoSuccess replace the list instead of appending
        // to it.
        mIndex = BaseContent.baseIndex;
        if (mBoolean) {
            // The id is reread from the launching intent on every request, so refresh and
            // load-more use the same id.
            mPresenter.userInfoInfo2(mIndex, getIntent().getStringExtra("app_newsId"));
        } else {
            mPresenter.userInfoInfo(mIndex);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the call, and showError or onErrorCode lowers it if the call
        // fails.
        mIndex++;
        if (mBoolean) {
            mPresenter.userInfoInfo2(mIndex, getIntent().getStringExtra("app_newsId"));
        } else {
            mPresenter.userInfoInfo(mIndex);
        }
    }

    @Override
    public void onUserInfoInfoSuccess(BaseModel<MySupplyBean> o) {
        // The first page replaces the list and toggles the empty view. A later page only appends.
        // An empty page stops further load-more: if page baseIndex returns 0 items, the empty view
        // shows, and if a later page returns 0, the rows already shown stay.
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
        // Runs for both branches, after the clear in the first-page case.
        mDataBeans.addAll(o.getData().getData());
        mMyDemandAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onInfoDelMySuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        // Reloads from the first page so the deleted entry disappears.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The id is passed as a string under "app_newsId", the same key this screen reads for its
        // other mode.
        bundle.putString("app_newsId", "" + mDataBeans.get(position).getId());
        IntentUtil.getIntent(MyDemandActivity.this, CoalForDetailActivity.class, bundle);

    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The entry id, not the row position, is handed to the dialog, so the delete targets the
        // entry that was tapped.
        showLogoutDialog(mDataBeans.get(position).getId());
    }

    /**
     * 确认是否删除该条需求
     */
    private void showLogoutDialog(int order) {

        // Cancel (button 1) only dismisses. Confirm (button 2) sends the delete, shows the loading
        // dialog and dismisses; the result comes back in onInfoDelMySuccess.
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
                })
                .show();
    }
}
