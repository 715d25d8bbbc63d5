/*
 * Shows certified-enterprise groups loaded through the presenter, lets the user open an entry's
 * details, and lets them pick a group in CityActivity that is then moved to the top. initData
 * attaches the adapter to mBeanList and calls companyAuth, and onCompanyAuthSuccess replaces the
 * list contents and refreshes. The right menu opens CityActivity for a result under RESULT_DATA.
 * onActivityResult removes entries named like the returned bean and puts that bean first.
 * mBeanList is always changed in place and never reassigned, and each change is followed by
 * notifyDataSetChanged.
 */
package com.selmetix.activity.home.interaction.certified;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.activity.home.interaction.certified.detail.BusinessDetailsActivity;
import com.selmetix.adapter.CertifieedEnterpriseAdapter;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 认证企业
 */
public class CertifiedEnterpriseActivity extends BaseActivity<CertifiedEnterprisePresenter> implements CertifiedEnterpriseView, CertifieedEnterpriseAdapter.OnItemClickListener {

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

    private CertifieedEnterpriseAdapter mCertifieedEnterpriseAdapter;
    private List<CertifiedBean> mBeanList;

    /**
     * Request code sent with the CityActivity launch and matched again in onActivityResult.
     */
    private final static int RESULT_DATA = 105;//结果一览

    @Override
    protected CertifiedEnterprisePresenter createPresenter() {
        return new CertifiedEnterprisePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cerified_enterprise;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        mTvTitle.setText(getString(R.string.app_certified_enter4));
        Drawable drawable = getResources().getDrawable(R.mipmap.location);
        // setCompoundDrawables shows nothing for a drawable without bounds, so they are set to its
        // minimum size first.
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
        mBeanList = new ArrayList<>();
        // The list is created before the adapter and later only cleared and refilled, so the
        // adapter and this activity always work on the same instance.
        mCertifieedEnterpriseAdapter = new CertifieedEnterpriseAdapter(this, mBeanList, R.layout.item_certified);
        mCertifieedEnterpriseAdapter.setListener(this);
        mListView.setAdapter(mCertifieedEnterpriseAdapter);
        // Loading starts only after the adapter is attached, so the success callback can refill
        // the list at any time.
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
            case R.id.tv_right_menu:
                // The selection made there comes back through onActivityResult with this request
                // code.
                startActivityForResult(CityActivity.class, null, RESULT_DATA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. With RESULT_OK, data must carry a CertifiedBean under
        // "result_data", as CityActivity sets it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    CertifiedBean certifiedBean = (CertifiedBean) data.getSerializableExtra("result_data");
                    // The iterator's remove is used because removing from mBeanList directly while
                    // looping would throw ConcurrentModificationException. Every entry with an
                    // equal name goes, so duplicates are dropped too.
                    Iterator<CertifiedBean> stuIter = mBeanList.iterator();
                    while (stuIter.hasNext()) {
                        CertifiedBean actionFir = stuIter.next();
                        if (actionFir.getName().equals(certifiedBean.getName())) {
                            stuIter.remove();
                        }
                    }
                    // Copies the remaining entries, puts the chosen bean first and appends the
                    // copy back; for example [A, B, C] with B chosen becomes [B, A, C].
                    List<CertifiedBean> list = new ArrayList<>();
                    list.addAll(mBeanList);
                    mBeanList.clear();
                    mBeanList.add(certifiedBean);
                    for (int i = 0; i < list.size(); i++) {
                        mBeanList.add(list.get(i));
                    }
                    mCertifieedEnterpriseAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCompanyAuthSuccess(BaseModel<List<CertifiedBean>> o) {
        // Clear plus addAll keeps the list instance the adapter was built with.
        mBeanList.clear();
        mBeanList.addAll(o.getData());
        mCertifieedEnterpriseAdapter.notifyDataSetChanged();
    }

    /**
     * This screen calls only companyAuth, so the detail and follow callbacks required by the view
     * interface do nothing here.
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

    /**
     * item事件
     */
    @Override
    public void onItemClick(View view, int position, int positionChild) {
        Bundle bundle = new Bundle();
        // position selects the group in mBeanList and positionChild the entry inside its item
        // list. That entry's id goes to the details screen as a string under "app_newsId".
        bundle.putString("app_newsId", "" + ((CertifiedBean.ItemBean) mBeanList.get(position).getItem().get(positionChild)).getId());
        IntentUtil.getIntentWithDestoryActivity(this, BusinessDetailsActivity.class, bundle);
    }
}
