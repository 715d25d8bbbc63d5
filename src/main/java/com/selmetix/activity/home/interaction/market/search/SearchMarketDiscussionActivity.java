/*
 * Runs the market discussion search screen: a keyword box, a ViewPager holding a single
 * SearchMarketFragment, a history section and a recommendation section. History is kept in
 * preferences under "market_search_record" as a comma-separated string with the newest keyword
 * first. initFilter removes duplicates and keeps at most ten entries before the history labels are
 * built. Typing hides both sections. Clearing the box shows history and reloads recommendations. A
 * search, whether from the button or a label, saves the keyword and tells the current fragment to
 * reload.
 */
package com.selmetix.activity.home.interaction.market.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.adapter.MyViewPagerAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.TitleBean;
import com.selmetix.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchMarketDiscussionActivity extends BaseActivity<SearchMarketPresenter> implements SearchMarketView, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.llt_activity)
    LinearLayout mLltActivity;
    @BindView(R.id.llt_search_history)
    LinearLayout mLltSearchHistory;
    @BindView(R.id.flowlayout_history)
    FlowLayout mFlowlayoutHistory;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.llt_search_special)
    LinearLayout mLltSearchSpecial;
    @BindView(R.id.flowlayout_special)
    FlowLayout mFlowlayoutSpecial;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private List<TitleBean> mStringTitle;
    private List<Fragment> mFragments;
    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Index into mFragments of the visible page. search and getData use it to pick the fragment to
     * reload, and only index 0 is ever filled.
     */
    public int currentFragment = 0;
    /**
     * Mirrors the keyword box. The text watcher updates it on every edit, and search reads it to
     * decide what to save to history.
     */
    public String currentTitle = "";
    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    private String mSearchRecord;
    private List<String> mSearchRecordList;
    /**
     * Keeps currentTitle in step with the box. When the box becomes empty, history is reloaded,
     * search(true) reloads the fragment, the history section is shown if there are entries, and
     * recommendations are requested again. Any other text hides both sections.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setCurrentTitle(s.toString());
            if (TextUtils.isEmpty(s.toString())) {
                initSearchRecord();
                search(true);
                if (mSearchRecordList.size() > 0) {
                    initChildViews();
                } else {
                    mLltSearchHistory.setVisibility(View.GONE);
                }
                mPresenter.getRecommendList();
                mLltSearchSpecial.setVisibility(View.VISIBLE);
            } else {
                mLltSearchHistory.setVisibility(View.GONE);
                mLltSearchSpecial.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected SearchMarketPresenter createPresenter() {
        return new SearchMarketPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_market_discussion;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mEtKeyword.setHint(getString(R.string.app_hint_input_keyword));
        mTvRight.setText(getString(R.string.app_search));
        mTvRight.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
        mEtKeyword.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        mStringTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The fragment must be added before the adapter is built, because the adapter is created
        // with this list.
        initTitle();
        mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mStringTitle);
        mViewPager.setAdapter(mPagerAdapter);
        mSearchRecordList = new ArrayList<>();
        // This first history load runs while the box is still empty, so the history section is
        // shown if there are entries.
        initSearchRecord();
        mPresenter.getRecommendList();
    }

    private void initTitle() {
        mFragments.add(SearchMarketFragment.newInstance(null));
    }

    /**
     * Dedupes and caps the stored history, then reads at most its first ten comma-separated
     * entries and skips empty ones. For example, "b,,a" gives the labels b and a. The section is
     * rebuilt or hidden only when the box holds no keyword once trimmed.
     */
    private void initSearchRecord() {
        initFilter();
        mSearchRecord = PrefUtils.getString(this, "market_search_record", "");
        mSearchRecordList.clear();
        String[] ary = mSearchRecord.split(",");
        int len;
        if (ary.length >= 10) {
            len = 10;
        } else {
            len = ary.length;
        }
        for (int i = 0; i < len; i++) {
            if (!TextUtils.isEmpty(ary[i])) {
                mSearchRecordList.add(ary[i]);
            }
        }
        if (TextUtils.isEmpty(mEtKeyword.getText().toString().trim())) {
            if (mSearchRecordList.size() > 0) {
                initChildViews();
            } else {
                mLltSearchHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rewrites the stored history with duplicates removed and the first occurrence kept. For
     * example, "a,b,a,c" becomes "a,b,c". Only the first ten unique entries are joined back, so
     * the stored string never holds more than ten.
     */
    private void initFilter() {
        String mSearchRecord = PrefUtils.getString(this, "market_search_record", "");
        List<String> mList = new ArrayList<String>();
        String[] ary = mSearchRecord.split(",");
        for (int i = 0; i < ary.length; i++) {
            mList.add(ary[i]);
        }
        Set set = new HashSet();           //jdk的集合类
        List<String> newList = new ArrayList<String>();     //存放过滤后的list集合
        for (String cd : mList) {
            // Set.add returns false for a keyword already seen, so only its first, newest position
            // survives.
            if (set.add(cd)) {            //如果对象不在set集合里面，就返回true
                newList.add(cd);
            }
        }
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
        PrefUtils.setString(this, "market_search_record", mOld);
    }

    /**
     * Rebuilds the history labels from mSearchRecordList. A click sets the box text first, because
     * the watcher then updates currentTitle, and search(false) saves and searches that keyword.
     */
    private void initChildViews() {
        mLltSearchHistory.setVisibility(View.VISIBLE);
        mFlowlayoutHistory.removeAllViews();
        for (int i = 0; i < mSearchRecordList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_label_search_market, null);
            RelativeLayout relativeLayout = view.findViewById(R.id.rlt_content_label);
            TextView mTvContent = view.findViewById(R.id.tv_content_label);
            mTvContent.setTag(i);
            final String tempHistory = mSearchRecordList.get(i);
            mTvContent.setText(tempHistory);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEtKeyword.setText(tempHistory);
                    search(false);
                }
            });
            mFlowlayoutHistory.addView(view);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Clears the stored history, then rebuilds the history section from the now-empty
                // value.
                PrefUtils.setString(this, "market_search_record", null);
                initSearchRecord();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                search(false);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the current keyword in front of the history string when it is not empty, saves the
     * string, and reloads the current fragment. The flag is true only when the watcher sees an
     * emptied box and is passed on to initDatas2.
     */
    private void search(Boolean aBoolean) {
        if (!TextUtils.isEmpty(getCurrentTitle())) {
            mSearchRecord = getCurrentTitle() + "," + mSearchRecord;
        }
        PrefUtils.setString(this, "market_search_record", mSearchRecord);
        ((SearchMarketFragment) mFragments.get(currentFragment)).initDatas2(aBoolean);
        ((SearchMarketFragment) mFragments.get(currentFragment)).initDatas(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A keyword passed in under "searchByClassify" is added to the front of the saved history.
        // It is then put in the box, which fires the watcher and so sets currentTitle.
        if (getIntent().hasExtra("searchByClassify")) {
            mSearchRecord = getIntent().getStringExtra("searchByClassify") + "," + mSearchRecord;
            PrefUtils.setString(this, "market_search_record", mSearchRecord);
            mEtKeyword.setText(getIntent().getStringExtra("searchByClassify"));
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Keyword box id returned for the base activity's soft-keyboard handling.
        int[] ids = {R.id.et_keyword};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEtKeyword};
        return views;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the newly selected page so that later searches target its fragment, then reloads it.
     */
    @Override
    public void onPageSelected(int position) {
        currentFragment = position;
        getData(currentFragment);
    }

    private void getData(int currentFragment) {
        //請求數據
        ((SearchMarketFragment) mFragments.get(currentFragment)).initDatas(true);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSearchMarketSearchSuccess(BaseModel<NewInterationBean> o) {

    }

    /**
     * Rebuilds the recommendation labels from each entry's key_word. A click sets the box and
     * searches, just as a history label does.
     */
    @Override
    public void onGetRecommendListSuccess(BaseModel<SearchMarketBean> o) {
        mFlowlayoutSpecial.removeAllViews();
        for (int i = 0; i < o.getData().getData().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_label_search_market, null);
            RelativeLayout relativeLayout = view.findViewById(R.id.rlt_content_label);
            TextView mTvContent = view.findViewById(R.id.tv_content_label);
            mTvContent.setTag(i);
            final String tempHistory = o.getData().getData().get(i).getKey_word();
            mTvContent.setText(tempHistory);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEtKeyword.setText(tempHistory);
                    search(false);
                }
            });
            mFlowlayoutSpecial.addView(view);
        }

    }
}
