/*
 * Shows one price-category tab: a login or permission banner, three highlighted top entries, and
 * an expandable list grouped by section. The TitleBean passed to the constructor chooses the
 * category, and initData fetches data on its own only for the "index" tab. Other tabs load when
 * initDatas is called. onGetIndexCategorySuccess sets the banner, stores each top entry's id, type
 * and name for widgetClick to send to PriceNewDetailActivity, builds the heading from the category
 * id, and rebuilds and expands the list. initListeners saves the layout's original change-label
 * colors so a label can return to that color after a negative value turned it grey.
 */
package com.selmetix.activity.price.list;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selmetix.R;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.price.allData.PriceNewActivity;
import com.selmetix.activity.price.list.detail.PriceNewDetailActivity;
import com.selmetix.adapter.ExpandableListAdapter;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the constructor that takes an argument. mTitleBean is set only
 * through that constructor.
 */
@SuppressLint("ValidFragment")
public class PriceListFragment extends BaseFragment<PriceListPresenter> implements PriceListView {

    @BindView(R.id.tv_price_promot)
    TextView mTvPricePromot;
    @BindView(R.id.tv_price_promot_phone)
    TextView mTvPricePromotPhone;
    @BindView(R.id.ll_promot_layout)
    LinearLayout mLlPromotLayout;
    @BindView(R.id.tv_price_index)
    TextView mTvPriceIndex;
    @BindView(R.id.tv_price_see_all)
    TextView mTvPriceSeeAll;
    @BindView(R.id.lt_price_top1)
    LinearLayout mLtPriceTop1;
    @BindView(R.id.lt_price_top2)
    LinearLayout mLtPriceTop2;
    @BindView(R.id.lt_price_top3)
    LinearLayout mLtPriceTop3;
    @BindView(R.id.tv_price_update_time)
    TextView mTvPriceUpdateTime;
    @BindView(R.id.elv_price)
    ExpandableListView mElvPrice;
    @BindView(R.id.tv_price_top_coal_name1)
    TextView mTvPriceTopCoalName1;
    @BindView(R.id.tv_price_top_price1)
    TextView mTvPriceTopPrice1;
    @BindView(R.id.tv_price_top_tradeRes1)
    TextView mTvPriceTopTradeRes1;
    @BindView(R.id.tv_price_top_coal_name2)
    TextView mTvPriceTopCoalName2;
    @BindView(R.id.tv_price_top_price2)
    TextView mTvPriceTopPrice2;
    @BindView(R.id.tv_price_top_tradeRes2)
    TextView mTvPriceTopTradeRes2;
    @BindView(R.id.tv_price_top_coal_name3)
    TextView mTvPriceTopCoalName3;
    @BindView(R.id.tv_price_top_price3)
    TextView mTvPriceTopPrice3;
    @BindView(R.id.tv_price_top_tradeRes3)
    TextView mTvPriceTopTradeRes3;
    /**
     * group holds one title per bottom section from the latest response. bottom holds the entries
     * handed to the adapter together with group.
     */
    private List<String> group;
    private List<PriceListBean.BottomBean> bottom;

    private ExpandableListAdapter myAdapter;
    /**
     * Copied from mTitleBean in the success callback. Until then it is empty, so a tap on a top
     * slot before data arrives sends empty strings.
     */
    private String titleId = "";
    /**
     * Each top slot has its own tableName, id and name. widgetClick reads them when that slot is
     * tapped, and each stays "" until a response fills it.
     */
    private String tableName1 = "";
    private String id1 = "";
    private String name1 = "";
    private String tableName2 = "";
    private String id2 = "";
    private String name2 = "";
    private String tableName3 = "";
    private String id3 = "";
    private String name3 = "";
    private TitleBean mTitleBean;
    /**
     * Text colors of the three change labels as defined in the layout. They are saved before any
     * data recolors the labels.
     */
    private ColorStateList mTradeResColor1;
    private ColorStateList mTradeResColor2;
    private ColorStateList mTradeResColor3;

    @SuppressLint("ValidFragment")
    public PriceListFragment(TitleBean titleBean) {
        mTitleBean = titleBean;
    }

    /**
     * Only wraps the constructor; nothing is put into the fragment's arguments Bundle.
     */
    public static PriceListFragment newInstance(TitleBean titleBean) {
        PriceListFragment priceListFragment = new PriceListFragment(titleBean);
        return priceListFragment;
    }

