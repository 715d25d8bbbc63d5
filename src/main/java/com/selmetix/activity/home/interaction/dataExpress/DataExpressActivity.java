/*
 * Hosts a four-tab pager of data express lists under a title taken from the block_name extra, with
 * a top indicator strip kept in step with the pager. initToolbar binds the views through initView,
 * which builds the title and fragment lists in matching order, attaches them to the pager adapter
 * and then sets up the indicator. The right-menu view is held in a static field so that the static
 * isVisible can show or hide it from outside while an instance is live, and onDestroy releases it.
 * A static helper also picks an item's coal type id by table name.
 */
package com.selmetix.activity.home.interaction.dataExpress;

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
import com.selmetix.activity.home.interaction.dataExpress.all.AllPlateFragment;
import com.selmetix.activity.home.interaction.dataExpress.hot.HotTopicFragment;
import com.selmetix.activity.home.interaction.dataExpress.newExpress.NewExpressFragment;
import com.selmetix.activity.home.interaction.dataExpress.send.SendDataExpress2Activity;
import com.selmetix.activity.home.interaction.dataExpress.vip.VipExpressFragment;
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

/**
 * 描述：数据快递二级页面
 */
public class DataExpressActivity extends BaseActivity {

    private TextView mTvBack, mTvTitle, mTvRight;
    /**
     * Static so that isVisible can reach it without an instance; it points at the view of
     * whichever instance last ran initView.
     */
    private static TextView mTvRightMenu;
    private RelativeLayout mRltBase;
    private List<TitleBean> mStringTitle;
    private List<Fragment> mFragments;
    private MyViewPagerAdapter mPagerAdapter;
    public static Boolean aBoolean = false;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still belongs to this instance's view, so
        // destroying an older instance does not detach the menu of a newer one that has since run
        // initView.
        if (mTvRightMenu != null && mTvRightMenu == findViewById(R.id.tv_right_menu)) {
            mTvRightMenu = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_express;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Views must be bound first, because every line below uses fields that initView fills.
        initView();
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getIntent().getStringExtra("block_name"));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size before it is attached on the right side.
        Drawable myDrawable = getResources().getDrawable(R.mipmap.edit);
        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, myDrawable, null);
        // Hidden by default; it becomes visible only after isVisible(true) is called.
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
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                // Opens the send screen only when AppUMS.initInvalid returns false, and passes
                // this screen's table_name and block_name extras on unchanged.
                if (!AppUMS.initInvalid(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("table_name", getIntent().getStringExtra("table_name"));
                    bundle.putString("block_name", getIntent().getStringExtra("block_name"));
                    IntentUtil.getIntent(this, SendDataExpress2Activity.class, bundle);
                }
                break;
        }
    }
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private LinearLayout mLltActivity;
    private void initView() {
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRightMenu = (TextView) findViewById(R.id.tv_right_menu);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mRltBase = (RelativeLayout) findViewById(R.id.rlt_base);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mLltActivity = (LinearLayout) findViewById(R.id.llt_activity);

        // Building the pager here means it is ready as soon as initToolbar has run, with all views
        // already bound.
        initData();
    }
    @Override
    protected void initData() {
        // New lists on each call, so titles and fragments are rebuilt instead of being appended to
        // earlier ones.
        mStringTitle = new ArrayList<>();
        mFragments= new ArrayList<>();
        initTitle();
        // The adapter and the indicator both read the same title list, so position n in the pager
        // shows fragment n with title n.
        mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager() , mFragments , mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
        initMagicIndicator();
    }

    private void initTitle() {
        // Titles and fragments are added in the same order, so fragment i gets title i, whose
        // second value is "", "news", "vip" or "daily" for the four tabs in turn.
        mStringTitle.add(new TitleBean(getString(R.string.app_new_express) ,""));
        mStringTitle.add(new TitleBean(getString(R.string.app_hot_topic) ,"news"));
        mStringTitle.add(new TitleBean(getString(R.string.app_vip_express) ,"vip"));
        mStringTitle.add(new TitleBean(getString(R.string.app_all_plate) ,"daily"));
        mFragments.add(NewExpressFragment.newInstance(mStringTitle.get(0)));
        mFragments.add(HotTopicFragment.newInstance(mStringTitle.get(1)));
        mFragments.add(VipExpressFragment.newInstance(mStringTitle.get(2)));
        mFragments.add(AllPlateFragment.newInstance(mStringTitle.get(3)));
    }

    private void initMagicIndicator() {

        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs if the title list was never created, so the navigator renders
                // an empty strip instead of failing.
                return mStringTitle == null ? 0 : mStringTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between black and the agreement colour as the pager moves, and
                // tapping it jumps the pager to that index; index is final so that the listener
                // can capture it.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mStringTitle.get(index).getTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAgreement));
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
                // A 1dp line in the selected-title colour marks the current tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorAgreement));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles, inset 10dp at top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 10));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding forwards the pager's scroll and page-selection events to the indicator, so
        // swiping moves the line and the highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }

    /**
     * Does nothing while no live instance has run initView, because mTvRightMenu is null then.
     */
    public static void isVisible(boolean isCompany) {
        if (mTvRightMenu == null) {
            return;
        }
        // true shows the menu and false hides it as GONE, so it takes no space.
        if (isCompany) {
            mTvRightMenu.setVisibility(View.VISIBLE);
        } else {
            mTvRightMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 获取ID
     *
     * @param mDataBeans
     * @param position
     * @param table_name
     * @return
     */
    public static String getCoalTypeId(List<NewDataExpressBean.DataBean> mDataBeans,
                                       int position, String table_name) {
        // Any table_name other than the four handled below leaves the result empty; table_name
        // must be non-null because equals is called on it.
        String blockId = "";
        if (table_name.equals("data_express")) {
            // Concatenating with "" turns the id into text; for example, table_name "price_info"
            // returns the price_info coal type id of the item at position.
            blockId = "" + mDataBeans.get(position).getData_express_coal_type_id();

        } else if (table_name.equals("index_daily")) {
            blockId = "" + mDataBeans.get(position).getIndex_daily_coal_type_id();

        } else if (table_name.equals("price_info")) {
            blockId = "" + mDataBeans.get(position).getPrice_info_coal_type_id();

        } else if (table_name.equals("prediction_trend")) {
            blockId = "" + mDataBeans.get(position).getPrediction_trend_coal_type_id();

        }
        return blockId;
    }
}
