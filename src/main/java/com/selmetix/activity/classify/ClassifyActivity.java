/*
 * Hosts a two-page classification screen: a pager holds a menu fragment and a my-menu fragment,
 * with a tab strip above it whose titles come from the same title list. initData fills the title
 * and fragment lists before the tab strip and pager adapter read them, so title i labels fragment
 * i. The right-hand toolbar button is shown only on the second page, where it flips a delete mode
 * that is pushed into MyMenuFragment; selecting the first page leaves that mode. initGrayBg lets
 * callers show or hide a gray mask view.
 */
package com.selmetix.activity.classify;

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
import com.selmetix.activity.classify.menu.MenuFragment;
import com.selmetix.activity.classify.mymenu.MyMenuFragment;
import com.selmetix.activity.mine.authentication.EntCertificationActivity;
import com.selmetix.adapter.ViewPagerAdapter;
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

/**
 * 首页分类目录
 */
public class ClassifyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Static, so one value is shared by every instance; initData sets it back to true each time it
     * runs.
     */
    public static Boolean isFirst = true;

    /**
     * Delete-mode flag for the second page: tv_right clicks flip it and selecting page 0 clears
     * it.
     */
    public Boolean isShowSuccess = false;

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.view_pop_bg)
    View mViewPopBg;

    /**
     * Tab titles in page order; both the navigator adapter and ViewPagerAdapter read this list, so
     * its entries must stay aligned with mFragments.
     */
    private List<TitleBean> mStringTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Index 0 is cast to MenuFragment and index 1 to MyMenuFragment in this class, so the order
     * set in initTitle must not change.
     */
    private List<Fragment> mFragments;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // Supplies no presenter for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvTitle.setText(getString(R.string.app_classification));

        // Hidden at start because the pager opens on page 0; onPageSelected shows it again on page
        // 1.
        mTvRight.setVisibility(View.GONE);
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        // setCompoundDrawables draws with the bounds already on the drawable, so the icon is sized
        // to its minimum width and height before it is attached.
        Drawable lei = getResources().getDrawable(R.mipmap.delete);
        //调用setBounds设置控件大小
        lei.setBounds(0, 0, lei.getMinimumWidth(), lei.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, lei, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Page events come back to this activity; only onPageSelected does any work.
        mViewPager.setOnPageChangeListener(this);
        mTvRight.setOnClickListener(this);
        mTvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        isFirst = true;

        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The lists are filled before the navigator and adapter are built, so both see two entries
        // from the start.
        initTitle();
        initMagicIndicator();
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mViewPagerAdapter);

    }

    /**
     * Titles carry ids "0" and "1", and each fragment is created with the title at its own index.
     */
    private void initTitle() {
        mStringTitle.add(new TitleBean(getString(R.string.app_menu), "0"));
        mStringTitle.add(new TitleBean(getString(R.string.app_my_menu), "1"));

        mFragments.add(MenuFragment.newInstance(mStringTitle.get(0)));
        mFragments.add(MyMenuFragment.newInstance(mStringTitle.get(1)));

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_menu:
                IntentUtil.getIntent(this, EntCertificationActivity.class, null);
                break;
            // Ignored when AppUMS.initInvalid returns true. Otherwise the flag flips: entering
            // delete mode shows the finish text with no icon, leaving it restores the delete icon
            // with empty text; either way MyMenuFragment then receives the new flag.
            case R.id.tv_right:
                if (!AppUMS.initInvalid(this)) {
                    if (isShowSuccess) {
                        isShowSuccess = false;
                        mTvRight.setText("");
                        Drawable lei = getResources().getDrawable(R.mipmap.delete);
                        //调用setBounds设置控件大小
                        lei.setBounds(0, 0, lei.getMinimumWidth(), lei.getMinimumHeight());
                        mTvRight.setCompoundDrawables(null, null, lei, null);
                    } else {
                        isShowSuccess = true;
                        mTvRight.setText(getString(R.string.app_finish));
                        Drawable lei = getResources().getDrawable(R.mipmap.delete);
                        //调用setBounds设置控件大小
                        lei.setBounds(0, 0, lei.getMinimumWidth(), lei.getMinimumHeight());
                        mTvRight.setCompoundDrawables(null, null, null, null);
                    }
                    ((MyMenuFragment) mFragments.get(1)).initDelete(isShowSuccess);
                }
                break;
        }
    }


    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 if the navigator asks for a count before initData has created the
                // list.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mStringTitle.get(index).getTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorMain));
                // The captured index makes tapping a title jump the pager to that page, e.g.
                // tapping title 1 selects MyMenuFragment.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                // Line height of 1 dip, converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws the splitter only between titles, so two tabs get a single divider, inset by 10dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 10));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Keeps the indicator and title colours in step with pager scrolling and selection.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Page 0 reloads MenuFragment, hides the button and leaves delete mode; page 1 reloads
        // MyMenuFragment with the current flag and an empty string. E.g. entering delete mode on
        // page 1, swiping to page 0 and back resets the flag, so MyMenuFragment reloads with
        // false.
        if (position == 0) {
            ((MenuFragment) mFragments.get(position)).initDatas();
            mTvRight.setVisibility(View.GONE);
            isShowSuccess = false;
            mTvRight.setText("");
            Drawable lei = getResources().getDrawable(R.mipmap.delete);
            //调用setBounds设置控件大小
            lei.setBounds(0, 0, lei.getMinimumWidth(), lei.getMinimumHeight());
            mTvRight.setCompoundDrawables(null, null, lei, null);
        } else if (position == 1) {
            ((MyMenuFragment) mFragments.get(position)).initDatas(isShowSuccess, "");
            mTvRight.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields from this activity's window once super.onCreate has returned.
        ButterKnife.bind(this);
    }


    /**
     * 显示或隐藏灰色背景遮罩
     */
    public void initGrayBg(Boolean aBoolean) {
        // aBoolean must not be null, since it is unboxed here; true shows the mask and false
        // removes it from layout.
        if (aBoolean) {
            mViewPopBg.setVisibility(View.VISIBLE);
        } else {
            mViewPopBg.setVisibility(View.GONE);
        }
    }
}
