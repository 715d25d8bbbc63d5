/*
 * Screen for resetting a forgotten password with a phone number, a verification code and a new
 * password. Taps on the close text, the send-code button and the reset text are routed to
 * widgetClick, which checks the trimmed inputs and hands them to ForgetPasswordPresenter. The
 * presenter answers through the three ForgetPasswordView callbacks implemented here. A successful
 * code request greys the send button and runs a countdown on it. An unregistered number ends in
 * RegisterActivity via onForeignerForPromptSuccess, and a successful reset closes the screen.
 */
package com.selmetix.activity.login.forgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.activity.login.register.RegisterActivity;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.bean.BaseBean;
import com.selmetix.utils.CountDownButtonHelper;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.L;

public class ForgetPassword extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_send_code)
    Button mBtnSendCode;
    @BindView(R.id.et_identifyCode)
    EditText mEtIdentifyCode;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.tv_reset_password)
    TextView mTvResetPassword;


    /**
     * 创建Presenter
     *
     * @return 相应的Presenter
     */
    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    /**
     * 绑定控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; until this runs they are null.
        ButterKnife.bind(this);
    }

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * 初始化标题栏
     *
     * @param savedInstanceState 保存在Bundle中的数据
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Clears every compound drawable and shows the close text in the main colour, so the back
        // control reads as a close action rather than an arrow.
        mTvBack.setCompoundDrawables(null, null, null, null);
        mTvBack.setText(getString(R.string.app_close));
        mTvBack.setTextColor(getResources().getColor(R.color.colorMain));
    }

    /**
     * 初始化点击事件
     *
     * @param savedInstanceState 保存在Bundle中的数据
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // The activity itself is registered as the click listener for exactly the three views that
        // widgetClick switches on.
        mTvBack.setOnClickListener(this);
        mBtnSendCode.setOnClickListener(this);
        mTvResetPassword.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 控件点击事件处理
     *
     * @param view 相应控件
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_send_code:
                isPhoneEmpty();
                break;
            case R.id.tv_reset_password:
                isEmpty();
                break;
            default:

                break;
        }
    }

    /**
     * 手机号不为空时发送验证码
     */
    private void isPhoneEmpty() {
        // Trimming first means a phone field holding only spaces counts as empty: "  " becomes "",
        // so the input prompt is shown instead of calling the presenter.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_input));
        } else {
            mPresenter.forgotPwdValidateCode(mEtPhone.getText().toString().trim());
        }
    }

    /**
     * 输入都不为空时重置密码
     */
    private void isEmpty() {
        // Fields are checked in the order phone, code, new password, and only the first empty one
        // is reported. With the phone filled and both others blank, the user sees the code prompt.
        // The presenter is called only when all three trimmed values are non-empty.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_input));
        } else if (TextUtils.isEmpty(mEtIdentifyCode.getText().toString().trim())) {
            showToast(getString(R.string.app_mobile_code_input));
        } else if (TextUtils.isEmpty(mEtNewPassword.getText().toString().trim())) {
            showToast(getString(R.string.app_enter_new_password));
        } else {
            mPresenter.updatePassword(mEtPhone.getText().toString().trim(), mEtIdentifyCode.getText().toString().trim(),
                    mEtNewPassword.getText().toString().trim());
        }
    }

    /**
     * 发送验证码 接口返回
     *
     * @param baseModel 成功后的结果
     */
    @Override
    public void onForgotPwdValidateCodeSuccess(BaseModel<Object> baseModel) {
        L.e("返回的验证码是多少=");
        // Greys the button before the countdown starts, so it looks inactive while
        // CountDownButtonHelper runs with the recapture label and the values 120 and 1.
        mBtnSendCode.setBackgroundResource(R.drawable.bg_tv_register_send_code_gray);
        mBtnSendCode.setTextColor(getResources().getColor(R.color.colorGray));
        CountDownButtonHelper helper = new CountDownButtonHelper(mBtnSendCode, getString(R.string.app_recapture), 120, 1);
        // When the countdown ends, the button's label, text colour and background are restored.
        // The isFinishing check skips this if the activity is already closing, and any exception
        // is only printed.
        helper.setOnFinishListener((CountDownButtonHelper.OnFinishListener) () -> {
            try {
                if (!isFinishing()) {
                    mBtnSendCode.setText(getString(R.string.app_get_code));
                    mBtnSendCode.setTextColor(getResources().getColor(R.color.colorWhite));
                    mBtnSendCode.setBackgroundResource(R.drawable.bg_tv_register_send_code);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        helper.start();
    }

    /**
     * 判断是国内还是国外IP 接口返回
     *
     * @param baseModel 成功后的结果
     */
    @Override
    public void onForeignerForPromptSuccess(BaseModel<ForeignerBean> baseModel) {
        L.e("判断是国内还是国外IP接口==" + baseModel.getData());
        // A true isRes opens RegisterActivity with app_type 1 and app_come_from 2; a false one
        // opens it with app_type 2 and no app_come_from. Both branches pass this activity to
        // IntentUtil.getIntentWithDestoryActivity.
        if (baseModel.getData().isRes()) {
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 1);
            bundle.putInt("app_come_from", 2);
            IntentUtil.getIntentWithDestoryActivity(this, RegisterActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("app_type", 2);
            IntentUtil.getIntentWithDestoryActivity(this, RegisterActivity.class, bundle);
        }
    }

    /**
     * 重置密码  接口返回
     *
     * @param baseModel 成功后的结果
     */
    @Override
    public void onUpdatePasswordSuccess(BaseModel<BaseBean> baseModel) {
        L.e("返回的验证码是多少=" + baseModel.getData());
        // The server's errmsg is shown either way. Only a true isRes closes the screen, so a
        // failed reset leaves the inputs in place for another try.
        if (baseModel.getData().isRes()) {
            showToast(baseModel.getErrmsg());
            finish();
        } else {
            showToast(baseModel.getErrmsg());
        }
    }


}
