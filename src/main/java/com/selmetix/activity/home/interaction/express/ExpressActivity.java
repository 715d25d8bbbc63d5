/*
 * Shows a four-tab news screen: a ViewPager of four fragments with a MagicIndicator tab strip
 * bound to it, plus a toolbar with back, classify and edit buttons. initToolbar calls initView,
 * which looks up every view and then runs initData to build the parallel title and fragment lists,
 * the pager adapter and the indicator. initListeners dereferences the views that initView assigns,
 * so it needs initToolbar to have run first. The edit button is kept in a static field, so the
 * static isVisible can show or hide it from outside the activity. onDestroy releases that field
 * only when it still points at this activity's own view.
 */
package com.selmetix.activity.home.interaction.express;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.express.all.AllPlateFragment;
import com.selmetix.activity.home.interaction.express.hot.HotTopicFragment;
import com.selmetix.activity.home.interaction.express.newExpress.NewExpressFragment;
import com.selmetix.activity.home.interaction.express.send.SendExpress2Activity;
import com.selmetix.activity.home.interaction.express.vip.VipExpressFragment;
import com.selmetix.adapter.MyViewPagerAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.TitleBean;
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

/**
 * description: 快讯
 */
public class ExpressActivity extends BaseActivity {

    /**
     * Static so that the static isVisible can reach it; it holds the view of the last
     * ExpressActivity whose initToolbar ran, until that activity is destroyed.
     */
    private TextView mTvBack;
    private TextView mTvTitle;
    private static TextView mTvRightMenu;
    private TextView mTvRight;
    private RelativeLayout mRltBase;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private List<TitleBean> mStringTitle;
    private MyViewPagerAdapter mPagerAdapter;
    private List<Fragment> mFragments;
    private LinearLayout mLltActivity;
    public static Boolean aBoolean = false;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen sends no requests of its own; the tabs are
        // fragments built in initTitle.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The reference check matters when two instances overlap: destroying an older activity
        // must not clear the view that a newer instance stored in the shared static field.
        if (mTvRightMenu != null && mTvRightMenu == findViewById(R.id.tv_right_menu)) {
            mTvRightMenu = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // This must come first, because every line below dereferences fields that only initView
        // assigns.
        initView();
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_express_list));
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds are set
        // here to the image's minimum size; otherwise the icon would have no size.
        Drawable e = getResources().getDrawable(R.mipmap.edit);
        e.setBounds(0, 0, e.getMinimumWidth(), e.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, e, null);
        // The edit button starts hidden and appears only after isVisible(true) is called.
        mTvRightMenu.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                // The send screen opens only when AppUMS.initInvalid returns false; otherwise the
                // tap does nothing more here.
                if (!AppUMS.initInvalid(this)){
                    IntentUtil.getIntent(this, SendExpress2Activity.class, null);
                }
                break;
        }
    }

    private void initView() {
        mTvBack = findViewById(R.id.tv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRightMenu = findViewById(R.id.tv_right_menu);
        mTvRight = findViewById(R.id.tv_right);
        mRltBase = findViewById(R.id.rlt_base);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.viewPager);
        mLltActivity = findViewById(R.id.llt_activity);
        // initData reads mViewPager and mMagicIndicator, so it is called only after the lookups
        // above have filled them.
        initData();
    }

    @Override
    protected void initData() {
        // Both lists are created fresh on each call, so the adapter and the indicator always start
        // from exactly the four entries that initTitle adds.
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTitle();
        // The adapter gets both lists, so page i shows fragment i under title i; the two lists
        // must stay the same length and in the same order.
        mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
        initMagicIndicator();
    }

    /**
     * Index i of mStringTitle is passed to the fragment at index i. For example, index 2 pairs the
     * VIP title, tagged "vip", with VipExpressFragment. The tags are "", "news", "vip" and
     * "daily".
     */
    private void initTitle() {
        mStringTitle.add(new TitleBean(getString(R.string.app_new_express), ""));
        mStringTitle.add(new TitleBean(getString(R.string.app_hot_topic), "news"));
        mStringTitle.add(new TitleBean(getString(R.string.app_vip_express), "vip"));
        mStringTitle.add(new TitleBean(getString(R.string.app_all_plate), "daily"));
        mFragments.add(NewExpressFragment.newInstance(mStringTitle.get(0)));
        mFragments.add(HotTopicFragment.newInstance(mStringTitle.get(1)));
        mFragments.add(VipExpressFragment.newInstance(mStringTitle.get(2)));
        mFragments.add(AllPlateFragment.newInstance(mStringTitle.get(3)));
    }

    private void initMagicIndicator() {
        // MagicIndicator
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the four titles split the strip's width instead of sitting in a scrolling
        // row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard returns 0 tabs if this is asked before initData; otherwise it
                // returns 4, matching the fragment count.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mStringTitle.get(index).getTitle());
                colorTransitionPagerTitleView.setTextSize(16);
                //普通状态字体颜色
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                //选中字体颜色
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAgreement));
                //点击事件
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //横线的颜色
                indicator.setColors(getResources().getColor(R.color.colorAgreement));
                //横线的高
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, not at either end, and are inset 10dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 10));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding passes the pager's scroll and page-change events to the indicator, so swipes
        // move the underline and highlight. Together with the title click listeners, this keeps
        // the pager and the tabs in step both ways.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Does nothing unless a live ExpressActivity has run initToolbar, since mTvRightMenu is null
     * otherwise.
     */
    public static void isVisible(boolean b){
        if (mTvRightMenu == null) {
            return;
        }
        // true shows the edit button; false uses GONE, so the button also stops taking up space in
        // the toolbar.
        if (b) {
            mTvRightMenu.setVisibility(View.VISIBLE);
        }else {
            mTvRightMenu.setVisibility(View.GONE);
        }
    }
}