    @Override
    protected PriceListPresenter createPresenter() {
        return new PriceListPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvPricePromotPhone.setOnClickListener(this);
        mTvPriceSeeAll.setOnClickListener(this);
        mLtPriceTop1.setOnClickListener(this);
        mLtPriceTop2.setOnClickListener(this);
        mLtPriceTop3.setOnClickListener(this);
        // Captured here, before onGetIndexCategorySuccess can call setTextColor, so the saved
        // value is the layout's own color.
        mTradeResColor1 = mTvPriceTopTradeRes1.getTextColors();
        mTradeResColor2 = mTvPriceTopTradeRes2.getTextColors();
        mTradeResColor3 = mTvPriceTopTradeRes3.getTextColors();
        // A null group indicator removes the list's default expand/collapse arrow.
        mElvPrice.setGroupIndicator(null);
    }

    @Override
    protected void initData() {
        // Both lists are created once here, and each success callback clears and refills them.
        group = new ArrayList<>();
        bottom = new ArrayList<>();
        // Only the "index" tab loads by itself. getId is dereferenced with equals, so the
        // TitleBean must carry a non-null id.
        if (mTitleBean.getId().equals("index")) {
            //指数接口
            mPresenter.getIndexCategory(mTitleBean.getId());
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.tv_price_promot_phone:
                // Login opens only when the link text differs from app_price_promot_phone, for
                // example when it shows app_login as set for a logged-out user. In the
                // logged-in-without-right state the link shows the phone text and a tap does
                // nothing.
                if (!mTvPricePromotPhone.getText().equals(getString(R.string.app_price_promot_phone))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);
                    IntentUtil.getIntent(mContext, LoginActivity.class, bundle);
                }

                break;
            case R.id.tv_price_see_all:
                IntentUtil.getIntent(mContext, PriceNewActivity.class, null);
                break;
            case R.id.lt_price_top1:
                // The three top-slot cases differ only in which stored id, name and type they
                // send. Each sends whatever the latest response stored, or empty strings before
                // any response.
                Bundle bundle1 = new Bundle();
                bundle1.putString("app_type", titleId);
                bundle1.putString("app_newsId", id1);
                bundle1.putString("app_message", name1);
                bundle1.putString("app_come_from", tableName1);
                IntentUtil.getIntent(mContext, PriceNewDetailActivity.class, bundle1);
                break;
            case R.id.lt_price_top2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("app_type", titleId);
                bundle2.putString("app_newsId", id2);
                bundle2.putString("app_message", name2);
                bundle2.putString("app_come_from", tableName2);
                IntentUtil.getIntent(mContext, PriceNewDetailActivity.class, bundle2);
                break;
            case R.id.lt_price_top3:
                Bundle bundle3 = new Bundle();
                bundle3.putString("app_type", titleId);
                bundle3.putString("app_newsId", id3);
                bundle3.putString("app_message", name3);
                bundle3.putString("app_come_from", tableName3);
                IntentUtil.getIntent(mContext, PriceNewDetailActivity.class, bundle3);
                break;

        }
    }

    //数据的获取
    public void initDatas() {

        mPresenter.getIndexCategory(mTitleBean.getId());
    }

    @Override
    public void onGetIndexCategorySuccess(BaseModel<PriceListBean> model) {
        titleId = mTitleBean.getId();
        // Banner rules: it is hidden when logged in with the right, and always hidden on the index
        // tab. A logged-out user sees the login prompt, and a logged-in user without the right
        // sees the phone prompt. For example, isLogin true, hasRight false and id "thermal" fall
        // through to the third branch.
        if ((model.getData().isIsLogin() && model.getData().isHasRight()) || mTitleBean.getId().equals("index")) {
            mLlPromotLayout.setVisibility(View.GONE);
        } else if (!model.getData().isIsLogin()) {
            mTvPricePromot.setText(getString(R.string.app_price_promot_login));
            mTvPricePromotPhone.setText(getString(R.string.app_login));
            mLlPromotLayout.setVisibility(View.VISIBLE);
        } else if (model.getData().isIsLogin() && !model.getData().isHasRight()) {
            mTvPricePromot.setText(getString(R.string.app_price_promot_all));
            mTvPricePromotPhone.setText(getString(R.string.app_price_promot_phone));
            mLlPromotLayout.setVisibility(View.VISIBLE);
        }
        //top上边三条数据的数据
        id1 = model.getData().getTop().get(0).getId();
        // The three slots read get(0), get(1) and get(2) of top, so the response must hold at
        // least three entries. Otherwise an IndexOutOfBoundsException escapes the callback.
        tableName1 = model.getData().getTop().get(0).getType();
        name1 = model.getData().getTop().get(0).getName();
        mTvPriceTopCoalName1.setText(model.getData().getTop().get(0).getName());
        mTvPriceTopPrice1.setText(model.getData().getTop().get(0).getPriceRmb());
        mTvPriceTopTradeRes1.setText(model.getData().getTop().get(0).getTradeRes());
        // A change starting with "-" is drawn in #444444. Other values use the layout's color.
        if (model.getData().getTop().get(0).getTradeRes().startsWith("-")) {
            mTvPriceTopTradeRes1.setTextColor(Color.parseColor("#444444"));
        } else {
            mTvPriceTopTradeRes1.setTextColor(mTradeResColor1);
        }
        // Slots two and three repeat the same steps, each with its own stored fields and saved
        // color.
        id2 = model.getData().getTop().get(1).getId();
        tableName2 = model.getData().getTop().get(1).getType();
        name2 = model.getData().getTop().get(1).getName();
        mTvPriceTopCoalName2.setText(model.getData().getTop().get(1).getName());
        mTvPriceTopPrice2.setText(model.getData().getTop().get(1).getPriceRmb());
        mTvPriceTopTradeRes2.setText(model.getData().getTop().get(1).getTradeRes());
        if (model.getData().getTop().get(1).getTradeRes().startsWith("-")) {
            mTvPriceTopTradeRes2.setTextColor(Color.parseColor("#444444"));
        } else {
            mTvPriceTopTradeRes2.setTextColor(mTradeResColor2);
        }
        id3 = model.getData().getTop().get(2).getId();
        tableName3 = model.getData().getTop().get(2).getType();
        name3 = model.getData().getTop().get(2).getName();
        mTvPriceTopCoalName3.setText(model.getData().getTop().get(2).getName());
        mTvPriceTopPrice3.setText(model.getData().getTop().get(2).getPriceRmb());
        mTvPriceTopTradeRes3.setText(model.getData().getTop().get(2).getTradeRes());
        if (model.getData().getTop().get(2).getTradeRes().startsWith("-")) {
            mTvPriceTopTradeRes3.setTextColor(Color.parseColor("#444444"));
        } else {
            mTvPriceTopTradeRes3.setTextColor(mTradeResColor3);
        }
        // The heading is prefix plus category string plus suffix, and "index" leaves out the
        // middle part. For example, "coke" gives app_price_index_prefix + app_price_coke +
        // app_price_index_suffix. Any other id leaves the heading unchanged.
        switch (mTitleBean.getId()) {
            //指数
            case "index":
                mTvPriceIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_index_suffix));
                break;
            //动力煤
            case "thermal":
                mTvPriceIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_thermal) + getString(R.string.app_price_index_suffix));
                break;
            //焦煤
            case "cokingCoal":
                mTvPriceIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_coking_coke) + getString(R.string.app_price_index_suffix));
                break;
            // 焦炭
            case "coke":
                mTvPriceIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_coke) + getString(R.string.app_price_index_suffix));
                break;
            //物流
            case "logistics":
                mTvPriceIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_logistics) + getString(R.string.app_price_index_suffix));
                break;
        }

        // The update time is appended to the label string exactly as the response gives it.
        mTvPriceUpdateTime.setText(getString(R.string.app_price_update_time) + model.getData().getUpdatetime());


        //底部分组列表的数据
        group.clear();
        // Both lists are cleared before refilling, so a repeated response does not stack its group
        // titles on the previous ones.
        bottom.clear();
        for (int i = 0; i < model.getData().getBottom().size(); i++) {
            group.add(model.getData().getBottom().get(i).getTitle());
            bottom.addAll(model.getData().getBottom());
        }


        // A new adapter is built for every response instead of updating the old one, and the tab
        // id goes in with the data.
        myAdapter = new ExpandableListAdapter(group, bottom, mTitleBean.getId(), mContext);
        mElvPrice.setAdapter(myAdapter);

        // 遍历所有分组，展开
        for (int i = 0; i < myAdapter.getGroupCount(); i++) {
            mElvPrice.expandGroup(i);
        }

        L.e("请求的是哪个数据==" + mTitleBean.toString() + "       获取到的数据为" + model.getData().toString());

    }



}
