/*
 * Issues the login screen's network requests: password login, phone-code login, third-party quick
 * login, an oauth/me lookup, a user-info fetch and a verification-code request. It also runs a
 * domestic/foreign lookup whose result is routed by a type code. Each request is registered
 * through addDisposable with a BaseObserver; its success is cast and passed to a LoginView
 * callback, while errors go to showError when a view is attached. validateCode chains into
 * foreignerService(2) when the server says the number is not registered, and both login and
 * mobileLogin report through onLoginSuccess.
 */
package com.selmetix.activity.login.login;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.L;
import com.selmetix.utils.StringUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 判断是国内还是国外IP
     *
     * @param type 1是登录时判断，2是提示信息，3是其他
     */
    public void foreignerService(int type) {
        addDisposable(apiServer.Foreigner(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // type picks the callback: 1 goes to onForeignerForLoginSuccess, 2 to
                // onForeignerForPromptSuccess and 3 to onForeignerSuccess. Any other value, such
                // as 0, drops the result without calling the view, while errors are shown whatever
                // the type.
                if (type == 1) {
                    baseView.onForeignerForLoginSuccess((BaseModel) t);
                } else if (type == 2) {
                    baseView.onForeignerForPromptSuccess((BaseModel) t);
                } else if (type == 3) {
                    baseView.onForeignerSuccess((BaseModel) t);
                }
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
     * 登录
     *
     * @param userName 账号
     * @param password 密码
     */
    public void login(String userName, String password) {
        addDisposable(apiServer.Login(BaseContent.Andorid, userName, password, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.onLoginSuccess((BaseModel) t);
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
     * 快速登录
     *
     * @param type         来源
     * @param openid       用户唯一标识
     * @param nickname     用户昵称
     * @param sex          性别
     * @param headimgurl   用户头像URL
     * @param unionid      unionid
     */
    public void quickLoginInfo(String type, String openid, String nickname, String sex, String headimgurl, String unionid) {
        L.e("type=" + type);
        L.e("openid=" + openid);
        L.e("nickname=" + nickname);
        L.e("gender=" + sex);
        L.e("uid=" + headimgurl);
        L.e("access_token=" + unionid);
        // Forwards all six arguments, plus BaseContent.Andorid and the language, to QuickLoginInfo
        // in the order declared here.
        addDisposable(apiServer.QuickLoginInfo(BaseContent.Andorid, type, openid, nickname, sex, headimgurl, unionid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.onQuickLoginInfoSuccess((BaseModel) t);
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
     * oauth/me
     *
     * @param accessToken accessToken
     */
    public void oauthMe(String accessToken) {
        // Unlike the other requests, this sends only the token and the literal "1", with no
        // platform or language. It passes the result to the view without casting it to BaseModel.
        addDisposable(apiServer.OauthMe(accessToken, "1"), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.onOauthMeSuccess(t);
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
     * UserInfo/MyInfo
     */
    public void userInfoMyInfo() {
        // Goes through apiServer3 rather than apiServer, with an empty string and "1" as the two
        // middle arguments.
        addDisposable(apiServer3.UserInfoMyInfo(BaseContent.Andorid, "", "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.onUserInfoMyInfoSuccess((BaseModel) t);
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
     * 手机验证码接口
     *
     * @param phone 手机号码
     */
    public void validateCode(String phone) {
        addDisposable(apiServer.ValidateCode(BaseContent.Andorid, phone, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // Only reached when the server accepts the number; a rejection takes the onError
                // path below.
                baseView.onValidateCodeSuccess((BaseModel) t);
            }

            @Override
            public void onError(String string) {
                // Matches the same two exact not-registered messages as the forgotten-password
                // flow. On a match the error is not shown; instead, foreignerService(2) sends its
                // result to onForeignerForPromptSuccess.
                if (StringUtils.equals("未检测到您的手机号，请注册", string) || StringUtils.equals("Your mobile number is not found. Please register.", string)) {
                    //如果返回的是没这个手机号，请注册。则再调用一个国内还是国外的IP接口。判断是国内还是国外
                    foreignerService(2);
                } else {
                    if (baseView != null) {
                        baseView.showError(string);
                    }
                }
            }
        });
    }

    /**
     * 快捷登录接口
     *
     * @param phone 手机号
     * @param code  验证码
     */
    public void mobileLogin(String phone, String code) {
        addDisposable(apiServer.mobileLogin(BaseContent.Andorid, phone, code, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // Shares onLoginSuccess with password login, so the view receives both results
                // through the same callback.
                baseView.onLoginSuccess((BaseModel) t);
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
