/*
 * Runs the sign-up screen, which collects a username and password plus either a phone number with
 * an SMS code or an email address, then hands the data to UserInfoActivity. Clicks arrive in
 * widgetClick. mType selects which part of the form is shown and validated, and countryId is
 * prefixed to the phone number in every request. The phone path is a chain of presenter calls:
 * Send code leads to onValidateCodeSuccess and a countdown, while Next runs checkUserName, then
 * smsValidateCode on success, and only a positive answer from that moves on. The email path makes
 * no server call and saves straight to RegusterUMS before leaving.
 */
package com.selmetix.activity.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.login.RegusterUMS;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.activity.login.userinfo.UserInfoActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.CountDownButtonHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_sure_password)
    EditText mEtSurePassword;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.llt_email)
    LinearLayout mLltEmail;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_send_code)
    Button mBtnSendCode;
    @BindView(R.id.llt_code)
    RelativeLayout mLltCode;
    @BindView(R.id.llt_mobile)
    LinearLayout mLltMobile;
    @BindView(R.id.tv_register_mobile)
    TextView mTvRegisterMobile;
    @BindView(R.id.tv_register_email)
    TextView mTvRegisterEmail;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.llt_choose_way)
    LinearLayout mLltChooseWay;
    /**
     * isEmpty reads this to pick the validation branch, and it is sent on as app_message. initData
     * resets it to 1 on every start.
     */
    private int mType = 1;//1手机号注册；2邮箱注册
    @BindView(R.id.tv_choose_country)
    TextView mTvChooseCountry;
    @BindView(R.id.noPhone_register)
    TextView mNoPhoneRegister;
    /**
     * Holds digits only, without the plus sign. The label adds "+" for display, and requests join
     * it directly to the mobile, so "86" and "5551234" are sent as "865551234".
     */
    private String countryId = "86";//国家区号
    /**
     * Request code for the country chooser. onActivityResult reads the returned code only under
     * this value.
     */
    private static final int RESULT_DATA = 101;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Removes the back view's icons so it shows only the close text.
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvBack.setText(getString(R.string.app_close));
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRegisterMobile.setOnClickListener(this);
        mTvRegisterEmail.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mBtnSendCode.setOnClickListener(this);
        mTvChooseCountry.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTvChooseCountry.setText("+" + countryId);
        // When app_type is 2, the user can switch between phone and email. Any other value hides
        // the switch, so the form stays on phone registration, and app_come_from 2 then shows the
        // no-phone link.
        if (getIntent().getIntExtra("app_type", 0) == 2) {
            mLltChooseWay.setVisibility(View.VISIBLE);
        } else {
            mLltChooseWay.setVisibility(View.GONE);
            if (getIntent().getIntExtra("app_come_from",0) == 2) {
                mNoPhoneRegister.setVisibility(View.VISIBLE);
            } else {
                mNoPhoneRegister.setVisibility(View.GONE);
            }
        }
        //1手机号注册；2邮箱注册
        mType = 1;
        // The form always opens on phone registration, whatever the entry path.
        initTypeVis(mType);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_register_mobile:
                mType = 1;
                initTypeVis(mType);
                break;
            case R.id.tv_register_email:
                mType = 2;
                initTypeVis(mType);
                break;
            case R.id.btn_next:
                // Next does not submit directly. isEmpty validates the form and chooses the phone
                // or email path.
                isEmpty();
                break;
            case R.id.btn_send_code:
                isPhoneEmpty();
                break;
            case R.id.tv_choose_country:
                // The chosen code comes back through onActivityResult under RESULT_DATA.
                ChooseConActivity.startActivityForResult(this, RESULT_DATA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the previous country code and label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_DATA:
                    String code = data.getStringExtra("result_data");
                    countryId = code;
                    mTvChooseCountry.setText("+" + countryId);
                    break;
            }
        }
    }

    /**
     * Only an empty mobile field is rejected here. The number's format is left to the server.
     */
    private void isPhoneEmpty() {
        if (TextUtils.isEmpty(mEtMobile.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_input));
        } else {
            // The second argument is a fixed captcha string rather than user input.
            mPresenter.validateCode(countryId + mEtMobile.getText().toString().trim(), "6666");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first problem, showing one toast. Both passwords
     * are compared after trimming, so "abc " matches "abc". Phone registration never checks the
     * email field, and email registration never checks mobile or code.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
            showToast(getString(R.string.app_username_input));
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            showToast(getString(R.string.app_password_input));
        } else if (TextUtils.isEmpty(mEtSurePassword.getText().toString().trim())) {
            showToast(getString(R.string.app_password_input));
        } else if (!mEtPassword.getText().toString().trim().equals(mEtSurePassword.getText().toString().trim())) {
            showToast(getString(R.string.mimabutong));
        } else if (mType == 1 && TextUtils.isEmpty(mEtMobile.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_input));
        } else if (mType == 1 && TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_code_input));
        } else if (mType == 1) {
            //去请求接口验证用户名是否唯一
            mPresenter.checkUserName(mEtUsername.getText().toString().trim());
        } else if (TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
            showToast(getString(R.string.app_email_input));
        } else {
            //进到信息页面，先保存数据(邮箱注册)
            RegusterUMS.getInstance().setRegisterUMS(mEtUsername.getText().toString().trim(),
                    mEtPassword.getText().toString().trim(), "", "");
            RegusterUMS.getInstance().setUserInfoUMS("", "", "");
            RegusterUMS.getInstance().setEnterPriseInfoUMS("", "", "", "",
                    "", "", "", "", "");
            RegusterUMS.getInstance().setEmail(mEtEmail.getText().toString().trim());
            //跳页面
            Bundle bundle = new Bundle();
            // When the extra is absent, app_type falls back to 0 here.
            bundle.putInt("app_type", getIntent().getIntExtra("app_type", 0));
            bundle.putInt("app_message", mType);//1有手机号；2没有手机号
            IntentUtil.getIntentWithDestoryActivity(this, UserInfoActivity.class, bundle);
        }
    }

    /**
     * Any type other than 1 is treated as email. Each call sets both blocks' visibility and both
     * tab colours, so switching back and forth leaves no stale state.
     */
    private void initTypeVis(int type) {
        if (type == 1) {
            mLltMobile.setVisibility(View.VISIBLE);
            mLltEmail.setVisibility(View.GONE);
            mTvRegisterMobile.setTextColor(getResources().getColor(R.color.colorMain));
            mTvRegisterEmail.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            mTvRegisterMobile.setTextColor(getResources().getColor(R.color.colorBlack));
            mTvRegisterEmail.setTextColor(getResources().getColor(R.color.colorMain));
            mLltMobile.setVisibility(View.GONE);
            mLltEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. They stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_username, R.id.et_password, R.id.et_sure_password, R.id.et_email,
                R.id.et_mobile, R.id.et_code};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtUsername, mEtPassword, mEtSurePassword, mEtEmail,
                mEtMobile, mEtCode};
    }

    /**
     * Runs once the server accepts the code request. It greys the button and starts a
     * CountDownButtonHelper with the recapture text, 120 and 1.
     */
    @Override
    public void onValidateCodeSuccess(BaseModel<Object> model) {
        L.e("返回的验证码是多少=");
        //调整按钮样式
        mBtnSendCode.setBackgroundResource(R.drawable.bg_tv_register_send_code_gray);
        mBtnSendCode.setTextColor(getResources().getColor(R.color.colorGray));
        //开启倒计时
        CountDownButtonHelper helper = new CountDownButtonHelper(mBtnSendCode, getString(R.string.app_recapture),
                120, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                // The countdown can end after the screen has closed, so views are reset only while
                // the activity is not finishing. Any exception is printed and dropped.
                try {
                    if (!isFinishing()) {
                        mBtnSendCode.setText(getString(R.string.app_get_code));
                        mBtnSendCode.setTextColor(getResources().getColor(R.color.colorWhite));
                        mBtnSendCode.setBackgroundResource(R.drawable.bg_tv_register_send_code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        helper.start();
    }

    /**
     * Last step of phone registration. The form, including the prefixed phone and the code, is
     * saved to RegusterUMS before the result is checked, so it is stored even when the server
     * rejects the code.
     */
    @Override
    public void onSmsValidateCodeSuccess(BaseModel<ForeignerBean> model) {
        L.e("获取注册短信验证码接口=" + model.getData());
        //进到信息页面，先保存数据
        RegusterUMS.getInstance().setRegisterUMS(mEtUsername.getText().toString().trim(),
                mEtPassword.getText().toString().trim(), countryId + mEtMobile.getText().toString().trim(),
                mEtCode.getText().toString().trim());
        RegusterUMS.getInstance().setUserInfoUMS("", "", "");
        RegusterUMS.getInstance().setEnterPriseInfoUMS("", "", "", "",
                "", "", "", "", "");
        // If res is true, the code passed. Otherwise the server's errmsg is shown and the user
        // stays on this screen.
        if (model.getData().isRes()) {
            //跳页面
            Bundle bundle = new Bundle();
            // Unlike the email path, app_type falls back to mType, which is 1 here, when the extra
            // is absent.
            bundle.putInt("app_type",getIntent().getIntExtra("app_type", mType));
            bundle.putInt("app_message", mType);//1有手机号；2没有手机号
            IntentUtil.getIntentWithDestoryActivity(this, UserInfoActivity.class, bundle);
        } else {
            showToast(model.getErrmsg());
        }
    }

    @Override
    public void onCheckUserNameSuccess(BaseModel<ForeignerBean> model) {
        //用户名未被使用时，继续验证短信验证码
        if (model.getData().isRes()) {
            // The mobile and code fields are read again here, so any edits made while the username
            // check was pending are what get sent.
            mPresenter.smsValidateCode(countryId + mEtMobile.getText().toString().trim(), mEtCode.getText().toString().trim());
        } else {
            showToast(model.getErrmsg());
        }
    }

    /**
     * Does nothing with the country-code list response.
     */
    @Override
    public void onInternationalCodeSuccess(BaseModel<List<CountryBean>> model) {

    }
}
