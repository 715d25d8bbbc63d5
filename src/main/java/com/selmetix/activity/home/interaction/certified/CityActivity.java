/*
 * Lists the same certified-enterprise data that companyAuth loads and returns the tapped entry to
 * the caller. initData attaches a CityAdapter to mBeanList and requests the data, and
 * onCompanyAuthSuccess refills the list in place. onItemClick puts the chosen CertifiedBean in the
 * result Intent under "result_data", sets RESULT_OK and finishes. CertifiedEnterpriseActivity then
 * reads the bean in onActivityResult and moves it to the top of its own list.
 */
package com.selmetix.activity.home.interaction.certified;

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
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.adapter.CityAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity<CertifiedEnterprisePresenter> implements CertifiedEnterpriseView, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_menu)
    TextView mTvRightMenu;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;

    private CityAdapter mCityAdapter;
    private List<CertifiedBean> mBeanList;

    @Override
    protected CertifiedEnterprisePresenter createPresenter() {
        return new CertifiedEnterprisePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_certified_enter));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // No listener is set on tv_right_menu here, so widgetClick handles only back and the right
        // button.
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mBeanList = new ArrayList<>();
        mCityAdapter = new CityAdapter(this, mBeanList, R.layout.item_city);
        mListView.setAdapter(mCityAdapter);
        mListView.setOnItemClickListener(this);
        // The fetch starts after the adapter and click listener are attached, and the result
        // replaces mBeanList.
        mPresenter.companyAuth();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCompanyAuthSuccess(BaseModel<List<CertifiedBean>> o) {
        // The list is refilled in place so the CityAdapter built on it keeps its reference.
        mBeanList.clear();
        mBeanList.addAll(o.getData());
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * Only companyAuth is called here, so the remaining view callbacks stay empty.
     */
    @Override
    public void onCompanyShowSuccess(BaseModel<BusDetailBean> o) {

    }

    @Override
    public void onFollowAddSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onFollowDelSuccess(BaseModel<Object> o) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        // The position indexes mBeanList directly. The key must match the "result_data" that
        // CertifiedEnterpriseActivity reads.
        it.putExtra("result_data", mBeanList.get(position));
        setResult(RESULT_OK, it);
        // Finishing right after setResult returns control to the caller, which receives this entry
        // with RESULT_OK.
        finish();
    }
}
