/*
 * Shows a searchable, letter-sorted list of industries or regions and returns the item the user
 * taps to the caller. initData picks a presenter request from the "app_type" extra. The reply
 * lands in onIndustryInformationSuccess, which fills mListAll, tags each item with the uppercase
 * first letter of its pinyin or "#", sorts it, and attaches the adapter. Typing in the keyword box
 * filters mListAll into mDataBeans, the list the adapter shows, and re-sorts it. Tapping a row
 * returns that TypeBean as "result_data" with RESULT_OK.
 */
package com.selmetix.activity.login.entinfo.industry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.RegionAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.PinYinKit;
import com.selmetix.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class RegionActivity extends BaseActivity<TypePresenter> implements TypeView, AdapterView.OnItemClickListener {

  @BindView(R.id.listView)
  ListView mListView;
  @BindView(R.id.empty)
  RelativeLayout mEmpty;
  @BindView(R.id.et_keyword)
  EditText mEtKeyword;
  @BindView(R.id.tv_right_menu)
  TextView mTvRightMenu;
  @BindView(R.id.tv_word)
  TextView mTvWord;
  @BindView(R.id.tv_back)
  TextView mTvBack;
  @BindView(R.id.tv_right)
  TextView mTvRight;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.rlt_base)
  RelativeLayout mRltBase;
  @BindView(R.id.view)
  View mView;
  @BindView(R.id.sidebar)
  SideBar mSidebar;
  private RegionAdapter mRegionAdapter;
  /**
   * The list the adapter shows. It must be a separate list object from mListAll, because filtering
   * clears this list and then rebuilds it from mListAll; both lists share the same TypeBean
   * objects.
   */
  private ArrayList<TypeBean> mDataBeans;
  /**
   * The full unfiltered reply, used as the source for each filter pass.
   */
  private ArrayList<TypeBean> mListAll;
  private PinyinComparatorAdmin comparator;


  /**
   * context is cast to Activity, so it must be one. "app_type" selects the request, "app_message"
   * carries a parent region code, and "app_object_message" becomes the title.
   */
  public static void startActivityForResult(Context context, int type, String message, String title, int requestCode) {
    Intent intent = new Intent();
    intent.putExtra("app_type", type);
    intent.putExtra("app_message", message);
    intent.putExtra("app_object_message", title);
    // If an instance is already on the back stack, it is brought forward and the activities above
    // it are cleared, instead of a second copy opening.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(context, RegionActivity.class);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  @Override
  protected TypePresenter createPresenter() {
    return new TypePresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_region;
  }

  @Override
  protected void initToolbar(Bundle savedInstanceState) {
    mRltBase.setBackgroundResource(R.mipmap.lv);
    mTvTitle.setText(getIntent().getStringExtra("app_object_message"));
  }

  @Override
  protected void initListeners(Bundle savedInstanceState) {
    mTvBack.setOnClickListener(this);
    mTvRight.setOnClickListener(this);

    mEtKeyword.addTextChangedListener(textWatcher);
  }

  @Override
  protected void initData() {
    // 按拼音首字母排序的比较器
    comparator = new PinyinComparatorAdmin();

    mListAll = new ArrayList<>();
    mDataBeans = new ArrayList<>();
    // A missing or unknown type, including the default 0, sends no request, and the list stays
    // empty. Types 3 and 4 both load the places under the code passed in "app_message".
    switch (getIntent().getIntExtra("app_type", 0)) {
      case 1:// 行业信息选择框数据
        mPresenter.industryInformation();
        break;
      case 2://地域信息获取
        mPresenter.placeInformation("");
        break;
      case 3://地域信息更进
        mPresenter.placeInformation(getIntent().getStringExtra("app_message"));
        break;
      case 4:
        mPresenter.placeInformation(getIntent().getStringExtra("app_message"));
        break;
      case 6://企业库分组
        mPresenter.industryInformation2();
        break;
    }
  }

  @Override
  public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.tv_right:
        // The right-hand toolbar button opens ClassifyActivity rather than acting on this list.
        IntentUtil.getIntent(this, ClassifyActivity.class, null);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onIndustryInformationSuccess(BaseModel<List<TypeBean>> model) {
    mListAll.clear();
    // The empty view is only toggled here. The data is still copied and sorted even when the reply
    // is empty.
    if (model.getData().size() < 1) {
      mEmpty.setVisibility(View.VISIBLE);
    } else {
      mEmpty.setVisibility(View.GONE);
    }
    mListAll.addAll(model.getData());
    // A shallow clone, so each TypeBean object is shared between the two lists.
    mDataBeans = (ArrayList<TypeBean>) mListAll.clone();
    initDatas(mDataBeans);
  }

  /**
   * 初始化列表数据
   */
  private void initDatas(List<TypeBean> mList) {
    String mCars[] = new String[mList.size()];
    for (int i = 0; i < mList.size(); i++) {
      // Names are read in list order, so index i here matches index i of mListAll in filledData.
      mCars[i] = new String(mList.get(i).getName());
    }
    try {
      // If the pinyin conversion throws, mDataBeans keeps the clone made before this call, and
      // sorting goes on with that list.
      mDataBeans = (ArrayList<TypeBean>) filledData(mCars).clone();
      mListAll.clear();
      mListAll.addAll(mDataBeans);
    } catch (BadHanyuPinyinOutputFormatCombination e) {
      e.printStackTrace();
    }
    // 根据a-z进行排序源数据
    Collections.sort(mDataBeans, comparator);
    mRegionAdapter = new RegionAdapter(this, mDataBeans, R.layout.item_type);
    mListView.setAdapter(mRegionAdapter);
    mListView.setOnItemClickListener(this);
  }

  /**
   * 为列表数据设置名称和拼音首字母
   */
  private ArrayList<TypeBean> filledData(String[] date) throws BadHanyuPinyinOutputFormatCombination {

    for (int i = 0; i < date.length; i++) {
      mListAll.get(i).setName(date[i]);
      // 汉字转换成拼音
      String pinyin = PinYinKit.getPingYin(date[i]);
      // For example, a pinyin of "shanghai" gives "S". An empty pinyin leaves "", which fails the
      // A–Z test below and becomes "#". A leading digit also fails the test and becomes "#".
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
    return mListAll;

  }


  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent it = new Intent();
    // position indexes the filtered, sorted list the adapter shows, so the result is the row that
    // was tapped. TypeBean is Serializable, so it can travel as an extra.
    it.putExtra("result_data", mDataBeans.get(position));
    setResult(RESULT_OK, it);
    finish();
  }

  private TextWatcher textWatcher = new TextWatcher() {
    // Filters on every keystroke. If a conversion throws, filtering stops before the list is
    // re-sorted or refreshed.
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      try {
        filerData(s.toString());
      } catch (BadHanyuPinyinOutputFormatCombination e) {
        e.printStackTrace();
      }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
  };

  /**
   * Equal letters compare as 0. "@" sorts before every letter and "#" after every letter; other
   * letters compare as strings. For example, comparing "#" with "A" returns 1, so "#" rows go
   * last.
   */
  public class PinyinComparatorAdmin implements Comparator<TypeBean> {

    public int compare(TypeBean o1, TypeBean o2) {

      if (o1.getSortLetters().equals(o2.getSortLetters())) {
        return 0;
      } else if (o1.getSortLetters().equals("@")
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

  private void filerData(String filerStr) throws BadHanyuPinyinOutputFormatCombination {
    // Empty text restores the full list.
    if (TextUtils.isEmpty(filerStr)) {
      mDataBeans.clear();
      mDataBeans.addAll(mListAll);
    } else {

      mDataBeans.clear();
      for (TypeBean ms : mListAll) {
        String name = ms.getName();

        // A row matches if its name contains the text, or if its pinyin starts with the text as
        // typed or in upper case. For example, "bei" matches a name whose pinyin begins "bei".
        if (name.indexOf(filerStr.toString()) != -1
                || PinYinKit.getPingYin(name).startsWith(filerStr.toString())
                || PinYinKit.getPingYin(name).startsWith(filerStr.toUpperCase().toString())
                || name.contains(filerStr)
                ) {
          mDataBeans.add(ms);
        }
      }
    }
    Collections.sort(mDataBeans, comparator);
    // The adapter exists only after the first reply. Typing earlier only changes mDataBeans.
    if (mRegionAdapter != null) {
      mRegionAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Reports the keyword box to BaseActivity by id here and by view reference in the next method.
   */
  @Override
  public int[] hideSoftByEditViewIds() {
    return new int[]{R.id.et_keyword};
  }

  @Override
  public View[] filterViewByIds() {
    return new View[]{mEtKeyword};
  }


}
