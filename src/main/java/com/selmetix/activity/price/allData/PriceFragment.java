/*
 * Builds the price menu screen: an auto-playing image banner, a grid of top-level price items, and
 * pull-to-refresh. Requests go through PricePresenter, and results come back through the PriceView
 * callbacks. The type field tells the single priceMenuList callback whether a reply should refill
 * the grid or open a bottom popup of child items. mRootMenuLoading blocks child requests while the
 * root list is still loading. Error callbacks and the LoginBean event reset or restart this flow.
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
import android.view.ViewGroup;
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
import com.selmetix.base.BaseFragment;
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

public class PriceFragment extends BaseFragment<PricePresenter> implements PriceView, OnRefreshListener, PriceGridViewAdapter.OnItemClickListener, OnBannerListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.gridView)
    MyGridview mMyGridView;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;//弹出框的背景

    private List<PriceBean.DataBean> mDataBeans;
    private List<String> mStrings;
    private List<HomePictureBean.DataBean> mPictureBean;
    private PriceGridViewAdapter mAdapter;
    /**
     * Set just before each priceMenuList call and read when the reply arrives, so the last request
     * issued decides how the reply is handled.
     */
    private int type = 0;//0 刷新菜单列表，1 弹出子菜单
    /**
     * Set to true when the root list is requested and cleared on success or on either error
     * callback. While it is true, grid taps are ignored so that type cannot switch to 1 and send
     * the root reply to the popup.
     */
    private boolean mRootMenuLoading = false;//根菜单请求未返回
    /**
     * Name of the tapped grid item, used as the popup's title.
     */
    private String currentTitle;

    public static PriceFragment newInstance() {
        PriceFragment priceFragment = new PriceFragment();
        return priceFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Clears the loading flag so grid taps work again after a failed request, and stops the
        // refresh spinner.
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
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvBack.setText("");
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        mStrings = new ArrayList<>();
        mPictureBean = new ArrayList<>();
        mDataBeans = new ArrayList<>();
        // null is passed because initDatas never reads its event argument.
        initDatas(null);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        // Sends two requests: the banner images, and the root menu list under code "0". Only the
        // menu request is tracked by type and mRootMenuLoading.
        mPresenter.priceForcusGraphInfo();
        type = 0;
        mRootMenuLoading = true;
        mPresenter.priceMenuList("0");
    }

    @Override
    public void onPriceMenuListSuccess(BaseModel<PriceBean> model) {
        // When type is 0 the reply replaces the grid contents. Otherwise it holds the children of
        // the tapped item and is shown in the popup.
        if (type == 0) {
            mRootMenuLoading = false;
            mDataBeans.clear();
            // The list is cleared and refilled rather than replaced, and initChildViews then
            // builds a new adapter over it.
            mDataBeans.addAll(model.getData().getData());
            initChildViews();
            RefreshUtils.dissMissRefresh(mRefreshLayout);
        } else {
            showPopupWindow(model.getData().getData());
        }

    }

    @Override
    public void onAddOneMenuSuccess(BaseModel<Object> model) {
        showToast(model.getErrmsg());
        // After an item is added, the banner and the root menu are both reloaded.
        initDatas(null);
    }

    private void initChildViews() {
        mAdapter = new PriceGridViewAdapter(getActivity(), mDataBeans, R.layout.item_view_gridview_price);
        mAdapter.setListener(this);
        mMyGridView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Items whose right flag is false are expanded by requesting the list under their code.
        // Items with the flag set open the details screen directly.
        if (!mDataBeans.get(position).isRightFlag()) {
            if (mRootMenuLoading) {
                return;
            }
            currentTitle = mDataBeans.get(position).getName();
            type = 1;
            // The int code is turned into the string the presenter expects; for example, code 12
            // becomes "12".
            mPresenter.priceMenuList(mDataBeans.get(position).getCode() + "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("app_object_message", null);
            bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
            bundle.putString("app_message", mDataBeans.get(position).getName());
            bundle.putString("app_come_from", "");
            IntentUtil.getIntent(mContext, PriceDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onAddPriceClick(View view, int position) {
        // Adds the tapped item by its code. On success, onAddOneMenuSuccess shows the server
        // message and reloads the screen.
        mPresenter.addOneMenu(mDataBeans.get(position).getCode(), 2);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
        }
    }

    private void showPopupWindow(final List<PriceBean.DataBean> mChildDataBeans) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_price, null);
        // The popup spans the full width, and its height wraps the list.
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // Focus, together with the background drawable set below, lets outside taps and the back
        // key close the popup.
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopPriceAdapter adapter = new BottomToTopPriceAdapter(getActivity(), mChildDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen child is marked checked before the whole child list is passed to the
                // details screen.
                mChildDataBeans.get(position).setCheck(true);
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", mChildDataBeans.get(position).getCode());
                bundle.putString("app_message", mChildDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntentWithList(mContext, PriceDetailsActivity.class, bundle, mChildDataBeans);
                // Dismissing the popup fires the dismiss listener, which hides the dimming
                // background.
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        // Shown only while the popup is open, and hidden again by the dismiss listener.
        mViewPopBg.setVisibility(View.VISIBLE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        // Anchored to the bottom of the activity layout and centred horizontally, with the bottom
        // animation style set above.
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPriceForcusGraphInfoSuccess(BaseModel<HomePictureBean> model) {
        // mPictureBean and mStrings are filled in the same order, so banner position i in
        // OnBannerClick maps to picture i.
        mPictureBean.clear();
        mPictureBean.addAll(model.getData().getData());
        mStrings.clear();
        for (int i = 0; i < model.getData().getData().size(); i++) {
            mStrings.add(model.getData().getData().get(i).getImgurl());
        }
        initBanner();
    }

    /**
     * Runs again on every banner response, resetting the images and restarting playback with the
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
        //banner设置方法全部调用完毕时最后调用
        mBanner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }


    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // The picture's resource URL is passed to the web view under the app_newsId key.
        bundle.putString("app_newsId", mPictureBean.get(position).getResourceurl());
        bundle.putString("app_message", "");
        bundle.putString("app_object_message", "");
        IntentUtil.getIntentWithDestoryActivity(mContext, WebViewActivity.class, bundle);
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches each image to fill the banner. path is cast to String because the
            // banner is given the image URLs from mStrings.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load((String) path).into(imageView);
        }
    }


}
