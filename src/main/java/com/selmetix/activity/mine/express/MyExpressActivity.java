/*
 * Shows a paged, pull-to-refresh list of express items and lets the user open an item's details or
 * delete it after a confirmation dialog. When the launching intent carries a non-empty
 * "app_newsId", the list belongs to that user; otherwise it is the current user's own list, and
 * the toolbar also shows an edit icon. onResume triggers autoRefresh, so onRefresh asks
 * MyExpressPresenter for page baseIndex, and later pages come from onLoadMore. Results return
 * through onUserInfoExpressSuccess, and failures return through showError or onErrorCode. A
 * successful delete reloads the list from the first page.
 */
package com.selmetix.activity.mine.express;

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
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.send.SendExpress2Activity;
import com.selmetix.adapter.MyExpressAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyExpressActivity extends BaseActivity<MyExpressPresenter>implements OnRefreshListener ,OnLoadMoreListener,MyExpressView,AdapterView.OnItemClickListener,MyExpressAdapter.OnItemClickListener {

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
    /**
     * Page currently requested. onRefresh resets it to baseIndex, and onLoadMore increments it
     * before sending the request.
     */
    private int mIndex = BaseContent.baseIndex;
    /**
     * Set only while a load-more request is pending, so the error handlers know to undo the
     * increment. Example: pages baseIndex and baseIndex+1 are shown, and load-more asks for
     * baseIndex+2 and fails. mIndex drops back to baseIndex+1, so the next pull retries
     * baseIndex+2.
     */
    private boolean mLoadingMore;
    /**
     * The same list instance is given to the adapter in initData, so it is cleared and appended in
     * place rather than replaced.
     */
    private List<MyExpressBean.DataBean> mDataBeans;
    private MyExpressAdapter mMyExpressAdapter;
    /**
     * True when showing another user's list. initToolbar must set it before onRefresh or
     * onLoadMore run, because both unbox it.
     */
    private Boolean mBoolean;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Rolls back a failed load-more page and stops the refresh or load-more animation.
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (mLoadingMore) {
            mLoadingMore = false;
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        // Besides the same rollback, the screen is closed for error codes 1001 and 4001.
        if (model.getErrcode()==1001||model.getErrcode()==4001)
            finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected MyExpressPresenter createPresenter() {
        return new MyExpressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_express;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The mode is fixed once from the intent extra; an empty or missing "app_newsId" means the
        // user's own list.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("app_newsId"))){
            mBoolean=true;
        }else {
            mBoolean=false;
        }
        if (mBoolean){
            mTvTitle.setText(getString(R.string.app_he_express));
        }else {
            mTvTitle.setText(getString(R.string.app_my_express));
            Drawable edit=getResources().getDrawable(R.mipmap.edit);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            edit.setBounds(0,0,edit.getMinimumWidth(),edit.getMinimumHeight());
            mTvRightMenu.setCompoundDrawables(null,null,edit,null);
        }
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity itself is the click listener for the back, classify and send-express
        // toolbar views.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mDataBeans = new ArrayList<>();
        mMyExpressAdapter = new MyExpressAdapter(this,mDataBeans,R.layout.item_my_express);
        // The adapter reports delete-button taps back through onDeleteClick.
        mMyExpressAdapter.setListener(this);//绑定adapter中的点击事件的监听器
        mListView.setAdapter(mMyExpressAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen comes back to the foreground, so
        // changes made on the details or send screens show up.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_back://     返回
                finish();
                break;
            case R.id.tv_right://     分类
                IntentUtil.getIntent(this,ClassifyActivity.class,null);
                break;
            case R.id.tv_right_menu://     寄快递
                IntentUtil.getIntent(this,SendExpress2Activity.class,null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields to this activity's views.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIndex = BaseContent.baseIndex;
        if (mBoolean){
            mPresenter.userInfoExpress(mIndex, getIntent().getStringExtra("app_newsId"));
        }else {
            // An empty user id requests the current user's own list.
            mPresenter.userInfoExpress(mIndex, "");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mIndex++;
        // The flag is set together with the increment, so a failure can revert exactly this step.
        mLoadingMore = true;
        if (mBoolean){
            mPresenter.userInfoExpress(mIndex, getIntent().getStringExtra("app_newsId"));
        }else {
            mPresenter.userInfoExpress(mIndex, "");
        }
    }

    @Override
    public void onUserInfoExpressSuccess(BaseModel<MyExpressBean> o) {
        mLoadingMore = false;
        // A first-page response replaces the whole list, and an empty one shows the empty view and
        // disables load-more. On later pages, an empty response only disables load-more. Example:
        // page baseIndex returns 0 items, so the empty view appears and no further pages are
        // requested.
        if (mIndex==BaseContent.baseIndex) {
            mDataBeans.clear();
            if (o.getData().getData().size() < 1) {
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        }else {
            if (o.getData().getData().size() < 1)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mDataBeans.addAll(o.getData().getData());
        mMyExpressAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onExpressDelMySuccess(BaseModel<Object> o) {
        // Shows the server message, then reloads from the first page so the deleted item
        // disappears.
        showToast(o.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        // The details screen receives the item's numeric id as a string under the key
        // "app_newsId".
        bundle.putString("app_newsId",""+mDataBeans.get(position).getId());
        IntentUtil.getIntent(mContext, ExpressDetailsActivity.class,bundle);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Only opens the confirmation dialog; nothing is deleted until it is confirmed.
        showLogoutDialog(mDataBeans.get(position).getId());
    }

    /**删除确认弹出框*/
    private void showLogoutDialog(final int order_id) {
        // Button 2 confirms: it sends the delete request for order_id, shows the loading dialog
        // and closes the prompt. Button 1 only closes it.
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(this);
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
                        mPresenter.expressDelMy(order_id);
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
