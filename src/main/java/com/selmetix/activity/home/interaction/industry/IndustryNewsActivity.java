/*
 * Shows a tabbed list of IndustryNewsFragment pages, with the tab set chosen by the "block_name"
 * intent extra, plus a price bar with buy and add-to-cart buttons. A MagicIndicator tab strip is
 * bound to the ViewPager. The page index in currentPosition decides which fragment reloads after a
 * page change, a login event, the refresh menu, or a resume with isNeedRef set. A PriceTypeBean
 * event fills the price bar and enables buying. Both buy buttons call
 * ConsultPresenter.addShopping, and isType records which one was pressed so onAddShoppingSuccess
 * can either open order confirmation or show the server message.
 */
package com.selmetix.activity.home.interaction.industry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.consult.ConsultPresenter;
import com.selmetix.activity.consult.ConsultView;
import com.selmetix.activity.consult.list.InfoMationFragment;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.MyViewPagerAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.PriceTypeBean;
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

/**
 * 行业新闻、行业点评
 */
public class IndustryNewsActivity extends BaseActivity<ConsultPresenter> implements ConsultView, ViewPager.OnPageChangeListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ty_key_word)
    EditText mTyKeyWord;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.rlt_keyword)
    RelativeLayout mRltKeyword;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_menu1)
    TextView mTvRightMenu1;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_immediately_buy)
    TextView mTvImmediatelyBuy;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_add_to_cart)
    TextView mTvAddToCart;
    @BindView(R.id.tv_information_price)
    TextView mTvInformationPrice;

    /**
     * Built in initData over the same two lists that back the tabs, so pager pages and tab titles
     * share indexes.
     */
    private MyViewPagerAdapter mPagerAdapter;
    @BindView(R.id.llt_consult_title)
    LinearLayout mLLtConsultTitle;
    /**
     * mFragments and mStringTitle are parallel lists: the fragment at index i is created from the
     * title at index i.
     */
    private List<Fragment> mFragments;
    private List<TitleBean> mStringTitle;
    /**
     * Stays null until a PriceTypeBean arrives; the buy buttons check isCanBuy so this id is set
     * before it is sent.
     */
    private String mModuleId;
    /**
     * isCanBuy turns true only in initPriceTitle. isType is set just before each addShopping call:
     * true for buy now, false for add to cart.
     */
    private Boolean isCanBuy = false, isType = false;
    /**
     * Static so it can be set without a reference to this activity; onResume clears it and reloads
     * the current page once.
     */
    public static Boolean isNeedRef = false;
    /**
     * Index into mFragments, updated in onPageSelected and starting at the first tab.
     */
    public int currentPosition = 0;

    /**
     * Builds a fragment with a null title, unlike initTitle, which passes each TitleBean to
     * IndustryNewsFragment.newInstance.
     */
    public static IndustryNewsFragment newInstance() {
        IndustryNewsFragment nxFragment = new IndustryNewsFragment(null);
        return nxFragment;
    }

    @Override
    protected ConsultPresenter createPresenter() {
        return new ConsultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The title text comes from the same "block_name" extra that initTitle uses to choose the
        // tabs.
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvTitle.setText(getIntent().getStringExtra("block_name"));
        Drawable edit1 = getResources().getDrawable(R.mipmap.f5);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its minimum width and height first.
        edit1.setBounds(0, 0, edit1.getMinimumWidth(), edit1.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, edit1, null);
        // Passing nulls clears any drawable on the second menu item.
        mTvRightMenu1.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity listens for page changes to keep currentPosition in step and reload the
        // selected page.
        mViewPager.setOnPageChangeListener(this);
        // The activity is the click listener for these views, and widgetClick switches on their
        // ids.
        mTvBack.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mTvAddToCart.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvImmediatelyBuy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTitle();
        initMagicIndicator();
        mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initTitle() {
        // Example: a "block_name" equal to app_industry_news gives two tabs tagged "1" and "2";
        // app_review gives "4" and "5". Any other name gives no tabs and an empty pager.
        if (getIntent().getStringExtra("block_name").equals(getString(R.string.app_industry_news))) {
            mStringTitle.add(new TitleBean(getString(R.string.app_news), "1"));
            mStringTitle.add(new TitleBean(getString(R.string.app_analysis), "2"));
        } else if (getIntent().getStringExtra("block_name").equals(getString(R.string.app_review))) {
            mStringTitle.add(new TitleBean(getString(R.string.app_weekly), "4"));
            mStringTitle.add(new TitleBean(getString(R.string.app_monthly), "5"));
        }
        // Creates one fragment per title, keeping both lists the same length.
        for (int i = 0; i < mStringTitle.size(); i++) {
            mFragments.add(IndustryNewsFragment.newInstance(mStringTitle.get(i)));
        }
    }

    /**
     * Runs on the main thread because it updates views. The price bar is hidden when the
     * information price is the string "0" and shown for any other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initPriceTitle(PriceTypeBean bean) {
        mTvPrice.setText(bean.getNewsPrice() + getString(R.string.app_piece) + getString(R.string.app_click_go_buy));
        mTvInformationPrice.setText(bean.getInformationPrice() + getString(R.string.app_year2));
        mModuleId = bean.getModuleId();
        // Enables both buy buttons from the first price event onward; nothing sets this back to
        // false.
        isCanBuy = true;
        if ("0".equals(bean.getInformationPrice())) {
            mLLtConsultTitle.setVisibility(View.GONE);
        } else {
            mLLtConsultTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A LoginBean event reloads only the page currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        ((IndustryNewsFragment) mFragments.get(currentPosition)).initDatas();
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the width for "zh"; for any other language
        // the tab strip keeps each title's own width.
        if (AppUMS.getmLanguage().equals("zh")) commonNavigator.setAdjustMode(true);
        else commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs until the title list exists.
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
                        // Tapping a title moves the pager, which in turn fires onPageSelected and
                        // reloads that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                // A line height of 0 dp leaves the indicator line invisible, so only the title
                // color marks the selected tab.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binds the tab strip to the pager so swipes and tab taps stay in sync.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_menu:
                ((IndustryNewsFragment) mFragments.get(currentPosition)).initDatas();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_add_to_cart:
                // Ignored until a price event has set mModuleId. Setting isType to false makes the
                // success callback show a toast instead of opening an order.
                if (isCanBuy) {
                    isType = false;
                    // The table name "12" is sent as given.
                    mPresenter.addShopping(mModuleId, "12");
                }
                break;
            case R.id.tv_immediately_buy:
                // Setting isType to true makes a successful add go straight to
                // ConfirmOrderActivity.
                if (isCanBuy) {
                    isType = true;
                    mPresenter.addShopping(mModuleId, "12");
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the index before reloading, so later refreshes target this page; each selection
        // triggers a fresh load.
        currentPosition = position;
        ((IndustryNewsFragment) mFragments.get(position)).initDatas();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRef) {
            // The flag is cleared before the reload, so one request to refresh leads to one
            // reload.
            isNeedRef = false;
            ((IndustryNewsFragment) mFragments.get(currentPosition)).initDatas();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate pairs with unregistering in onDestroy, so events stop reaching
        // the activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAddShoppingSuccess(BaseModel<Object> model) {
        // isType holds the value set by whichever button made the last call: true opens order
        // confirmation, false shows the server's message.
        if (isType) {
            IntentUtil.getIntent(this, ConfirmOrderActivity.class, null);
        } else {
            showToast(model.getErrmsg());
        }
    }
}
