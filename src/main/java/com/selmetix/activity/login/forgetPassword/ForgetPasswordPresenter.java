/*
 * Issues the three network requests of the forgotten-password screen and forwards each result to
 * the matching ForgetPasswordView callback. Every call passes BaseContent.Andorid and the current
 * language from AppUMS. Errors go to showError, except when a code request is rejected as an
 * unregistered number: that case triggers the domestic/foreign lookup, whose result leads the view
 * to registration.
 */
package com.selmetix.activity.login.forgetPassword;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.StringUtils;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {


    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    /**
     * 忘记密码（找回密码）时发送验证码
     */
    public void forgotPwdValidateCode(String phone) {
        addDisposable(apiServer.ForgotPwdValidateCode(BaseContent.Andorid, phone, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.onForgotPwdValidateCodeSuccess((BaseModel) t);

            }

            @Override
            public void onError(String string) {
                // Only these two exact messages, one per language, reroute to foreignerService.
                // Any other text, including a reworded version of either, is shown as an error.
                if (StringUtils.equals("未检测到您的手机号，请注册", string) || StringUtils.equals("Your mobile number is not found. Please register.", string)) {
                    //如果返回的是没这个手机号，请注册。则再调用一个国内还是国外的IP接口。判断是国内还是国外
                    foreignerService();
                } else {
                    if (baseView != null) {
                        baseView.showError(string);
                    }
                }
            }
        });
    }

     /**
     * 判断是国内还是国外IP
     */
    public void foreignerService() {
        addDisposable(apiServer.Foreigner(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // The raw result is cast to BaseModel before reaching the view, so its element
                // type is not checked here.
                baseView.onForeignerForPromptSuccess((BaseModel) t);
            }

            @Override
            public void onError(String string) {
                if (baseView != null) {
                    baseView.showError(string);
                }
            }
        });
    }

    /**
     * 重置密码
     *
     * @param phone    账号
     * @param code     验证码
     * @param password 密码
     */
    public void updatePassword(String phone, String code, String password) {
        // Phone, code and password are sent as given; the blank checks happen in the activity
        // before this is called.
        addDisposable(apiServer.updatePassword(BaseContent.Andorid, phone, code, password, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.onUpdatePasswordSuccess((BaseModel) t);
            }

            @Override
            public void onError(String string) {
                if (baseView != null) {
                    baseView.showError(string);
                }
            }
        });
    }
}
