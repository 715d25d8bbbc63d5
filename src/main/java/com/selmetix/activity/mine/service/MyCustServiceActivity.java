/*
 * Shows the customer-service contact and lets the user dial it. The activity creates a
 * CustomPresenter and asks it for the contact in initData, and again in onResume while the
 * first-login flag is set. onCustomSuccess then fills the name and phone views. Tapping the phone
 * number requests CALL_PHONE through RxPermissions and dials the shown number once the permission
 * is granted. The back item closes the screen and the right toolbar item opens ClassifyActivity.
 */
package com.selmetix.activity.mine.service;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 我的_客服
 */
public class MyCustServiceActivity extends BaseActivity<CustomPresenter> implements CustomView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_service_phone)
    TextView mTvServicePhone;

    @Override
    protected CustomPresenter createPresenter() {
        return new CustomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cust_service;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_customer_service));
        mRltBase.setBackgroundResource(R.mipmap.hong);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvServicePhone.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so only the first resume with the flag set
        // fetches here. That fetch comes on top of the one issued from initData.
        if (AppUMS.getIsFirstLogin()) {
            AppUMS.setIsFirstLogin(false);
            mPresenter.customService();
        }
    }

    @Override
    protected void initData() {
        mPresenter.customService();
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

            case R.id.tv_service_phone:
                // While the phone view is blank or whitespace, the tap is ignored, so no
                // permission prompt appears and nothing is dialled.
                if (!TextUtils.isEmpty(mTvServicePhone.getText().toString().trim())) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // The permission result arrives asynchronously. A denial only shows a toast
                    // and never reaches callPhone.
                    rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                callPhone();
                            } else {
                                Toast.makeText(mContext, getString(R.string.app_permission_disable), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    //拨号
    private void callPhone() {
        // Builds a tel: URI from the phone view's trimmed text. For example, a shown " 12 34 "
        // becomes "tel:12 34"; inner spaces are kept.
        IntentUtil.phone(this, "tel:" + mTvServicePhone.getText().toString().trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onCustomSuccess(BaseModel<CustomBean> baseModel) {
        L.e("客服信息接口==" + baseModel);
        // Name and phone are read from the inner object of the model's nested data, not from the
        // model's data directly.
        mTvServiceName.setText(baseModel.getData().getData().getName());
        mTvServicePhone.setText(baseModel.getData().getData().getPhone());
    }
}
