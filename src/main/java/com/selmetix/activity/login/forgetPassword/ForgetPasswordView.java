package com.selmetix.activity.login.forgetPassword;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;

/**
 * Callbacks from ForgetPasswordPresenter, called only on success. Failures reach the screen
 * through showError inherited from BaseView.
 */
public interface ForgetPasswordView extends BaseView {


    /**
     * 忘记密码（找回密码）时发送验证码 接口返回
     * @param t 成功后的结果
     */
    void onForgotPwdValidateCodeSuccess(BaseModel<Object> t);

    /**
     * 判断是国内还是国外IP 接口返回
     * @param t 成功后的结果
     */
    void onForeignerForPromptSuccess(BaseModel<ForeignerBean> t);

    /**
     * 重置密码  接口返回
     * @param t 成功后的结果
     */
    void onUpdatePasswordSuccess(BaseModel<BaseBean> t);
}
