/*
 * Final step of the publish form: it takes the SenBean from the "SenBean" extra, checks the
 * profile and main-product fields, writes them into the bean with SenBean3 and submits the
 * collected values through SendYellowPresenter. The presenter is created in createPresenter and
 * calls back through the SendYellowView interface; on success this screen shows the returned
 * message and closes itself together with SendYellow1Activity and SendYellow2Activity. Which
 * presenter method is used depends only on whether the bean carries a logo.
 */
package com.selmetix.activity.mine.yellow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppManager;
import com.selmetix.utils.FilterSensitiveWordsUtil;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 类说明：发布黄页3
 */
public class SendYellow3Activity extends BaseActivity<SendYellowPresenter> implements SendYellowView {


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
    @BindView(R.id.enterprise_profile)
    EditText mEnterpriseProfile;
    @BindView(R.id.main_product)
    EditText mMainProduct;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_back_l)
    TextView mTvBackL;
    /**
     * Filled in initData and read in isEmpty; it carries the values set on the earlier screens.
     */
    private SenBean mSenBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_yellow_3;
    }

    @Override
    protected SendYellowPresenter createPresenter() {
        return new SendYellowPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_send_yellow_page));
        mRltBase.setBackgroundResource(R.mipmap.lv);

        fsw.InitializationWork(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorDiff(this, getResources().getColor(R.color.colorTitleShort));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        mBtnNext.setOnClickListener(this);
        mTvBackL.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mSenBean = (SenBean) getIntent().getSerializableExtra("SenBean");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_l:
                finish();
                break;
            case R.id.tv_right:
                IntentUtil.getIntent(SendYellow3Activity.this, ClassifyActivity.class, null);
                break;
            case R.id.btn_next:
                isEmpty();
                break;
        }
    }

    /**
     * mEnterpriseProfile is required and must pass fsw.filterInfo; mMainProduct may be empty but
     * is filtered when filled. The first failure shows a toast and returns, so nothing is
     * submitted.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEnterpriseProfile.getText().toString().trim())) {
            showToast(getString(R.string.app_choose_10));
            return;
        }else if (fsw.filterInfo(mEnterpriseProfile.getText().toString().trim())) {
            showToast(getString(R.string.app_content_sensitiveword));
            return;
        }else  if (!TextUtils.isEmpty(mMainProduct.getText().toString().trim())) {
            if (fsw.filterInfo(mMainProduct.getText().toString().trim())) {
                showToast(getString(R.string.app_content_sensitiveword));
                return;
            }
        }

        mSenBean.SenBean3(mEnterpriseProfile.getText().toString().trim(),mMainProduct.getText().toString().trim());

        // The list holds at most one path, the bean's logo, so size > 0 means exactly that the
        // logo string is non-empty.
        ArrayList<String> imageList = new ArrayList<>();
        if(!TextUtils.isEmpty(mSenBean.getLogo())){
            imageList.add(mSenBean.getLogo());
        }

        if (imageList.size() > 0) {
            // The logo path is sent as multipart parts named "logo" between the address and the
            // creation time; the other fourteen values match the logo-less call in the same order.
            mPresenter.yellowPageAddWithLogo(mSenBean.getCompanyName(),mSenBean.getIndustry(),mSenBean.getCountry(),mSenBean.getProvince(),mSenBean.getCity(),mSenBean.getAddress(),
                    RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(imageList), "logo"),mSenBean.getCreate_time(),mSenBean.getEmail(),mSenBean.getUrl(),mSenBean.getScale_id(),mSenBean.getType_id(),mSenBean.getEnterprise_profile(),mSenBean.getMain_product(),
                    mSenBean.getTelephone());
        } else {
            // Same fourteen values in the same order, without any file parts.
            mPresenter.yellowPageAddWithoutLogo(mSenBean.getCompanyName(),mSenBean.getIndustry(),mSenBean.getCountry(),mSenBean.getProvince(),mSenBean.getCity(),mSenBean.getAddress(),
                    mSenBean.getCreate_time(),mSenBean.getEmail(),mSenBean.getUrl(),mSenBean.getScale_id(),mSenBean.getType_id(),mSenBean.getEnterprise_profile(),mSenBean.getMain_product(),
                    mSenBean.getTelephone());
        }

    }



    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    /**
     * Closing SendYellow1Activity and SendYellow2Activity through AppManager along with this one
     * leaves every form screen at once; the toast shows the result's errmsg text even on success.
     */
    @Override
    public void onYellowPageAddSuccess(BaseModel<Object> result) {
        showToast(result.getErrmsg());
        finish();
        AppManager.getAppManager().finishActivity(SendYellow1Activity.class);
        AppManager.getAppManager().finishActivity(SendYellow2Activity.class);
    }

    @Override
    public int[] hideSoftByEditViewIds() {

        // Ids of the two text fields for the base class; filterViewByIds returns the same two
        // fields as views.
        return new int[]{R.id.enterprise_profile,R.id.main_product};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEnterpriseProfile,mMainProduct};
        return views;
    }
}
