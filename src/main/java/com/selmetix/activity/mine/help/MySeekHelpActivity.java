/*
 * Lists the current user's help requests page by page. Pull-to-refresh and load-more callbacks
 * load pages through MySeekHelpPresenter, and the results come back through MySeekHelpView. mIndex
 * holds the last requested page: a refresh resets it to BaseContent.baseIndex and replaces the
 * rows, load-more increments it and appends, and both error paths undo a pending increment.
 * Tapping a row opens its detail screen, and the row's delete action asks for confirmation before
 * calling helpDelMy. A successful delete reloads the list from the first page, as does every
 * onResume.
 */
package com.selmetix.activity.mine.help;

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
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp1Activity;
import com.selmetix.adapter.MySeekHelpAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MySeekHelpActivity extends BaseActivity<MySeekHelpPresenter> implements OnRefreshListener, OnLoadMoreListener, MySeekHelpView, AdapterView.OnItemClickListener, MySeekHelpAdapter.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * Last requested page; onUserInfoHelpSuccess compares it with baseIndex to choose between
     * replacing the rows and appending to them.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * True while a load-more request is pending, so a failure can step mIndex back.
     */
    private boolean mLoadingMore;
    /**
     * Rows shown by mMySeekHelpAdapter; they are cleared for a first page and appended for later
     * pages, and then the adapter is notified.
     */
    private List<MySeekHelpBean.DataBean> mDataBeans;
    private MySeekHelpAdapter mMySeekHelpAdapter;

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undoes a failed load-more before the animation is dismissed, so the next pull asks for
        // the same page again.
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        // Error codes 1001 and 4001 also close the screen; other codes keep it open.
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    /**
     * Example: with mIndex at baseIndex+1 and a failed load-more for baseIndex+2, mIndex returns
     * to baseIndex+1. A refresh never sets the flag, so a failed refresh leaves mIndex at
     * baseIndex.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
    }

    @Override
    public void showLoading() {
    }
    @Override
    protected MySeekHelpPresenter createPresenter() {
        return new MySeekHelpPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_seek_help;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_my_seek_help));
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // setCompoundDrawables draws a drawable only when its bounds are set, so the edit icon is
        // given bounds from its minimum size and then placed at the right of the right menu text.
        Drawable change = getResources().getDrawable(R.mipmap.edit);
        change.setBounds(0, 0, change.getMinimumWidth(), change.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, change, null);

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // widgetClick handles the ids of all three views.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mMySeekHelpAdapter = new MySeekHelpAdapter(this, mDataBeans, R.layout.item_my_seek_help);
        // The adapter reports delete taps to onDeleteClick.
        mMySeekHelpAdapter.setListener(this);
        mListView.setAdapter(mMySeekHelpAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so returning from the detail or edit screens reloads the
        // first page.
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
            case R.id.tv_right_menu://编辑
                // Opens SendHelp1Activity with no extras; coming back runs onResume, which reloads
                // the list.
                IntentUtil.getIntent(this, SendHelp1Activity.class, null);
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
        // Back to the first page. The flag is cleared so that a failed refresh does not step
        // mIndex below baseIndex.
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        mPresenter.userInfoHelp(mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the flag is set, so rollBackLoadMore undoes exactly this
        // increment.
        mIndex++;
        mLoadingMore = true;
        mPresenter.userInfoHelp(mIndex);
    }

    @Override
    public void onUserInfoHelpSuccess(BaseModel<MySeekHelpBean> o) {
        mLoadingMore = false;
        // A result for baseIndex replaces the rows: an empty first page shows the empty view and
        // stops further load-more, and a non-empty one hides the empty view.
        if (mIndex == BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // An empty later page stops further load-more and keeps the rows already shown.
            if (o.getData().getData().size() < 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // The page's rows are appended in both cases, after the clear for a first page.
        mDataBeans.addAll(o.getData().getData());
        mMySeekHelpAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onHelpDelMySuccess(BaseModel<Object> o) {
        // Shows the server's message, then reloads from the first page so the rows match the
        // server after the delete.
        showToast(o.getErrmsg());
        //刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Converts the row's numeric id to its decimal string and passes it to
        // SeekHelpDetailActivity under app_newsId.
        bundle.putString("app_newsId", mDataBeans.get(position).getId() + "");
        IntentUtil.getIntent(this, SeekHelpDetailActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The dialog gets the row's id rather than its position, so the delete targets the entry
        // that was tapped even if the list reloads while the dialog is open.
        showLogoutDialog(mDataBeans.get(position).getId());
    }

    /**
     * Builds a confirmation dialog. Button 1 only dismisses it, and touching outside cancels it
     * without a request. Button 2 sends helpDelMy for the captured id, shows the loading dialog
     * and dismisses.
     */
    private void showLogoutDialog(final int order) {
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
                        mPresenter.helpDelMy(order);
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
