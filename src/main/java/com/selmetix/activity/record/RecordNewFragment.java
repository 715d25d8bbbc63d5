/*
 * Hosts four record list pages in a ViewPager under a MagicIndicator tab bar, with a toolbar
 * button that opens ClassifyActivity. initData fills two index-aligned lists: the titles, and one
 * RecordListFragment per title. Both the tab navigator and the pager adapter read these lists.
 * recordCurrentPosition tracks the selected page, and each reload path calls initDatas on that
 * page's fragment only. The reload paths are page selection, a LoginBean event, and onResume while
 * the static isNeedRef flag is set. The fragment stays registered with EventBus from onCreate to
 * onDestroy.
 */
package com.selmetix.activity.record;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.record.list.RecordListFragment;
import com.selmetix.adapter.MyPriceViewPagerAdapter;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.TitleBean;
import com.selmetix.event.LoginBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Static and public, so it can be set without a reference to this fragment; when it is true,
     * the next onResume clears it and reloads the current page once.
     */
    public static Boolean isNeedRef = false;

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;

    @BindView(R.id.record_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.record_viewPager)
    ViewPager mViewPager;

    private MyPriceViewPagerAdapter mPriceViewPagerAdapter;
    private List<TitleBean> mStringTitle;
    private List<Fragment> mFragments;
    /**
     * Index of the selected page, kept in step by onPageSelected; it starts at 0 to match the
     * pager's first page, and the reload paths use it as an index into mFragments.
     */
    public int recordCurrentPosition = 0;

    /**
     * Creates the fragment without arguments; setup happens in the overridden init hooks.
     */
    public static RecordNewFragment newInstance() {
        RecordNewFragment priceNewFragment = new RecordNewFragment();
        return priceNewFragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen only hosts child pages and makes no requests
        // of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_new;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_record));
        mRltBase.setBackgroundResource(R.mipmap.hong);
        // Clearing all four compound drawables removes any icon from the back view.
        mTvBack.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The fragment listens to its own pager, so page changes update recordCurrentPosition and
        // reload the newly shown list; mTvRight gets this fragment as its click listener, and its
        // id is handled in widgetClick.
        mViewPager.setOnPageChangeListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both lists must exist before initTitle fills them and before the navigator and the
        // adapter read them.
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTitle();
        initMagicIndicator();
        // The adapter is built on this fragment's child fragment manager and holds the same two lists, so
        // titles and pages stay paired by index.
        mPriceViewPagerAdapter = new MyPriceViewPagerAdapter(getChildFragmentManager(),
                mFragments, mStringTitle);
        mViewPager.setAdapter(mPriceViewPagerAdapter);
    }

    /**
     * Each TitleBean pairs a display string with a category key, and exactly one
     * RecordListFragment is made per title, so mFragments.get(i) is the page for
     * mStringTitle.get(i); the casts elsewhere rely on every page being a RecordListFragment.
     */
    private void initTitle() {
        mStringTitle.add(new TitleBean(getString(R.string.app_record), "data"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_thermal), "steam_coal"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_coking_coke), "coking_coal"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_coke), "coke"));
        for (int i = 0; i < mStringTitle.size(); i++) {
            mFragments.add(RecordListFragment.newInstance(mStringTitle.get(i)));
        }
    }

    /**
     * Runs on the main thread when a LoginBean is posted and reloads only the page at
     * recordCurrentPosition; other pages reload when they are next selected, because
     * onPageSelected reloads on each selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        ((RecordListFragment)mFragments.get(recordCurrentPosition)).initDatas();
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode is on only when the app language is "zh", so the four tabs share the bar's
        // width; for other languages it stays off.
        if (AppUMS.getmLanguage().equals("zh")){
            commonNavigator.setAdjustMode(true);
        }else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, so the navigator reports zero tabs instead of
                // throwing.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls, giving black text for unselected tabs and colorMain for the
                // selected one.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mStringTitle.get(index).getTitle());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorMain));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it; tapping a tab moves the
                        // pager, which fires onPageSelected and reloads that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                // dip2px converts 1 dp to pixels for the screen density, for example 3 px at
                // density 3.0.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager move the indicator; tab clicks drive the pager the
        // other way through setCurrentItem.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Opens ClassifyActivity with no extras; any other clicked id is ignored.
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so LoginBean events reach
        // this fragment for its whole lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read and cleared before the reload, so one request causes one reload even if
        // onResume runs again.
        if (isNeedRef){
            isNeedRef = false;
            ((RecordListFragment) mFragments.get(recordCurrentPosition)).initDatas();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored first, so later login events and resumes target this page, and
        // then the page is reloaded.
        recordCurrentPosition = position;
        ((RecordListFragment) mFragments.get(position)).initDatas();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
