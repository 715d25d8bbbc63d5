/*
 * Shows the market-discussion list screen as three swipeable tabs, for new, hot and by-category
 * discussions, with a title strip above a ViewPager. initData fills the parallel title and
 * fragment lists, hands both to the pager adapter, and only then builds the indicator, because the
 * indicator's adapter reads the same title list and is bound to the already-adapted pager. Toolbar
 * taps go through widgetClick. They finish the screen or open the category, compose or search
 * screens, and compose is reached only when AppUMS.initInvalid returns false. The screen has no
 * presenter of its own; each tab fragment gets the TitleBean at its own index.
 */
package com.selmetix.activity.home.interaction.market;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.market.all.ClassifyFragment;
import com.selmetix.activity.home.interaction.market.hot.HotMarketDiscussionFragment;
import com.selmetix.activity.home.interaction.market.newMarket.NewMarketDiscussionFragment;
import com.selmetix.activity.home.interaction.market.search.SearchMarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.send.SendMarketDiscussionActivity;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MarketDiscussionActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right_menu1)
    TextView mTvRightMenu1;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Pages shown by the pager; position i must match title i in mStringTitle, since both lists
     * feed one adapter and the indicator.
     */
    private List<Fragment> mFragments;
    /**
     * Tab titles, also read by the indicator adapter for its count and labels.
     */
    private List<TitleBean> mStringTitle;
    private MyViewPagerAdapter mPagerAdapter;

    public static Boolean aBoolean = false;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_discussion;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_market_list));

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its intrinsic minimum size before it is attached at the end of the text.
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);


        // The search icon is also drawn at the right end of its text view, sized with the edit
        // icon's minimum width and height.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.sousuo);
        drawable1.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvRightMenu1.setCompoundDrawables(null, null, drawable1, null);

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Every listener is this activity, so all four taps end up in widgetClick and are told
        // apart by view id.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mTvRightMenu1.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Both lists must be filled before the adapter is built, because the adapter receives
        // these list instances at construction.
        initTitle();
        mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
        // Built after setAdapter because ViewPagerHelper.bind at its end ties the indicator to
        // this pager.
        initMagicIndicator();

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
            case R.id.tv_right_menu:
                // Opens the compose screen only when AppUMS.initInvalid returns false for this
                // context; otherwise the tap does nothing here.
                if (!AppUMS.initInvalid(this)) {
                    IntentUtil.getIntent(this, SendMarketDiscussionActivity.class, null);
                }
                break;
            case R.id.tv_right_menu1:
                IntentUtil.getIntent(this, SearchMarketDiscussionActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's content view.
        ButterKnife.bind(this);
    }

    private void initTitle() {
        // Index 0 is the new tab, 1 the hot tab and 2 the category tab, and the three fragments
        // below take these same indexes; the second TitleBean argument is handed on to each
        // fragment unchanged.
        mStringTitle.add(new TitleBean(getString(R.string.app_new_market_discussion), ""));
        mStringTitle.add(new TitleBean(getString(R.string.app_hot_market_discussion), "news"));
        mStringTitle.add(new TitleBean(getString(R.string.app_classify_market_discussion), "daily"));
        mFragments.add(NewMarketDiscussionFragment.newInstance(mStringTitle.get(0)));
        mFragments.add(HotMarketDiscussionFragment.newInstance(mStringTitle.get(1)));
        mFragments.add(ClassifyFragment.newInstance(mStringTitle.get(2)));
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guarded against null, so the strip shows no titles if it is drawn before
                // initTitle has run.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends from black to the selected color as the pager
                // scrolls toward or away from its page.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mStringTitle.get(index).getTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAgreement));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to the same index, which is why title
                        // and fragment order must stay aligned.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorAgreement));
                // A 1dp line in the selected-title color slides under the current tab.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Dividers go only between titles, giving two splitters for three tabs, each inset 10dp at
        // top and bottom.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 10));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Forwards the pager's scroll and page-change events to the indicator, so swiping moves
        // the line and title colors along.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

}
