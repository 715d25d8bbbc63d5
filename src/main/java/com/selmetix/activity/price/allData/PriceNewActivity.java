/*
 * Shows a price screen with a banner of focus images and a grid of root price menus, both loaded
 * through PricePresenter, and supports pull-to-refresh. initDatas starts two requests: one for the
 * banner images and one for the root menu list with id "0". The presenter answers through the
 * PriceView callbacks. Root and child menu requests share one response callback, so the type field
 * records which kind is in flight: 0 fills the grid, and 1 opens a bottom popup listing a tapped
 * item's children. Items with rightFlag set, child popup rows and banner images each open another
 * screen.
 */
package com.selmetix.activity.price.allData;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmetix.R;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.activity.price.allData.details.PriceDetailsActivity;
import com.selmetix.adapter.BottomToTopPriceAdapter;
import com.selmetix.adapter.PriceGridViewAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RefreshUtils;
import com.selmetix.view.Banner;
import com.selmetix.view.MyGridview;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for pull-to-refresh, grid item clicks and banner clicks.
 */
public class PriceNewActivity extends BaseActivity<PricePresenter> implements PriceView
        , OnRefreshListener, PriceGridViewAdapter.OnItemClickListener, OnBannerListener {

    @BindView(R.id.gridView)
    MyGridview mMyGridView;
    private PriceGridViewAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.banner)
    Banner mBanner;


    /**
     * Root menu items behind the grid; positions passed to onItemClick and onAddPriceClick index
     * into this list.
     */
    private List<PriceBean.DataBean> mDataBeans;
    private String currentTitle;//点击的item的title
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    private List<String> mStrings;
    /**
     * Banner entries are kept in the same order as mStrings, so a banner click position picks the
     * matching entry here.
     */
    private List<HomePictureBean.DataBean> mPictureBean;
    /**
     * Checked in onPriceMenuListSuccess to decide whether a menu response fills the grid or opens
     * the child popup; initDatas sets it to 0, and tapping a grid item without rightFlag sets it
     * to 1.
     */
    private int type = 0; //0:首页 1：第二页
    /**
     * True while a root menu request is pending; onItemClick ignores child-menu taps until it
     * clears.
     */
    private boolean mRootMenuLoading = false;//根菜单请求未返回

    /**
     * A failed request of any kind, banner or menu, clears the pending flag and stops the refresh
     * animation, so taps are not left blocked after a failure.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        mRootMenuLoading = false;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        mRootMenuLoading = false;
        RefreshUtils.dissMissRefresh(mRefreshLayout);
    }

    @Override
    protected PricePresenter createPresenter() {
        return new PricePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_price));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; the whole grid comes from one request without paging.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        mStrings = new ArrayList<>();
        mPictureBean = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        // The lists are created before the first request so the success callbacks can clear and
        // refill them.
        initDatas(null);
    }

    /**
     * Runs on the main thread when a LoginBean event is posted, and is also called directly with
     * null; the argument is not read. It resets type to 0 and marks the root load as pending
     * before requesting menu "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        mPresenter.priceForcusGraphInfo();
        type = 0;
        mRootMenuLoading = true;
        mPresenter.priceMenuList("0");
    }

    @Override
    public void onPriceMenuListSuccess(BaseModel<PriceBean> o) {
        // For a root load, this replaces the grid data, rebuilds the adapter and ends the refresh.
        // For a child load, it shows the children in the popup and leaves the grid untouched.
        if (type == 0) {
            mRootMenuLoading = false;
            mDataBeans.clear();
            mDataBeans.addAll(o.getData().getData());
            initChildViews();
            RefreshUtils.dissMissRefresh(mRefreshLayout);
        } else {
            showPopupWindow(o.getData().getData());
        }
    }

    @Override
    public void onAddOneMenuSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        // Reloads both the banner and the root menu so the grid reflects the added entry.
        initDatas(null);
    }

    //加载视图
    private void initChildViews() {
        // A new adapter is built on every root load rather than notifying the old one.
        mAdapter = new PriceGridViewAdapter(this, mDataBeans, R.layout.item_view_gridview_price);
        mAdapter.setListener(this);
        mMyGridView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(null);
    }

    /**
     * item点击时，若未设置rightFlag则先请求子菜单并弹出popupwindow，否则直接进入详情界面
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Example: tapping an item with code 12 and no rightFlag stores its name as the popup
        // title, sets type to 1 and requests menu "12"; the response then opens the popup.
        if (!mDataBeans.get(position).isRightFlag()) {
            // Setting type to 1 while the root request is pending would make the root response
            // open as a popup instead of filling the grid, so the tap is dropped.
            if (mRootMenuLoading) {
                return;
            }
            currentTitle = mDataBeans.get(position).getName();
            type = 1;
            mPresenter.priceMenuList("" + mDataBeans.get(position).getCode());
        } else {
            // Items with rightFlag skip the child request and open the details screen directly
            // with the item's code and name.
            Bundle bundle = new Bundle();
            bundle.putString("app_object_message", null);
            bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
            bundle.putString("app_message", mDataBeans.get(position).getName());
            bundle.putString("app_come_from", "");
            IntentUtil.getIntent(mContext, PriceDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onAddPriceClick(View view, int position) {//添加自定义行情
        // Sends the item's code with flag 2; on success, onAddOneMenuSuccess shows the server
        // message and reloads the screen.
        mPresenter.addOneMenu(mDataBeans.get(position).getCode(), 2);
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

    //自行封装的弹出框
    private void showPopupWindow(final List<PriceBean.DataBean> mChildDataBeans) {
        // The view is inflated without a parent, so the popup sets the size: full width and
        // content height.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_window_price, null);
        final PopupWindow popWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        //点击空白处时，隐藏掉pop窗口
        //设置弹框可获取焦点
        popWindow.setFocusable(true);
        TextView textView = popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = popView.findViewById(R.id.listView);
        BottomToTopPriceAdapter adapter = new BottomToTopPriceAdapter(this, mChildDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped child as checked, then passes the whole child list along with
                // the tapped child's code and name to the details screen.
                mChildDataBeans.get(position).setCheck(true);
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", mChildDataBeans.get(position).getCode());
                bundle.putString("app_message", mChildDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntentWithList(mContext, PriceDetailsActivity.class, bundle, mChildDataBeans);
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        // The dim view behind the popup is shown here and hidden by the dismiss listener, however
        // the popup closes.
        mViewPopBg.setVisibility(View.VISIBLE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        // Anchored to the activity's root layout at bottom center, matching the bottom animation
        // style set above.
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means login events reach initDatas only
        // while the activity exists; the isRegistered check skips unregistering when the activity
        // is not registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each path is an image URL string from mStrings, so the cast holds; Glide loads the image and
     * it is stretched to fill the view.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load((String) path).into(imageView);
        }

    }

    @Override
    public void onPriceForcusGraphInfoSuccess(BaseModel<HomePictureBean> o) {
        mPictureBean.clear();
        mPictureBean.addAll(o.getData().getData());
        mStrings.clear();
        // Collects image URLs in the same order as mPictureBean so that banner positions match.
        for (int i = 0; i < o.getData().getData().size(); i++) {
            mStrings.add(o.getData().getData().get(i).getImgurl());
        }
        initBanner();
    }

    /**
     * Called after every banner response; it reconfigures the banner and restarts it with the
     * current mStrings.
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(mStrings);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the entry's resource URL as a string under the app_newsId key, unlike the integer
        // code used for price details.
        bundle.putString("app_newsId", mPictureBean.get(position).getResourceurl());
        bundle.putString("app_message", "");
        bundle.putString("app_object_message", "");
        IntentUtil.getIntentWithDestoryActivity(mContext, WebViewActivity.class, bundle);
    }
}
