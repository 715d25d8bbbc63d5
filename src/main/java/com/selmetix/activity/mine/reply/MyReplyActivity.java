/*
 * Lists the user's replies in a pull-to-refresh, paged list; tapping a row opens its help detail,
 * and a reply can be deleted after confirmation. For paging, mIndex moves forward before each
 * load-more request. If that request fails, showError or onErrorCode undoes the move, and
 * mLoadingMore marks which requests need undoing. Every resume reloads the first page, and a
 * successful delete does the same.
 */
package com.selmetix.activity.mine.reply;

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
import com.selmetix.adapter.MyReplyAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.HuiDaBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReplyActivity extends BaseActivity<MyReplyPresenter> implements OnRefreshListener,
        OnLoadMoreListener, MyReplyView, AdapterView.OnItemClickListener, MyReplyAdapter.OnItemClickListener {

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

    private MyReplyAdapter mMyReplyAdapter;
    /**
     * Created once in initData and shared with the adapter; each page is cleared into or appended
     * to this list, which is never replaced.
     */
    private List<HuiDaBean.DataBean> mDataBeans;

    /**
     * Page number of the request in flight or the last page shown; load-more raises it before the
     * request, so it can run ahead of the data until success or rollback.
     */
    private int mIndex = BaseContent.baseIndex;

    /**
     * True while a load-more request for mIndex is outstanding.
     */
    private boolean mLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more must give back its page number, or the next load-more would skip a
        // page.
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        rollBackLoadMore();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        // Errcodes 1001 and 4001 also close this screen after the base handling.
        if (model.getErrcode() == 1001 || model.getErrcode() == 4001) {
            finish();
        }
    }

    /**
     * Worked case: from base b, load-more sets mIndex to b+1 and sets the flag; a failure brings
     * mIndex back to b and clears the flag, so the retry asks for b+1 again. A failure after a
     * refresh leaves mIndex alone.
     */
    private void rollBackLoadMore() {
        if (mLoadingMore) {
            mIndex--;
            mLoadingMore = false;
        }
    }

    @Override
    protected MyReplyPresenter createPresenter() {
        return new MyReplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_reply;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_my_answer));
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // setCompoundDrawables draws the drawable within its own bounds, so they are first set to
        // its minimum size; without setBounds the bounds would be empty and the icon would not
        // show.
        Drawable lei = getResources().getDrawable(R.mipmap.lei);
        lei.setBounds(0, 0, lei.getMinimumWidth(), lei.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, lei, null);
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
        mMyReplyAdapter = new MyReplyAdapter(this, mDataBeans, R.layout.item_my_reply);
        mMyReplyAdapter.setListener(this);
        mListView.setAdapter(mMyReplyAdapter);
        // Whole-row taps open the detail screen; the adapter listener set above only handles the
        // delete control.
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData starts no load, so this call loads the first page, and returning from the
        // detail screen reloads from the top.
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
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        mLoadingMore = false;
        // An empty user_id makes the presenter leave that field out of the request.
        mPresenter.helpComment("", mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        mLoadingMore = true;
        mPresenter.helpComment("", mIndex);
    }

    @Override
    public void onInfoAddSuccess(BaseModel<HuiDaBean> o) {
        // Clearing the flag first keeps a later error from rolling back a page that has already
        // arrived.
        mLoadingMore = false;
        // mIndex equal to the base means a refresh: the rows are replaced, and mEmpty shows if the
        // first page is empty. Otherwise the page is appended, and an empty page stops further
        // load-more.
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
        mDataBeans.addAll(o.getData().getData());
        mMyReplyAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onCommentDelMySuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        // Reloading from the first page drops the deleted reply and resets mIndex.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The detail screen gets the reply's getId value as a string under app_newsId, while
        // deletion below uses getM_id.
        bundle.putString("app_newsId", ""+mDataBeans.get(position).getId());
        IntentUtil.getIntent(this,SeekHelpDetailActivity.class,bundle);
    }


    @Override
    public void onDeleteClick(View view, int position) {
        showLogoutDialog(mDataBeans.get(position).getM_id());
    }


    /**
     * Confirms before deleting the reply with the given id. The final builder lets both listeners
     * dismiss it; only confirming calls commentDelMy and shows the loading dialog.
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
                        mPresenter.commentDelMy(order);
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
    public void showLoading() {

    }
}
