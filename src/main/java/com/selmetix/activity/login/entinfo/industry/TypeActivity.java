/*
 * Shows a plain, unsorted list of industries or regions fetched from the server and returns the
 * item the user taps to the caller. It takes the same launch extras and the same request choices
 * as the region screen. The adapter is bound to mTypeBeans once in initData, and each reply
 * refills that list in place. There is no search and no letter sorting.
 */
package com.selmetix.activity.login.entinfo.industry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.adapter.TypeAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeActivity extends BaseActivity<TypePresenter> implements TypeView,AdapterView.OnItemClickListener{

  @BindView(R.id.listView)
  ListView mListView;
  private List<TypeBean> mTypeBeans;
  private TypeAdapter mTypeAdapter;
  @BindView(R.id.tv_back)
  TextView mTvBack;
  @BindView(R.id.tv_right)
  TextView mTvRight;
  @BindView(R.id.tv_right_menu)
  TextView mTvRightMenu;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.rlt_base)
  RelativeLayout mRltBase;

  /**
   * context is cast to Activity, so it must be one. The result arrives in the caller's
   * onActivityResult under requestCode.
   */
  public static void startActivityForResult(Context context, int type, String message, String title, int requestCode) {
    Intent intent = new Intent();
    intent.putExtra("app_type", type);
    intent.putExtra("app_message", message);
    intent.putExtra("app_object_message", title);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(context, TypeActivity.class);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  @Override
  protected TypePresenter createPresenter() {
    return new TypePresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_type;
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
  }

  @Override
  protected void initData() {
    // The adapter keeps this exact list object, so replies must clear and refill it; assigning a
    // new list would leave the screen showing the old one.
    mTypeBeans = new ArrayList<>();
    mTypeAdapter = new TypeAdapter(this, mTypeBeans, R.layout.item_type);
    mListView.setAdapter(mTypeAdapter);
    mListView.setOnItemClickListener(this);
    // 1 loads industries, 2 loads top-level places, 3 and 4 load the places under the
    // "app_message" code, and 6 loads the directory groups. Any other value, including the default
    // 0, requests nothing.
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
        IntentUtil.getIntent(this, ClassifyActivity.class, null);
        break;
    }
  }

  @Override
  public void onIndustryInformationSuccess(BaseModel<List<TypeBean>> model) {
    // Each reply replaces the whole list. An empty reply simply shows no rows, because this screen
    // has no empty-state view.
    mTypeBeans.clear();
    mTypeBeans.addAll(model.getData());
    mTypeAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent it = new Intent();
    // The tapped item is returned as a Serializable under "result_data".
    it.putExtra("result_data", mTypeBeans.get(position));
    setResult(RESULT_OK, it);
    finish();
  }
}
