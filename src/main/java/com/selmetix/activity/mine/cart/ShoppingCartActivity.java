/*
 * Shows the user's shopping cart as a paged list that ShoppingCartPresenter fetches and
 * ShoppingCartAdapter draws, with pull-to-refresh reloading page one and load-more asking for the
 * next page. The mIndex field holds the page last requested. onGetShoppingSuccess reads it to
 * choose between replacing the list and appending to it, and onErrorCode steps it back after a
 * failed load-more. Deleting goes through a confirm dialog, then the presenter, and a confirmed
 * removal reloads the whole cart.
 */
package com.selmetix.activity.mine.cart;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.ShoppingCartAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.utils.ToastUtils;
import com.selmetix.utils.pay.PayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements OnRefreshListener, OnLoadMoreListener, ShoppingCartView, ShoppingCartAdapter.OnItemClickListener , AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    /**
     * The adapter is handed this same list object, so clearing or filling it in place changes what
     * the ListView shows once notifyDataSetChanged runs.
     */
    private List<ShoppingBean.ItemsBean>mBeanList;
    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * Refresh sets this back to BaseContent.baseIndex and load-more raises it by one.
     */
    private int mIndex= BaseContent.baseIndex;

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only a failed load-more rolls the index back. For example, at page 2 a load-more raises
        // it to 3, the request fails, and it drops back to 2, so the next load-more asks for page
        // 3 again.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mIndex--;
        }
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_shopping_cart));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity is the click listener for these views, and widgetClick tells them apart by
        // view ID.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mBeanList=new ArrayList<>();
        mShoppingCartAdapter=new ShoppingCartAdapter(this,mBeanList, R.layout.item_shopping_cart);
        mShoppingCartAdapter.setListener(this);
        mListView.setAdapter(mShoppingCartAdapter);
        mListView.setOnItemClickListener(this);
        // Starting a refresh fires onRefresh, which sends the request for the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class,null);
                break;
            case R.id.tv_pay:
                // The check looks only at list size: an empty cart shows a toast and stays on this
                // screen, and any other size opens the order confirmation screen.
                if(mBeanList.size()<1){
                    ToastUtils.showToast(this,R.string.app_choose_product);
                    break;
                }
                IntentUtil.getIntent(this, ConfirmOrderActivity.class,null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is cleared before the reload, so one confirmed payment triggers only one
        // refresh, however many times the screen resumes.
        if(PayUtil.getInstance().getPaySure()){
            PayUtil.getInstance().setPaySure(false);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the index before the request makes onGetShoppingSuccess treat the response as
        // a replacement rather than an append.
        mIndex=BaseContent.baseIndex;
        mPresenter.getShopping(BaseContent.basePageSize, mIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index moves forward before the request is sent. An error code moves it back.
        mIndex++;
        mPresenter.getShopping(BaseContent.basePageSize, mIndex);
    }

    @Override
    public void onGetShoppingSuccess(BaseModel<ShoppingBean> model) {
        // The first page clears the old rows and shows or hides the empty view, while later pages
        // only append. An empty page in either case ends load-more. For example, a refresh
        // returning 0 items shows the empty view, and a later page returning 0 items leaves the
        // rows as they are.
        if(mIndex==BaseContent.baseIndex){
            mBeanList.clear();
            if(model.getData().getItems().size()<1){
                mEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                mEmpty.setVisibility(View.GONE);
            }
        }else {
            if(model.getData().getItems().size()<1){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mBeanList.addAll(model.getData().getItems());
        // The amount is the unit text joined to the total from the latest response, not a sum
        // worked out on the client.
        mTvPayMoney.setText(model.getData().getUnit()+model.getData().getTotal());
        mShoppingCartAdapter.notifyDataSetChanged();
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void onRemoveShoppingSuccess(BaseModel<Object> model) {
        // The whole list reloads from page one, so the removed row goes away and the total is
        // updated from the server.
        showToast(model.getErrmsg());
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        // The item's id is taken now, so the removal targets that entry even if the list reloads
        // while the dialog is open.
        showDeleteDialog(mBeanList.get(position).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap flips the item's click flag and redraws the list, and nothing is sent to the
        // server.
        if(mBeanList.get(position).getClick()){
            mBeanList.get(position).setClick(false);
        }else {
            mBeanList.get(position).setClick(true);
        }
        mShoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * The cancel button only closes the dialog. The confirm button sends the removal for this id
     * in the current language, and the result comes back through onRemoveShoppingSuccess or
     * showError.
     */
    private void showDeleteDialog(final int id) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(getString(R.string.app_prompt))
                .withTitleColor(getResources().getColor(R.color.colorWhite))
                .withDividerColor("#11000000")
                .withMessage(getString(R.string.is_delete_sp))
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
                        mPresenter.removeShopping(id, AppUMS.getmLanguage());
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
