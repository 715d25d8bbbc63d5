/*
 * Shows a list of nine titles beside a frame that displays one fragment at a time. Picking the
 * title at position i hides the fragment shown so far and shows mFragments[i], adding it to the
 * frame on first use, then highlights that title through the adapter. The toolbar's back text
 * closes the screen and tv_right opens ClassifyActivity.
 */
package com.selmetix.activity.home.interaction.coalfor.trade;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.consult.ConsultFragment;
import com.selmetix.activity.home.HomeFragment;
import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.price.allData.PriceFragment;
import com.selmetix.activity.record.allData.RecordFragment;
import com.selmetix.adapter.TradeTitleAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class Trade2InfoActivity extends BaseActivity<Trade2InfoPresenter> implements Trade2InfoView, AdapterView.OnItemClickListener {

    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.framLayout)
    FrameLayout mFramLayout;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * A title's position in mTitles is also its position in mFragments, so the two must keep the
     * same length.
     */
    private List<TradeTitle> mTitles;
    /**
     * index is the position asked for and currentTabIndex the one on screen; -1 means no fragment
     * has been shown yet.
     */
    private int index = 0;
    private int currentTabIndex = -1;
    private Fragment[] mFragments;
    private TradeTitleAdapter mTradeTitleAdapter;

    @Override
    protected Trade2InfoPresenter createPresenter() {
        return new Trade2InfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_info2;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_coal_demand));
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        // setCompoundDrawables draws a drawable within its own bounds, so without setBounds the
        // edit icon would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the first title starts selected; ids run from 1 to 9 in list order.
        mTitles = new ArrayList<>();
        mTitles.add(new TradeTitle(1, "CCI指数", true));
        mTitles.add(new TradeTitle(2, "全部", false));
        mTitles.add(new TradeTitle(3, "CCI5500", false));
        mTitles.add(new TradeTitle(4, "报盘", false));
        mTitles.add(new TradeTitle(5, "供需", false));
        mTitles.add(new TradeTitle(6, "综合", false));
        mTitles.add(new TradeTitle(7, "供求", false));
        mTitles.add(new TradeTitle(8, "品种", false));
        mTitles.add(new TradeTitle(9, "筛选", false));

        // Fragments restored by the FragmentManager after recreation are removed, since new
        // instances are added below.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            FragmentTransaction clearTrx = getSupportFragmentManager().beginTransaction();
            for (Fragment f : restored) {
                // Only fragments placed in the frame container are removed; fragments anywhere
                // else are left alone.
                if (f != null && f.getId() == R.id.framLayout) {
                    clearTrx.remove(f);
                }
            }
            clearTrx.commit();
        }

        // Nine entries, one per title, with several fragment types appearing twice.
        mFragments = new Fragment[]{
                HomeFragment.newInstance(),
                ConsultFragment.newInstance(),
                RecordFragment.newInstance(),
                PriceFragment.newInstance(),
                MineFragment.newInstance(),
                HomeFragment.newInstance(),
                ConsultFragment.newInstance(),
                RecordFragment.newInstance(),
                PriceFragment.newInstance()};

        mTradeTitleAdapter = new TradeTitleAdapter(this, mTitles, R.layout.item_trade_title);
        mListView.setAdapter(mTradeTitleAdapter);
        mListView.setOnItemClickListener(this);
        // With index 0 and currentTabIndex -1, this first call highlights the first title and adds
        // and shows the first fragment.
        onTextClicked();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(this, ClassifyActivity.class, null);
                break;
            case R.id.tv_right_menu:
                if (AppUMS.initInvalid(this)) {

                } else {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches the frame to mFragments[index] in one transaction, and commits nothing when index
     * already equals currentTabIndex. Example: from tab 0, choosing 3 hides slot 0, adds slot 3
     * only if it was never added, and shows it. Choosing 3 again does nothing.
     */
    private void onTextClicked() {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (currentTabIndex != index) {
            if (currentTabIndex != -1) {
                trx.hide(mFragments[currentTabIndex]);
            } else {
                // This path highlights title 0 only on the very first switch; after that,
                // onItemClick does the highlighting.
                mTradeTitleAdapter.initView(mTitles, 0);
            }
            // The isAdded check stops a fragment from being added to the frame a second time; once
            // added, it is only hidden and shown.
            if (!mFragments[index].isAdded()) {
                trx.add(R.id.framLayout, mFragments[index]);
            }
            trx.show(mFragments[index]).commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void onInfoIndexSuccess(BaseModel<CoalForBean> o) {

    }

    @Override
    public void onGetInfoCoalClassesSuccess(BaseModel<List<ChooseBean>> o) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the base class's onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position becomes the new index directly, so the list rows must match mFragments
        // one to one.
        index = position;
        onTextClicked();
        // The chosen title is highlighted after the fragment switch, even when the same title is
        // tapped again.
        mTradeTitleAdapter.initView(mTitles, index);
    }
}
