/*
 * Shows one tab of price records: three featured items at the top, a prompt about login or paid
 * access, and an expandable list of grouped records below. The TitleBean passed in decides the
 * tab: its id selects the heading text and is sent to the presenter. The reply to the presenter's
 * getRecordNewIndex arrives in onGetRecordNewIndexSuccess. That method fills the top rows, stores
 * each item's id, type and name for widgetClick, and rebuilds the list adapter. initData starts
 * the request only for the "data" tab; other tabs need a caller to invoke initDatas.
 */
package com.selmetix.activity.record.list;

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
import com.selmetix.activity.record.allData.RecordNewActivity;
import com.selmetix.activity.record.list.detail.RecordNewDetailActivity;
import com.selmetix.adapter.ExpandableRecordListAdapter;
import com.selmetix.base.BaseFragment;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RecordListFragment extends BaseFragment<RecordListPresenter> implements RecordListView {

    @BindView(R.id.lt_record_top1)
    LinearLayout mLtRecordTop1;
    @BindView(R.id.tv_record_top_coal_name1)
    TextView mTvRecordTopCoalName1;
    @BindView(R.id.tv_record_top_price1)
    TextView mTvRecordTopPrice1;
    @BindView(R.id.tv_record_top_tradeRes1)
    TextView mTvRecordTopTradeRes1;
    @BindView(R.id.lt_record_top2)
    LinearLayout mLtRecordTop2;
    @BindView(R.id.tv_record_top_coal_name2)
    TextView mTvRecordTopCoalName2;
    @BindView(R.id.tv_record_top_price2)
    TextView mTvRecordTopPrice2;
    @BindView(R.id.tv_record_top_tradeRes2)
    TextView mTvRecordTopTradeRes2;
    @BindView(R.id.lt_record_top3)
    LinearLayout mLtRecordTop3;
    @BindView(R.id.tv_record_top_coal_name3)
    TextView mTvRecordTopCoalName3;
    @BindView(R.id.tv_record_top_price3)
    TextView mTvRecordTopPrice3;
    @BindView(R.id.tv_record_top_tradeRes3)
    TextView mTvRecordTopTradeRes3;
    @BindView(R.id.tv_record_see_all)
    TextView mTvRecordSeeAll;
    @BindView(R.id.ll_record_promot_layout)
    LinearLayout mLlRecordPromotLayout;
    @BindView(R.id.tv_record_index)
    TextView mTvRecordIndex;
    @BindView(R.id.elv_record)
    ExpandableListView mElvRecord;
    @BindView(R.id.tv_record_promot)
    TextView mTvRecordPromot;
    @BindView(R.id.tv_record_promot_phone)
    TextView mTvRecordPromotPhone;
    /**
     * Group titles for the expandable list, one per bottom entry, filled in
     * onGetRecordNewIndexSuccess.
     */
    private List<String> group;
    private List<RecordListBean.BottomBean> bottom;
    private ExpandableRecordListAdapter myAdapter;
    private TitleBean mTitleBean;
    /**
     * Each trade-result view's text colours as inflated. They are kept so that a non-negative
     * result can restore them after a grey one.
     */
    private ColorStateList mTradeResColor1, mTradeResColor2, mTradeResColor3;
    /**
     * Data for the three top rows, written by onGetRecordNewIndexSuccess and read by widgetClick.
     * They stay empty strings until the first reply, so a tap before then sends empty extras.
     */
    private String titleId = "";
    private String tableName1 = "";
    private String id1 = "";
    private String name1 = "";
    private String tableName2 = "";
    private String id2 = "";
    private String name2 = "";
    private String tableName3 = "";
    private String id3 = "";
    private String name3 = "";

    /**
     * The fragment is built with an argument rather than through setArguments, so the lint warning
     * about a missing no-argument constructor is suppressed. mTitleBean exists only when the
     * fragment is created through this constructor.
     */
    @SuppressLint("ValidFragment")
    public RecordListFragment(TitleBean mTitleBean) {
        this.mTitleBean = mTitleBean;
    }


    /**
     * Same as the constructor. The title is not put into a Bundle.
     */
    public static RecordListFragment newInstance(TitleBean title) {
        RecordListFragment recordListFragment = new RecordListFragment(title);
        return recordListFragment;
    }

    @Override
    protected RecordListPresenter createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // These five views are the ones widgetClick switches on.
        mTvRecordPromotPhone.setOnClickListener(this);
        mTvRecordSeeAll.setOnClickListener(this);
        mLtRecordTop1.setOnClickListener(this);
        mLtRecordTop2.setOnClickListener(this);
        mLtRecordTop3.setOnClickListener(this);
        // Read here, before any reply recolours the views, so the saved colours are the layout's
        // own.
        mTradeResColor1 = mTvRecordTopTradeRes1.getTextColors();
        mTradeResColor2 = mTvRecordTopTradeRes2.getTextColors();
        mTradeResColor3 = mTvRecordTopTradeRes3.getTextColors();
        //把前面的标签去掉
        mElvRecord.setGroupIndicator(null);
    }

    @Override
    protected void initData() {
        // The lists are created before the request, so the reply handler can clear and refill
        // them.
        group = new ArrayList<>();
        bottom = new ArrayList<>();
        // Only the "data" tab sends its request here. Any other id waits for initDatas.
        if (mTitleBean.getId().equals("data")) {
            //数据页面
            mPresenter.getRecordNewIndex(mTitleBean.getId());

        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.lt_record_top1:
                // Each top row opens RecordNewDetailActivity with the tab id as app_type, the item
                // id as app_newsId, its name as app_message and its type as app_come_from.
                Bundle bundle1 = new Bundle();
                bundle1.putString("app_type", titleId);
                bundle1.putString("app_newsId", id1);
                bundle1.putString("app_message", name1);
                bundle1.putString("app_come_from", tableName1);
                IntentUtil.getIntent(mContext, RecordNewDetailActivity.class, bundle1);
                break;
            case R.id.lt_record_top2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("app_type", titleId);
                bundle2.putString("app_newsId", id2);
                bundle2.putString("app_message", name2);
                bundle2.putString("app_come_from", tableName2);
                IntentUtil.getIntent(mContext, RecordNewDetailActivity.class, bundle2);
                break;
            case R.id.lt_record_top3:
                Bundle bundle3 = new Bundle();
                bundle3.putString("app_type", titleId);
                bundle3.putString("app_newsId", id3);
                bundle3.putString("app_message", name3);
                bundle3.putString("app_come_from", tableName3);
                IntentUtil.getIntent(mContext, RecordNewDetailActivity.class, bundle3);
                break;
            case R.id.tv_record_promot_phone:
                // The button shows either the login label or the phone label, as set in
                // onGetRecordNewIndexSuccess. The tap opens LoginActivity, with app_type set to
                // true, only when the text is not the phone label. With the phone label the tap
                // does nothing.
                if (!mTvRecordPromotPhone.getText().equals(getString(R.string.app_price_promot_phone))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("app_type", true);
                    IntentUtil.getIntent(mContext, LoginActivity.class, bundle);

                }
                break;
            case R.id.tv_record_see_all:
                //跳入用户全部数据
                IntentUtil.getIntent(mContext, RecordNewActivity.class, null);
                break;
        }

    }

    /**
     * Public entry to the same request that initData makes, usable for tabs other than "data".
     */
    public void initDatas() {

        mPresenter.getRecordNewIndex(mTitleBean.getId());
    }

    @Override
    public void onGetRecordNewIndexSuccess(BaseModel<RecordListBean> data) {
        titleId = mTitleBean.getId();
        // && binds tighter than ||, so the prompt is hidden when the user is logged in with
        // access, and always on the "data" tab. A logged-out user on "data" still sees no prompt.
        if (data.getData().isIsLogin() && data.getData().isHasRight() || mTitleBean.getId().equals("data")) {
            //登录成功和已经收费都不显示
            mLlRecordPromotLayout.setVisibility(View.GONE);
        } else if (!data.getData().isIsLogin()) {
            //没有登录
            mTvRecordPromot.setText(getString(R.string.app_price_promot_login));
            mTvRecordPromotPhone.setText(getString(R.string.app_login));
            mLlRecordPromotLayout.setVisibility(View.VISIBLE);
        } else if (data.getData().isIsLogin() && !data.getData().isHasRight()) {
            mTvRecordPromot.setText(getString(R.string.app_price_promot_all));
            mTvRecordPromotPhone.setText(getString(R.string.app_price_promot_phone));
            mLlRecordPromotLayout.setVisibility(View.VISIBLE);
        }

        //最新的数据
        id1 = data.getData().getTop().get(0).getId();
        tableName1 = data.getData().getTop().get(0).getType();
        name1 = data.getData().getTop().get(0).getName();
        mTvRecordTopCoalName1.setText(data.getData().getTop().get(0).getName());
        mTvRecordTopPrice1.setText(data.getData().getTop().get(0).getPriceRmb());
        mTvRecordTopTradeRes1.setText(data.getData().getTop().get(0).getTradeRes());
        // A trade result starting with "-" is shown in grey #444444. Other results get the view's
        // original colour back.
        if (data.getData().getTop().get(0).getTradeRes().startsWith("-")) {
            mTvRecordTopTradeRes1.setTextColor(Color.parseColor("#444444"));
        } else {
            mTvRecordTopTradeRes1.setTextColor(mTradeResColor1);
        }


        // The second and third rows repeat the first row's steps, each with its own saved colour.
        id2 = data.getData().getTop().get(1).getId();
        tableName2 = data.getData().getTop().get(1).getType();
        name2 = data.getData().getTop().get(1).getName();
        mTvRecordTopCoalName2.setText(data.getData().getTop().get(1).getName());
        mTvRecordTopPrice2.setText(data.getData().getTop().get(1).getPriceRmb());
        mTvRecordTopTradeRes2.setText(data.getData().getTop().get(1).getTradeRes());
        if (data.getData().getTop().get(1).getTradeRes().startsWith("-")) {
            mTvRecordTopTradeRes2.setTextColor(Color.parseColor("#444444"));
        } else {
            mTvRecordTopTradeRes2.setTextColor(mTradeResColor2);
        }

        id3 = data.getData().getTop().get(2).getId();
        tableName3 = data.getData().getTop().get(2).getType();
        name3 = data.getData().getTop().get(2).getName();
        mTvRecordTopCoalName3.setText(data.getData().getTop().get(2).getName());
        mTvRecordTopPrice3.setText(data.getData().getTop().get(2).getPriceRmb());
        mTvRecordTopTradeRes3.setText(data.getData().getTop().get(2).getTradeRes());
        if (data.getData().getTop().get(2).getTradeRes().startsWith("-")) {
            mTvRecordTopTradeRes3.setTextColor(Color.parseColor("#444444"));
        } else {
            mTvRecordTopTradeRes3.setTextColor(mTradeResColor3);
        }
        // An id outside these four cases leaves the heading text as it was.
        switch (mTitleBean.getId()) {
            case "data":
                mTvRecordIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_record_suffix));
                break;
            case "steam_coal":
                mTvRecordIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_thermal) + getString(R.string.app_record_suffix));
                break;
            case "coking_coal":
                mTvRecordIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_coking_coke) + getString(R.string.app_record_suffix));
                break;
            case "coke":
                mTvRecordIndex.setText(getString(R.string.app_price_index_prefix) + getString(R.string.app_price_coke) + getString(R.string.app_record_suffix));
                break;
        }

        // Cleared so that a repeated reply replaces the previous lists rather than appending to
        // them.
        group.clear();
        bottom.clear();
        //开始展示下面的一部分数据
        for (int i = 0; i < data.getData().getBottom().size(); i++) {

            // group receives one title per bottom entry, in the reply's order.
            group.add(data.getData().getBottom().get(i).getTitle());
            bottom.addAll(data.getData().getBottom());

        }


        // A new adapter is made for each reply and replaces the old one. The tab id is passed to
        // it along with the lists and the context.
        myAdapter = new ExpandableRecordListAdapter(group, bottom, mTitleBean.getId(), mContext);
        mElvRecord.setAdapter(myAdapter);
        // Every group is expanded so all records show without a tap. The group indicator was
        // removed in initListeners, so no arrow hints that groups can collapse.
        for (int i = 0; i < myAdapter.getGroupCount(); i++) {
            mElvRecord.expandGroup(i);
        }
        L.e("请求的是哪个数据==" + mTitleBean.toString() + "       获取到的数据为" + data.getData().toString());
    }

}
