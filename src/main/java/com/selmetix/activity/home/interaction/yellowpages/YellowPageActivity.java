/*
 * Shows a two-pane directory: a left list of industry types, and a right list of companies for the
 * selected type, grouped by the upper-case first letter of each name's pinyin and reachable
 * through a letter side bar. Loading runs as a chain. initData asks the presenter for the types,
 * onIndustryInformationSuccess requests the companies for the current type, and
 * onYellowPageIndexSuccess refills mListAll and rebuilds the right list through initDatas.
 * mListAll keeps the server order, while mDeliveryData is the sorted copy that both the right
 * adapter and the item click index.
 */
package com.selmetix.activity.home.interaction.yellowpages;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.mine.yellow.SendYellow1Activity;
import com.selmetix.adapter.YellowPageLeftAdapter;
import com.selmetix.adapter.YellowPageRightAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.PinYinKit;
import com.selmetix.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 黄页营销
 */

public class YellowPageActivity extends BaseActivity<YellowPagePresenter> implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener, YellowPageView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.lv_left)
    ListView mLvLeft;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.lv_ritht)
    ListView mLvRitht;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    private YellowPageLeftAdapter mYellowPageLeftAdapter;
    private YellowPageRightAdapter mYellowPageRightAdapter;
    /**
     * Companies in server order; filledData writes the sort letters onto these same objects.
     */
    private ArrayList<YellowRightBean> mListAll;
    private PinyinComparatorAdmin comparator;

    //汇总的信息
    private ArrayList<YellowRightBean> mDeliveryData;
    private List<TypeBean> mTypeBeans;
    /**
     * Selected left-list row, read by the left click handler and by onIndustryInformationSuccess
     * to pick the type code.
     */
    private int mCurrentIndex = 0;


    @Override
    protected YellowPagePresenter createPresenter() {
        return new YellowPagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yellow_page;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_yellow_page));
        Drawable drawable = getResources().getDrawable(R.mipmap.edit);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRightMenu.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRightMenu.setOnClickListener(this);

        mSidebar.setOnTouchingLetterChangedListener(this);
        mSidebar.setmTextDialog(mTvWord);
    }

    @Override
    protected void initData() {

        comparator = new PinyinComparatorAdmin();

        mListAll = new ArrayList<>();
        mDeliveryData = new ArrayList<>();
        // Both lists are still empty here, so this first initDatas call only installs an empty
        // right adapter and its click listener.
        mDeliveryData = (ArrayList<YellowRightBean>) mListAll.clone();

        initDatas(mDeliveryData);

        //初始化左侧的list
        mTypeBeans = new ArrayList<>();
        mYellowPageLeftAdapter = new YellowPageLeftAdapter(this, mTypeBeans, R.layout.item_yellow_page_left);
        mLvLeft.setAdapter(mYellowPageLeftAdapter);
        //点击左侧
        mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The left adapter gets the new position for highlighting, then the companies for
                // that type are fetched; the guard skips the request until types have loaded.
                mCurrentIndex = position;
                mYellowPageLeftAdapter.initYellowPageLeft(position);
                if (mTypeBeans.size() > 0) {
                    mPresenter.yellowPageIndex("" + mTypeBeans.get(mCurrentIndex).getCode());
                }
            }
        });
        mCurrentIndex = 0;
        //请求 左侧列表的数据
        mPresenter.industryInformationQyml();
    }

    /**
     * mList must hold the same objects in the same order as mListAll, because filledData indexes
     * mListAll by the positions of the names taken from mList. Each call builds a fresh right
     * adapter over the newly sorted mDeliveryData.
     */
    private void initDatas(List<YellowRightBean> mList) {
        String[] strings = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            strings[i] = new String(mList.get(i).getCompanyName());
        }
        try {
            // If the conversion throws, mDeliveryData stays as the caller set it and is still
            // sorted and shown.
            mDeliveryData = (ArrayList<YellowRightBean>) filledData(strings).clone();
        } catch (BadHanyuPinyinOutputFormatCombination e1) {
            e1.printStackTrace();
        }
        // Collections.sort is stable, so companies that share a letter keep their server order.
        Collections.sort(mDeliveryData, comparator);
        mYellowPageRightAdapter = new YellowPageRightAdapter(YellowPageActivity.this, mDeliveryData, R.layout.item_yellow_page_right);
        mLvRitht.setAdapter(mYellowPageRightAdapter);
        mLvRitht.setOnItemClickListener(this);
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     * @throws BadHanyuPinyinOutputFormatCombination
     */
    private ArrayList<YellowRightBean> filledData(String[] date) throws BadHanyuPinyinOutputFormatCombination {
        // The sort letter is the upper-cased first character of the pinyin, so a pinyin of beijing
        // gives B. An empty pinyin, or a first character outside A to Z, gives #.
        for (int i = 0; i < date.length; i++) {
            mListAll.get(i).setCompanyName(date[i]);
            String pinyin = PinYinKit.getPingYin(date[i]);
            String sortString = "";
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                mListAll.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                mListAll.get(i).setSortLetters("#");
            }
        }
        // Returns mListAll itself, not a copy; the caller clones it.
        return mListAll;
    }

    /**
     * Orders items by sort letter: @ first, # last, and other letters alphabetically. B against #
     * returns -1, so B comes before #; B against D returns the negative compareTo result.
     */
    public class PinyinComparatorAdmin implements Comparator<YellowRightBean> {
        @Override
        public int compare(YellowRightBean o1, YellowRightBean o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            }
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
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
            case R.id.tv_right_menu://发布 黄页
                // The publish screen opens only when AppUMS.initInvalid returns false for this
                // activity.
                if (!AppUMS.initInvalid(this)) {
                    IntentUtil.getIntent(this, SendYellow1Activity.class, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onTouchingLetterChanged(String str) {
        try {
            // Scrolls the right list to the first row of the touched letter's section; -1 means no
            // row has that letter, and the list stays put. An empty string throws at charAt and is
            // caught below.
            int position = mYellowPageRightAdapter.getPositionForSection(str.charAt(0));
            if (position != -1) {
                mLvRitht.setSelection(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position comes from the right list, so it indexes the sorted mDeliveryData behind that
        // adapter, not mListAll.
        bundle.putString("app_newsId", "" + mDeliveryData.get(position).getId());
        IntentUtil.getIntentWithDestoryActivity(this, YellowPageDetailActivity.class, bundle);
    }

    /**
     * 查询一二级行业 成功
     *
     * @param model
     */
    @Override
    public void onIndustryInformationSuccess(BaseModel<List<TypeBean>> model) {
        mTypeBeans.clear();
        mTypeBeans.addAll(model.getData());
        //默认的信息
        mYellowPageLeftAdapter.initYellowPageLeft(0);
        mYellowPageLeftAdapter.notifyDataSetChanged();
        if (mTypeBeans.size() > 0) {
            //请求筛选数据
            mPresenter.yellowPageIndex("" + mTypeBeans.get(mCurrentIndex).getCode());
        }
    }

    /**
     * 查询黄页 成功
     *
     * @param model
     */
    @Override
    public void onYellowPageIndexSuccess(BaseModel<List<YellowRightBean>> model) {
        // An empty reply shows the empty view and still rebuilds the right adapter, so stale
        // companies disappear.
        mListAll.clear();
        if (model.getData().size() < 1) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mListAll.addAll(model.getData());
        // This is a shallow clone: both lists share the company objects, so the sort letters set
        // through mListAll are seen in mDeliveryData.
        mDeliveryData = (ArrayList<YellowRightBean>) mListAll.clone();
        initDatas(mDeliveryData);
    }

    /**
     * These detail and favorite callbacks belong to YellowPageView but do nothing on this screen.
     */
    @Override
    public void onYellowPageIdSuccess(BaseModel<YellowPageDetailBean> model) {
    }

    @Override
    public void onCollectionAddSuccess(BaseModel<Object> model) {

    }

    @Override
    public void onCollectionDelSuccess(BaseModel<Object> model) {

    }
}
