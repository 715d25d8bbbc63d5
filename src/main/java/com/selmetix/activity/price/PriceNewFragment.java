/*
 * Shows a five-tab price screen in which each tab is a PriceListFragment page in a ViewPager, with
 * a MagicIndicator tab strip kept in step with the pager. initData builds the title list and the
 * page list first, because both the tab navigator and the pager adapter read those lists. The
 * pager listener records the selected page in priceCurrentPosition. That index then decides which
 * page reloads when a page is selected, when a LoginBean event arrives, or on resume while the
 * static isNeedRef flag is set.
 */
package com.selmetix.activity.price;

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
import com.selmetix.activity.price.list.PriceListFragment;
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

public class PriceNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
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
    @BindView(R.id.price_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.price_viewPager)
    ViewPager mViewPager;
    /**
     * Shared by every instance. When it is true, the next onResume reloads the page being shown
     * and resets the flag, so each setting causes one reload.
     */
    public static Boolean isNeedRef = false;//是否需要在resume刷新
    private List<TitleBean> mStringTitle;
    private List<Fragment> mFragments;
    private MyPriceViewPagerAdapter mPriceViewPagerAdapter;
    /**
     * Index into mFragments for the page shown. It starts at 0 to match the pager's first page and
     * is changed only in onPageSelected.
     */
    public int priceCurrentPosition = 0;//显示的页面

    public static PriceNewFragment newInstance() {
        PriceNewFragment priceNewFragment = new PriceNewFragment();
        return priceNewFragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_new;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_price));
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvBack.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Routes page selection to onPageSelected below, which keeps priceCurrentPosition current.
        mViewPager.setOnPageChangeListener(this);
        // The right-hand title view uses this fragment as its click listener, and widgetClick
        // handles that view's id.
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // initTitle must fill mStringTitle and mFragments before the navigator and the adapter are
        // built, because both take their counts and items from these lists.
        initTitle();
        initMagicIndicator();
        // The pages are attached through this fragment's child fragment manager.
        mPriceViewPagerAdapter = new MyPriceViewPagerAdapter(getChildFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mPriceViewPagerAdapter);
    }

    private void initTitle() {
        // Each TitleBean pairs a display string with a key. One page is created per title in the
        // same order, so tab i always matches page i (for example, tab 3 "coke" opens page 3).
        mStringTitle.add(new TitleBean(getString(R.string.app_price), "index"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_thermal), "thermal"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_coking_coke), "cokingCoal"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_coke), "coke"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_logistics), "logistics"));
        for (int i = 0; i < mStringTitle.size(); i++) {
            mFragments.add(PriceListFragment.newInstance(mStringTitle.get(i)));
        }
    }

    /**
     * Runs on the main thread when a LoginBean is posted and reloads only the page at
     * priceCurrentPosition, not all five.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        ((PriceListFragment) mFragments.get(priceCurrentPosition)).initDatas();
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //如果是中文状态改状态
        if(AppUMS.getmLanguage().equals("zh")) {
            commonNavigator.setAdjustMode(true);
        }else{
            commonNavigator.setAdjustMode(false);
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check returns a count of 0 if the navigator asks before the title list
                // exists.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mStringTitle.get(index).getTitle());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorMain));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so the underline
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the reload so that a later LoginBean event or isNeedRef resume reloads
        // this same page.
        priceCurrentPosition = position;
        ((PriceListFragment) mFragments.get(position)).initDatas();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the LoginBean subscription lasts from
        // creation to destruction of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes unregister run only when this fragment is actually
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read and reset together, so a single setting of the flag gives exactly one reload of the
        // current page.
        if (isNeedRef) {
            isNeedRef = false;
            ((PriceListFragment) mFragments.get(priceCurrentPosition)).initDatas();
        }
    }

}
