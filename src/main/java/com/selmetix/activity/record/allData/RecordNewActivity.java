/*
 * Shows a record screen with an image banner and a grid of menu entries, both loaded through
 * RecordPresenter and delivered back through the RecordView callbacks. A grid entry either opens a
 * details screen directly or fetches a child menu that appears in a bottom popup. Root and child
 * menu responses arrive through the same callback. The shared type field decides which request a
 * response belongs to, and two flags hold a root reload back until a pending child request ends.
 */
package com.selmetix.activity.record.allData;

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
import com.selmetix.activity.record.allData.details.RecordDetailsActivity;
import com.selmetix.adapter.BottomToTopRecordAdapter;
import com.selmetix.adapter.DataGridViewAdapter;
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

@SuppressWarnings("unchecked")
public class RecordNewActivity extends BaseActivity<RecordPresenter> implements OnRefreshListener, RecordView, DataGridViewAdapter.OnItemClickListener, OnBannerListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gridView)
    MyGridview mMyGridView;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;
    private List<String> mStrings;
    private List<HomePictureBean.DataBean> mPictureBean;
    private List<RecordBean.DataBean> mDataBeans;
    private DataGridViewAdapter mAdapter;
    /**
     * The value is set before each dataMenuList request and read when the response arrives. A root
     * request is held back while a child request is pending, so the two do not overlap.
     */
    private int type = 0;//0为主界面，1为右箭头界面
    /**
     * Set when a child menu request is sent; cleared when its popup is shown or when any error
     * reaches showError or onErrorCode.
     */
    private boolean mSubMenuLoading;
    /**
     * Records that a root reload was asked for while a child request was pending, so
     * releaseWaitingRootReload can send it later.
     */
    private boolean mRootReloadWaiting;
    /**
     * Name of the last grid entry that requested a child menu, used as the popup title.
     */
    private String currentTitle;

    public static RecordNewActivity newInstance() {
        RecordNewActivity recordFragment = new RecordNewActivity();
        return recordFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Stops the pull-to-refresh spinner whichever request failed, then lets a held-back root
        // reload go out.
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        releaseWaitingRootReload();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        RefreshUtils.dissMissRefresh(mRefreshLayout);
        releaseWaitingRootReload();
    }

    /**
     * Ends the pending child state and, if initDatas deferred a root reload, sends it now with
     * type reset to 0 so the response fills the grid. Example: tap an entry (child pending), pull
     * to refresh (deferred), the child popup shows, then this sends dataMenuList("0").
     */
    private void releaseWaitingRootReload() {
        mSubMenuLoading = false;
        if (mRootReloadWaiting) {
            mRootReloadWaiting = false;
            type = 0;
            mPresenter.dataMenuList("0");
        }
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_record));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        mStrings=new ArrayList<>();
        mPictureBean=new ArrayList<>();
        mDataBeans = new ArrayList<>();
        // The lists must exist before the first request, since the response callbacks clear and
        // refill them rather than replace them.
        initDatas(null);
    }

    /**
     * Runs on the main thread for each LoginBean posted on EventBus, and is also called with null
     * from initData, onRefresh and onAddOneMenuSuccess; the argument is not read. The banner
     * request always goes out. The root menu request is deferred while a child request is pending,
     * because setting type to 0 here would make the child response be taken as the root list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        mPresenter.dataForcusGraphInfo();
        if (mSubMenuLoading) {
            mRootReloadWaiting = true;
            return;
        }
        type = 0;
        mPresenter.dataMenuList("0");
    }

    @Override
    public void onDataMenuListSuccess(BaseModel<RecordBean> model) {
        // type 0 replaces the grid contents and rebuilds its adapter; any other value shows the
        // entries in a popup and then releases a deferred root reload.
        if (type == 0) {
            mDataBeans.clear();
            mDataBeans.addAll(model.getData().getData());
            initChildViews();
            RefreshUtils.dissMissRefresh(mRefreshLayout);
        } else {
            showPopupWindow(model.getData().getData());
            releaseWaitingRootReload();
        }
    }

    @Override
    public void onAddOneMenuSuccess(BaseModel<Object> model) {
        // Shows the server message, then reloads the banner and root menu so the grid reflects the
        // added entry.
        showToast(model.getErrmsg());
        initDatas(null);
    }

    private void initChildViews() {
        // A fresh adapter over mDataBeans is built on each root response, so the grid is fully
        // redrawn.
        mAdapter = new DataGridViewAdapter(this, mDataBeans, R.layout.item_view_gridview_data);
        mAdapter.setListener(this);
        mMyGridView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initDatas(null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An entry without rightFlag fetches its children using its code as menu id: code 12 sends
        // dataMenuList("12") with type 1, and the answer opens a popup titled with this entry's
        // name. An entry with rightFlag opens RecordDetailsActivity with its code and name.
        if (!mDataBeans.get(position).isRightFlag()) {
            currentTitle = mDataBeans.get(position).getName();
            type = 1;
            mSubMenuLoading = true;
            mPresenter.dataMenuList(mDataBeans.get(position).getCode() + "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
            bundle.putString("app_message", mDataBeans.get(position).getName());
            bundle.putString("app_come_from", "");
            IntentUtil.getIntent(this, RecordDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onAddDataClick(View view, int position) {
        // Adds this entry's code with flag 1; success triggers a full reload through
        // onAddOneMenuSuccess.
        mPresenter.addOneMenu(mDataBeans.get(position).getCode(), 1);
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

    /**
     * The parameter shadows the grid field, so the popup and its click handler work only on the
     * child list and the grid's list is left untouched.
     */
    private void showPopupWindow(List<RecordBean.DataBean> mDataBeans) {
        // 一个自定义的布局，作为显示的内容
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_window_price, null);
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);
        // 设置动画
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // The later setFocusable(true) is the one that takes effect, so the popup takes focus.
        popWindow.setFocusable(true);
        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);
        BottomToTopRecordAdapter adapter = new BottomToTopRecordAdapter(this, mDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
                bundle.putString("app_message", mDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntent(mContext, RecordDetailsActivity.class, bundle);
                // Opens details for the tapped child entry, then closes the popup, which hides the
                // dim view through the dismiss listener.
                popWindow.dismiss();
            }
        });
        // 设置允许在外点击消失
        ColorDrawable dw = new ColorDrawable(Color.rgb(0xff, 0xff, 0xff));
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions.
        popWindow.setBackgroundDrawable(dw);
        // The dim view stays visible as long as the popup; the dismiss listener below hides it
        // again.
        mViewPopBg.setVisibility(View.VISIBLE);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);
            }
        });
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets initDatas receive LoginBean events for the activity's lifetime;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDataForcusGraphInfoSuccess(BaseModel<HomePictureBean> model) {
        mPictureBean.clear();
        mPictureBean.addAll(model.getData().getData());
        mStrings.clear();
        for(int i=0;i<model.getData().getData().size();i++){
            mStrings.add(model.getData().getData().get(i).getImgurl());
        }
        initBanner();
    }
    /**
     * Runs on every banner response, so the banner is reconfigured with the latest images each
     * time; pages auto-advance every 3500 ms with a depth transition.
     */
    private void initBanner(){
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
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.setOnBannerListener(this).start();

    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("app_newsId", mPictureBean.get(position).getResourceurl());
        bundle.putString("app_message", "");
        bundle.putString("app_object_message", "");
        IntentUtil.getIntentWithDestoryActivity(mContext, WebViewActivity.class, bundle);
    }
    /**
     * 自定义的图片加载器
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
