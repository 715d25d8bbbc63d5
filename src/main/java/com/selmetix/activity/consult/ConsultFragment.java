/*
 * Shows an information screen of seven InfoMationFragment pages in a ViewPager, with a
 * MagicIndicator tab strip kept in sync and a price bar offering add-to-cart and buy-now. EventBus
 * delivers a PriceTypeBean, which fills the bar and enables buying, and a LoginBean, which reloads
 * the current page. currentPosition is shared by page selection, the refresh button, the login
 * event and onResume, so every reload targets the visible tab. Both purchase buttons send the same
 * addShopping request. The isType flag set just before it decides whether success opens order
 * confirmation or only shows a toast.
 */
package com.selmetix.activity.consult;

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
import com.selmetix.activity.consult.list.InfoMationFragment;
import com.selmetix.activity.home.search.SearchHomeActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.adapter.MyViewPagerAdapter;
import com.selmetix.base.BaseFragment;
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

public class ConsultFragment extends BaseFragment<ConsultPresenter> implements ViewPager.OnPageChangeListener, ConsultView {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Titles and fragments are parallel lists: index i of each is the same tab, and the adapter
     * and the tab strip read both by index.
     */
    private List<TitleBean> mStringTitle;
    private List<Fragment> mFragments;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.rlt_keyword)
    RelativeLayout mRltKeyword;
    @BindView(R.id.tv_add_to_cart)
    TextView mTvAddToCart;
    @BindView(R.id.tv_information_price)
    TextView mTvInformationPrice;
    @BindView(R.id.tv_immediately_buy)
    TextView mTvImmediatelyBuy;
    @BindView(R.id.ty_key_word)
    EditText mTyKeyWord;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right_menu1)
    TextView mTvRightMenu1;
    @BindView(R.id.llt_consult_title)
    LinearLayout mLLtConsultTitle;
    /**
     * Public and static, so it outlives this instance. When it is true on resume, the current tab
     * reloads and the flag is reset.
     */
    public static Boolean isNeedRef = false;

    public static ConsultFragment newInstance() {
        ConsultFragment nxFragment = new ConsultFragment();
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
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mTvTitle.setText(getString(R.string.app_consult));
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvBack.setText("");
        Drawable edit = getResources().getDrawable(R.mipmap.sousuo);
        edit.setBounds(0, 0, edit.getMinimumWidth(), edit.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, edit, null);
        Drawable edit1 = getResources().getDrawable(R.mipmap.f5);
        edit1.setBounds(0, 0, edit1.getMinimumWidth(), edit1.getMinimumHeight());
        mTvRightMenu1.setCompoundDrawables(null, null, edit1, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mViewPager.setOnPageChangeListener(this);
        mRltKeyword.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
        mTvRightMenu1.setOnClickListener(this);
        mTvAddToCart.setOnClickListener(this);
        mTyKeyWord.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvImmediatelyBuy.setOnClickListener(this);
        // Stops the search field from taking focus on touch, so a tap reaches widgetClick and
        // opens search instead of raising the keyboard.
        mTyKeyWord.setFocusableInTouchMode(false);
    }

    /**
     * Order matters: both lists must exist and be filled by initTitle before the tab strip counts
     * them and the adapter is built over them.
     */
    @Override
    protected void initData() {
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTitle();
        initMagicIndicator();
        // The adapter uses the activity's fragment manager, not this fragment's child manager.
        mPagerAdapter = new MyViewPagerAdapter(getActivity().getSupportFragmentManager(),
                mFragments, mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
    }

    //初始化标题
    private void initTitle() {
        mStringTitle.add(new TitleBean(getString(R.string.app_consult), ""));
        mStringTitle.add(new TitleBean(getString(R.string.app_news), "news"));
        mStringTitle.add(new TitleBean(getString(R.string.app_analysis), "analysis"));
        mStringTitle.add(new TitleBean(getString(R.string.app_daily), "daily"));
        mStringTitle.add(new TitleBean(getString(R.string.app_weekly), "weekly"));
        mStringTitle.add(new TitleBean(getString(R.string.app_monthly), "monthly"));
        mStringTitle.add(new TitleBean(getString(R.string.app_notice), "notice"));
        // Builds one page per title, in the same order, and each page gets its own TitleBean.
        for (int i = 0; i < mStringTitle.size(); i++) {
            mFragments.add(InfoMationFragment.newInstance(mStringTitle.get(i)));
        }
    }

    /**
     * Runs on the main thread per the subscription, so it can touch views. For example, a news
     * price of 5 shows 5 followed by the piece and go-buy strings. It stores the module id for
     * purchases and sets isCanBuy, which widgetClick requires before either purchase button acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initPriceTitle(PriceTypeBean bean) {
        mTvPrice.setText(bean.getNewsPrice() + getString(R.string.app_piece) + getString(R.string.app_click_go_buy));
        mTvInformationPrice.setText(bean.getInformationPrice() + getString(R.string.app_year2));
        mModuleId = bean.getModuleId();
        isCanBuy = true;
        // An information price of "0" hides the subscription bar.
        if ("0".equals(bean.getInformationPrice())) {
            mLLtConsultTitle.setVisibility(View.GONE);
        } else {
            mLLtConsultTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a login event, reloads only the page currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDatas(LoginBean loginBean) {
        ((InfoMationFragment) mFragments.get(currentPosition)).initDatas();
    }

    /**
     * Index of the visible page, updated in onPageSelected; it starts at 0 to match the pager's
     * first page.
     */
    public int currentPosition = 0;
    /**
     * Set only by the price event and sent with addShopping.
     */
    private String mModuleId;
    /**
     * False until a price event arrives, so purchase taps before then do nothing.
     */
    private Boolean isCanBuy = false;

    /**
     * Builds the tab strip from mStringTitle and binds it to mViewPager, so scrolling and
     * selection stay in step both ways.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the width for "zh"; other languages keep
        // natural widths and the strip can scroll.
        if (AppUMS.getmLanguage().equals("zh")) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guarded against null, so a count taken before initData gives zero tabs.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mStringTitle.get(index).getTitle());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorMain));
                // Tapping a title moves the pager, which then updates the strip through the
                // binding.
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
                // A zero-height line hides the indicator, so selection shows only through the
                // title color.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The keyword row, the search icon and the keyword field all open search.
            case R.id.rlt_keyword://点击搜索
            case R.id.tv_right_menu://点击搜索
                IntentUtil.getIntent(getActivity(), SearchHomeActivity.class, null);
                break;
            // isType is set before the request because the response reads it to choose between
            // confirming an order and showing a toast. "12" goes as the months argument.
            case R.id.tv_add_to_cart://加入购物车
                if (isCanBuy) {
                    isType = false;
                    mPresenter.addShopping(mModuleId, "12");
                }
                break;
            case R.id.tv_immediately_buy://立即购买
                if (isCanBuy) {
                    isType = true;
                    mPresenter.addShopping(mModuleId, "12");
                }
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(getActivity(), ClassifyActivity.class, null);
                break;
            // The refresh icon reloads only the visible page.
            case R.id.tv_right_menu1:
                ((InfoMationFragment) mFragments.get(currentPosition)).initDatas();
                break;
            case R.id.ty_key_word:
                IntentUtil.getIntent(getActivity(), SearchHomeActivity.class, null);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reloads the page on every selection, not only on the first visit.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        ((InfoMationFragment) mFragments.get(position)).initDatas();
    }

    /**
     * isNeedRef is cleared before reloading, so one refresh request causes a single reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRef) {
            isNeedRef = false;
            ((InfoMationFragment) mFragments.get(currentPosition)).initDatas();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Registers with EventBus so the two subscribers receive events. onDestroy unregisters so
     * nothing is delivered to a destroyed fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //标记  是要购买  还是  加入购物车
    private Boolean isType = false;

    /**
     * Buy-now opens ConfirmOrderActivity with no extras; add-to-cart shows the response message. A
     * second tap before the reply changes isType, and the reply reads the latest value.
     */
    @Override
    public void onAddShoppingSuccess(BaseModel<Object> o) {
        if (isType) {
            IntentUtil.getIntent(getActivity(), ConfirmOrderActivity.class, null);
        } else {
            showToast(o.getErrmsg());
        }
    }
}
