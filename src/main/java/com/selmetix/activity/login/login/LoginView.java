package com.selmetix.activity.login.login;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseIntBean;
import com.selmetix.bean.UserInfosBean;

/**
 * Callbacks from LoginPresenter, called only on success. Errors arrive through showError from
 * BaseView.
 */
public interface LoginView extends BaseView {


    /**
     * 判断是国内还是国外IP 接口回调
     *
     * @param t 成功后的结果
     */
    void onForeignerForLoginSuccess(BaseModel<ForeignerBean> t);

    /**
     * 判断是国内还是国外IP 接口返回
     *
     * @param t 成功后的结果
     */
    void onForeignerForPromptSuccess(BaseModel<ForeignerBean> t);

    /**
     * 判断是国内还是国外IP 接口返回
     *
     * @param t 成功后的结果
     */
    void onForeignerSuccess(BaseModel<ForeignerBean> t);

    /**
     * 登录  接口返回
     *
     * @param t 成功后的结果
     */
    void onLoginSuccess(BaseModel<Object> t);

    /**
     * 快速登录  接口返回
     * @param t 成功后的结果
     */
    void onQuickLoginInfoSuccess(BaseModel<BaseIntBean> t);

    /**
     * oauth/me 接口返回
     * @param t 成功后的结果
     */
    void onOauthMeSuccess(Object t);

    /**
     * UserInfo/MyInfo  接口返回
     * @param t 成功后的结果
     */
    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> t);

    /**
     * 手机验证码接口 接口返回
     * @param t 成功后的结果
     */
    void onValidateCodeSuccess(BaseModel<Object> t);
}
