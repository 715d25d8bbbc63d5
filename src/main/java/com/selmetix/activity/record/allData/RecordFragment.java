/*
 * Shows a data menu screen: a banner of focus images above a grid of top-level menu items, with
 * pull-to-refresh. initDatas asks RecordPresenter for the banner images and the root menu (code
 * "0"), and the replies return through the RecordView callbacks. One menu list callback serves two
 * requests, so the type field tells them apart: 0 rebuilds the grid, and 1 shows the children of a
 * tapped entry in a bottom popup. Flagged grid items and popup items open RecordDetailsActivity,
 * and banner items open WebViewActivity. A LoginBean event or a successful add reloads the whole
 * screen.
 */
package com.selmetix.activity.record.allData;

import android.app.ActionBar;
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
import com.selmetix.activity.record.allData.details.RecordDetailsActivity;
import com.selmetix.adapter.BottomToTopRecordAdapter;
import com.selmetix.adapter.DataGridViewAdapter;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RecordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RecordFragment extends BaseFragment<RecordPresenter> implements OnRefreshListener, RecordView, DataGridViewAdapter.OnItemClickListener, OnBannerListener {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;//背景

    private DataGridViewAdapter mAdapter;
    private List<String> mStrings;
    private List<HomePictureBean.DataBean> mPictureBean;
    private List<RecordBean.DataBean> mDataBeans;
    /**
     * Selects how the next menu list reply is handled: 0 means the root request from initDatas, 1
     * means a child request from onItemClick; a reply is matched to whatever was requested last.
     */
    private int type = 0;
    /**
     * Set while the root request is out; onItemClick ignores child-fetch taps until the reply or
     * an error clears it, because a child request would flip type to 1 and make the root reply
     * open as a popup.
     */
    private boolean mRootMenuLoading = false;//the top-level reply has not arrived yet
    /**
     * Name of the grid item whose children were last requested; it becomes the popup heading.
     */
    private String currentTitle;

    public static RecordFragment newInstance() {
        RecordFragment recordFragment = new RecordFragment();
        return recordFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Both error paths clear the loading flag so grid taps work again, and they stop the
        // refresh animation.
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
        // Passes null because the handler never reads its LoginBean argument.
        initDatas(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        // The banner and menu requests go out together and their replies are handled separately,
        // so either may arrive first.
        mPresenter.dataForcusGraphInfo();
        type = 0;
        mRootMenuLoading = true;
        mPresenter.dataMenuList("0");
    }
    
    @Override
    public void onDataMenuListSuccess(BaseModel<RecordBean> o) {
        // With type 0 the root list replaces the contents of mDataBeans and a new adapter is built
        // over it; with type 1 the reply's list goes straight to the popup and mDataBeans is left
        // as is.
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
        // The server message becomes the toast text, and then the banner and root menu are
        // requested again.
        showToast(o.getErrmsg());
        initDatas(null);
    }

    private void initChildViews() {
        // A new adapter is built on each root reply, reading the same mDataBeans list that the
        // fragment clears and refills.
        mAdapter = new DataGridViewAdapter(getActivity(),
                mDataBeans, R.layout.item_view_gridview_data);
        mAdapter.setListener(this);
        mMyGridView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads both the banner and the root menu; the spinner stops when the
        // menu reply or an error arrives, not on the banner reply.
        initDatas(null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Items without the right flag fetch their children, keyed by the item code as a string
        // (code 12 sends "12"); items with the flag open details directly with their code and
        // name.
        if (!mDataBeans.get(position).isRightFlag()) {
            if (mRootMenuLoading) {
                return;
            }
            currentTitle = mDataBeans.get(position).getName();
            type = 1;
            mPresenter.dataMenuList("" + mDataBeans.get(position).getCode());
        } else {
            Bundle bundle = new Bundle();
            // The detail extras are the code as an int under app_newsId, the name as app_message,
            // and an empty app_come_from.
            bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
            bundle.putString("app_message", mDataBeans.get(position).getName());
            bundle.putString("app_come_from", "");
            IntentUtil.getIntent(getActivity(), RecordDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onAddDataClick(View view, int position) {
        // Adds the tapped item's code with a second argument of 1; the success reply is handled in
        // onAddOneMenuSuccess.
        mPresenter.addOneMenu(mDataBeans.get(position).getCode(), 1);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field, so the popup and its click handler index into the child
     * list from the reply, not into the grid list.
     */
    private void showPopupWindow(List<RecordBean.DataBean> mDataBeans) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_price, null);//自定义的单个弹出框布局
        final PopupWindow popWindow = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(false);

        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // The second setFocusable call wins, so the window ends up focusable.
        popWindow.setFocusable(true);

        TextView textView = (TextView) popView.findViewById(R.id.tv_title);
        textView.setText(currentTitle);
        ListView mListView = (ListView) popView.findViewById(R.id.listView);

        BottomToTopRecordAdapter adapter = new BottomToTopRecordAdapter(getActivity(),
                mDataBeans, R.layout.item_bottom_to_top);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("app_newsId", mDataBeans.get(position).getCode());
                bundle.putString("app_message", mDataBeans.get(position).getName());
                bundle.putString("app_come_from", "");
                IntentUtil.getIntent(getActivity(), RecordDetailsActivity.class, bundle);
                popWindow.dismiss();
            }
        });
        //背景颜色
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        // mViewPopBg is shown while the popup is up and hidden by the dismiss listener, so closing
        // the window by an item click or any other dismiss restores the screen.
        popWindow.setBackgroundDrawable(dw);
        mViewPopBg.setVisibility(View.VISIBLE);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewPopBg.setVisibility(View.GONE);

            }
        });
        // The popup is anchored to the bottom edge of mLltActivity, centered horizontally, with no
        // offset.
        popWindow.showAtLocation(mLltActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so LoginBean events trigger a reload for the
        // fragment's whole lifetime.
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
    public void onDataForcusGraphInfoSuccess(BaseModel<HomePictureBean> o) {
        // mPictureBean and mStrings are rebuilt together from the same reply, so banner position i
        // maps to mPictureBean.get(i) in OnBannerClick.
        mPictureBean.clear();
        mPictureBean.addAll(o.getData().getData());
        mStrings.clear();
        for (int i = 0; i < o.getData().getData().size(); i++) {
            mStrings.add(o.getData().getData().get(i).getImgurl());
        }
        initBanner();
    }

    private void initBanner() {
        mBanner.setBannerStyle(1);
        // The banner images are the URL strings in mStrings, which GlideImageLoader casts back to
        // String.
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(mStrings);
        //设置动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //自动翻页
        mBanner.isAutoPlay(true);
        //翻页时间
        mBanner.setDelayTime(3500);
        //指示器位置
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(this)
                //必须最后调用的方法，启动轮播图。
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // Unlike the grid's int code, this passes the resource URL as a string under app_newsId.
        bundle.putString("app_newsId", mPictureBean.get(position).getResourceurl());
        bundle.putString("app_message", "");
        bundle.putString("app_object_message", "");
        IntentUtil.getIntentWithDestoryActivity(mContext, WebViewActivity.class, bundle);
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches each image to fill the banner slot without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }
}
