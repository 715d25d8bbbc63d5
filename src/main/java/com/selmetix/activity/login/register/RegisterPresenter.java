/*
 * Turns each registration step into a server call and reports the answer back to the RegisterView.
 * Every method passes BaseContent.Andorid and the current language from AppUMS along with its own
 * arguments, and registers the call through addDisposable with a BaseObserver. A successful
 * response goes to the matching view callback, and an error message goes to showError while the
 * view is still attached.
 */
package com.selmetix.activity.login.register;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterView>{

    public RegisterPresenter(RegisterView baseView) {
        // The callbacks below reach this view as baseView.
        super(baseView);
    }

    //首先验证验证码（直接点击发送验证码）
    public void validateCode(String phone, String captcha) {
        // Phone and captcha are forwarded unchanged, so any country prefix or format is the
        // caller's job.
        addDisposable(apiServer.ValidateCode(BaseContent.Andorid, phone, captcha, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<Object> response) {
                        baseView.onValidateCodeSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are dropped once the view is gone.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    //验证短信验证码（点击下一步接口）
    public void smsValidateCode(String phone, String code) {
        // The view reads res in the returned ForeignerBean to decide whether the code passed.
        addDisposable(apiServer.SmsValidateCode(BaseContent.Andorid, phone, code, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<ForeignerBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ForeignerBean> response) {
                        baseView.onSmsValidateCodeSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    //获取国际短信识别代码表
    public void internationalCode() {
        // Needs no arguments besides platform and language, and answers with a list of CountryBean
        // entries.
        addDisposable(apiServer.InternationalCode(BaseContent.Andorid, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<List<CountryBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<CountryBean>> response) {
                        baseView.onInternationalCodeSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    //验证用户名是否被使用
    public void checkUserName(String username) {
        // Asks whether the username is free. The view treats res true as available.
        addDisposable(apiServer.CheckUserName(BaseContent.Andorid, username, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<ForeignerBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ForeignerBean> response) {
                        baseView.onCheckUserNameSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
