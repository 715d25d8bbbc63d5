/*
 * Search screen: a keyword box, a stored history of past keywords, and eight result tabs in a
 * ViewPager, each backed by a fragment. The typed text is kept in currentTitle, which the
 * fragments read back through getCurrentTitle. A search button, a history tap or an emptied box
 * goes through search(), which saves the history and tells the fragment of the current tab to show
 * or hide its list and reload. Switching tabs calls that fragment's initDatas3 instead. The tab
 * index is the shared key: the fragment list built in initTitle, the tab labels in initViews, and
 * the switch statements in widgetClick, search and getData all rely on the same order.
 */
package com.selmetix.activity.home.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.home.consulation.ConsultationFragment;
import com.selmetix.activity.home.dataExpress.DataExpressFragment;
import com.selmetix.activity.home.express.ExpressFragment;
import com.selmetix.activity.home.market.MarketFragment;
import com.selmetix.adapter.MyViewPagerAdapter;
import com.selmetix.adapter.RecordAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.tv_clean)
    TextView mTvClean;
    @BindView(R.id.lv_record)
    ListView mLvRecord;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_all)
    LinearLayout mRltAll;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_express)
    TextView mTvExpress;
    @BindView(R.id.tv_data_express)
    TextView mTvDataExpress;
    @BindView(R.id.tv_index_daily)
    TextView mTvIndexDaily;
    @BindView(R.id.tv_price_info)
    TextView mTvPriceInfo;
    @BindView(R.id.tv_industry_news)
    TextView mTvIndustryNews;
    @BindView(R.id.tv_review)
    TextView mTvReview;
    @BindView(R.id.tv_prediction_trend)
    TextView mTvPredictionTrend;
    @BindView(R.id.tv_market_discussion)
    TextView mTvMarketDiscussion;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;

    /**
     * Comma-separated history string as last read from preferences; search() prepends the new
     * keyword to it.
     */
    private String mSearchRecord;
    /**
     * History entries shown in the record list, with empty entries dropped.
     */
    private List<String> mSearchRecordList;
    private RecordAdapter mRecordAdapter;


    /**
     * Tab titles and query parameters, in the same order as mFragments.
     */
    private List<TitleBean> mStringTitle;
    /**
     * Fragments by tab index; search and getData cast each index to a fixed fragment class, so the
     * order set in initTitle may not change on its own.
     */
    private List<Fragment> mFragments;
    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Tab label views in tab order, restyled in onPageSelected.
     */
    private List<TextView> mTextViews;

    /**
     * Index of the selected tab, chosen in onPageSelected and used by search to pick the fragment.
     */
    public int currentFragment = 0;
    /**
     * Current text of the keyword box, updated on every change and read by the fragments.
     */
    public String currentTitle = "";
    public String getCurrentTitle() {
        return currentTitle;
    }
    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.hong);
        mEtKeyword.setHint(getString(R.string.app_hint_input_keyword));
        mTvRight.setText(getString(R.string.app_search));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initData() {
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTextViews = new ArrayList<>();
        initTitle();

        mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        mSearchRecordList = new ArrayList<>();
        mRecordAdapter = new RecordAdapter(this, mSearchRecordList, R.layout.item_record);
        mLvRecord.setAdapter(mRecordAdapter);
        mLvRecord.setOnItemClickListener(this);
        initSearchRecord();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvClean.setOnClickListener(this);
        // Page changes drive tab highlighting and the per-tab reload in onPageSelected.
        mViewPager.setOnPageChangeListener(this);
        mEtKeyword.addTextChangedListener(mTextWatcher);
        mTvExpress.setOnClickListener(this);
        mTvDataExpress.setOnClickListener(this);
        mTvIndexDaily.setOnClickListener(this);
        mTvPriceInfo.setOnClickListener(this);
        mTvIndustryNews.setOnClickListener(this);
        mTvReview.setOnClickListener(this);
        mTvPredictionTrend.setOnClickListener(this);
        mTvMarketDiscussion.setOnClickListener(this);
    }

    /**
     * Cleans the stored history first, then rebuilds the visible list from it. The history panel
     * is shown only when the box is empty and at least one entry exists.
     */
    private void initSearchRecord() {
        initFilter();

        mSearchRecord = PrefUtils.getString(this, "user_search_record", "");

        mSearchRecordList.clear();
        // An empty stored string splits into one empty entry, which the check below skips.
        String[] ary = mSearchRecord.split(",");

        for (int i = 0; i < ary.length; i++) {
            if (!TextUtils.isEmpty(ary[i])) {
                mSearchRecordList.add(ary[i]);
            }
        }
        mRecordAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(mEtKeyword.getText().toString().trim())) {
            if (mSearchRecordList.size() > 0) {
                mRltAll.setVisibility(View.VISIBLE);
            } else {
                mRltAll.setVisibility(View.GONE);
            }
        }
    }

    // Removes duplicate entries from the stored history and keeps at most ten
    private void initFilter() {
        String mSearchRecord = PrefUtils.getString(this, "user_search_record", "");
        List<String> mList = new ArrayList<>();
        String[] ary = mSearchRecord.split(",");
        for (int i = 0; i < ary.length; i++) {
            mList.add(ary[i]);
        }
        Set set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (String item : mList) {
            if (set.add(item)) {
                newList.add(item);
            }
        }

        // Joins the kept entries back with commas, taking indexes 0 to 9, so at most ten entries
        // remain and the oldest extra ones are dropped.
        String mOld = null;
        for (int j = 0; j < newList.size(); j++) {
            if (j == 0) {
                mOld = newList.get(j);
            } else {
                if (j < 10) {
                    mOld = mOld + "," + newList.get(j);
                }
            }
        }
        PrefUtils.setString(this, "user_search_record", mOld);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                search(false);
                break;

            case R.id.tv_clean:
                // Clears the stored history; initSearchRecord then rebuilds the empty list and
                // hides the panel when the box is empty.
                PrefUtils.setString(this, "user_search_record", null);
                initSearchRecord();
                break;
            case R.id.tv_express:
                // Each tab label selects its page; onPageSelected then runs when the page actually
                // changes.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_data_express:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_index_daily:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.tv_price_info:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.tv_industry_news:
                mViewPager.setCurrentItem(4);
                break;
            case R.id.tv_review:
                mViewPager.setCurrentItem(5);
                break;
            case R.id.tv_prediction_trend:
                mViewPager.setCurrentItem(6);
                break;
            case R.id.tv_market_discussion:
                mViewPager.setCurrentItem(7);
                break;
            default:
                break;
        }

    }

    /**
     * isSearch true comes from an emptied box and makes the current fragment hide and lock its
     * list; false shows it and allows refresh and load-more.
     */
    private void search(Boolean isSearch) {
        // Prepends a non-empty keyword, possibly repeating an older entry; the next
        // initSearchRecord removes the repeat through initFilter.
        if (!TextUtils.isEmpty(getCurrentTitle()))
            mSearchRecord = getCurrentTitle() + "," + mSearchRecord;
        PrefUtils.setString(this, "user_search_record", mSearchRecord);

        // Tab 0 uses ExpressFragment, tabs 1, 2, 3 and 6 use DataExpressFragment, tabs 4 and 5 use
        // ConsultationFragment, and tab 7 uses MarketFragment; each gets its visibility switch
        // first and then a page-one reload.
        switch (currentFragment){
            case 0:
                ((ExpressFragment)mFragments.get(0)).initDatas2(isSearch);
                ((ExpressFragment)mFragments.get(0)).initDatas(true);
                break;
            case 1:
                ((DataExpressFragment)mFragments.get(1)).initDatas2(isSearch);
                ((DataExpressFragment)mFragments.get(1)).initDatas(true);
                break;
            case 2:
                ((DataExpressFragment)mFragments.get(2)).initDatas2(isSearch);
                ((DataExpressFragment)mFragments.get(2)).initDatas(true);
                break;
            case 3:
                ((DataExpressFragment)mFragments.get(3)).initDatas2(isSearch);
                ((DataExpressFragment)mFragments.get(3)).initDatas(true);
                break;
            case 4:
                ((ConsultationFragment)mFragments.get(4)).initDatas2(isSearch);
                ((ConsultationFragment)mFragments.get(4)).initDatas(true);
                break;
            case 5:
                ((ConsultationFragment)mFragments.get(5)).initDatas2(isSearch);
                ((ConsultationFragment)mFragments.get(5)).initDatas(true);
                break;
            case 6:
                ((DataExpressFragment)mFragments.get(6)).initDatas2(isSearch);
                ((DataExpressFragment)mFragments.get(6)).initDatas(true);
                break;
            case 7:
                ((MarketFragment)mFragments.get(7)).initDatas2(isSearch);
                ((MarketFragment)mFragments.get(7)).initDatas(true);
                break;
        }

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keeps currentTitle matching the box on every keystroke; a non-empty box does not
            // search until the button is pressed or the tab changes.
            setCurrentTitle(s.toString());
            if (TextUtils.isEmpty(s.toString())) {
                initSearchRecord();
                // An emptied box saves the history unchanged and hides the current tab's list.
                search(true);
                if (mSearchRecordList.size() > 0) {
                    mRltAll.setVisibility(View.VISIBLE);
                } else {
                    mRltAll.setVisibility(View.GONE);
                }
            } else {
                mRltAll.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // setText triggers the text watcher, which also updates currentTitle and hides the history
        // panel.
        mEtKeyword.setText(mSearchRecordList.get(position));

        setCurrentTitle(mSearchRecordList.get(position));

        // Reloads and de-duplicates the history before search() prepends this keyword again.
        initSearchRecord();
        search(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initViews fills mTextViews, so that list has to exist before this call.
        initViews();
    }

    /**
     * Builds the tab titles and their fragments in matching order; the second TitleBean argument
     * differs per tab and is passed to each fragment through newInstance.
     */
    private void initTitle() {
        mStringTitle.add(new TitleBean(getString(R.string.app_express), ""));
        mStringTitle.add(new TitleBean(getString(R.string.app_data_express), "data_express"));
        mStringTitle.add(new TitleBean(getString(R.string.app_index_daily), "index_daily"));
        mStringTitle.add(new TitleBean(getString(R.string.app_price_info), "price_info"));
        mStringTitle.add(new TitleBean(getString(R.string.app_industry_news), "1"));
        mStringTitle.add(new TitleBean(getString(R.string.app_review), "2"));
        mStringTitle.add(new TitleBean(getString(R.string.app_prediction_trend), "prediction_trend"));
        mStringTitle.add(new TitleBean(getString(R.string.app_market_discussion), ""));
        mFragments.add(ExpressFragment.newInstance(mStringTitle.get(0)));
        mFragments.add(DataExpressFragment.newInstance(mStringTitle.get(1)));
        mFragments.add(DataExpressFragment.newInstance(mStringTitle.get(2)));
        mFragments.add(DataExpressFragment.newInstance(mStringTitle.get(3)));
        mFragments.add(ConsultationFragment.newInstance(mStringTitle.get(4)));
        mFragments.add(ConsultationFragment.newInstance(mStringTitle.get(5)));
        mFragments.add(DataExpressFragment.newInstance(mStringTitle.get(6)));
        mFragments.add(MarketFragment.newInstance(mStringTitle.get(7)));
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_keyword};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtKeyword};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    protected void initViews() {
        mTextViews.add(mTvExpress);
        mTextViews.add(mTvDataExpress);
        mTextViews.add(mTvIndexDaily);
        mTextViews.add(mTvPriceInfo);
        mTextViews.add(mTvIndustryNews);
        mTextViews.add(mTvReview);
        mTextViews.add(mTvPredictionTrend);
        mTextViews.add(mTvMarketDiscussion);

    }

    @Override
    public void onPageSelected(int position) {
        // Recorded before getData so that a later search targets this tab.
        currentFragment = position;
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView textView = mTextViews.get(i);
            if (i == position) {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_search_market_selected));
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_search_market_gray));
                textView.setTextColor(getResources().getColor(R.color.colorMain));
            }
        }
        // Lets the newly shown fragment re-query only if the keyword changed since its last
        // successful search.
        getData(currentFragment);
    }

    private void getData(int currentFragment) {
        switch (currentFragment){
            case 0:
                ((ExpressFragment)mFragments.get(0)).initDatas3();
                break;
            case 1:
                ((DataExpressFragment)mFragments.get(1)).initDatas3();
                break;
            case 2:
                ((DataExpressFragment)mFragments.get(2)).initDatas3();
                break;
            case 3:
                ((DataExpressFragment)mFragments.get(3)).initDatas3();
                break;
            case 4:
                ((ConsultationFragment)mFragments.get(4)).initDatas3();
                break;
            case 5:
                ((ConsultationFragment)mFragments.get(5)).initDatas3();
                break;
            case 6:
                ((DataExpressFragment)mFragments.get(6)).initDatas3();
                break;
            case 7:
                ((MarketFragment)mFragments.get(7)).initDatas3();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
