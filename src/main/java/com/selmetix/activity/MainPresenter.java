/*
 * Issues MainActivity's network requests and routes each response to the matching MainView
 * callback. Each method builds one call on apiServer or apiServer3 and passes it, with a
 * BaseObserver, to addDisposable. On success the result is cast to the expected model type and
 * handed to the view. On failure the message goes to showError when a view is attached. Every
 * request sends the platform constant and the current language from AppUMS.
 */
package com.selmetix.activity;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;
import com.selmetix.version.VersionUpdateModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    public void userInfoMyInfo() {
        // The cast is unchecked, so the model's data type is only checked when MainActivity reads
        // it.
        addDisposable(apiServer3.UserInfoMyInfo(BaseContent.Andorid, "", "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MainView) baseView).onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void setDeviceTokens(String device_tokens) {
        // Sends the push token; MainActivity calls this after user info succeeds and on each
        // LoginBean event.
        addDisposable(apiServer3.SetDeviceTokens(BaseContent.Andorid, device_tokens, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MainView) baseView).onSetDeviceTokensSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void foreignerService() {
        // Region lookup; onForeignerSuccess turns the result into the China flag.
        addDisposable(apiServer.Foreigner(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MainView) baseView).onForeignerSuccess((BaseModel<ForeignerBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    public void checkUpdate() {
        // Unlike the other requests, the parameters go as a map of RequestBody parts keyed
        // "requestType" and "lang", each converted by RetrofitUtil.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        addDisposable(apiServer.lastestVersion(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MainView) baseView).onLastestVersionSuccess((BaseModel<VersionUpdateModel>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void setAPPDeviceIdAndLang(String device_tokens, String app_lang) {
        // app_lang is passed explicitly, and the current language is sent again as the last
        // argument; MainActivity passes the same value for both.
        addDisposable(apiServer3.setAPPDeviceIdAndLang(BaseContent.Andorid, device_tokens, app_lang, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MainView) baseView).onSetAPPDeviceIdAndLangSuccess((BaseModel<Object>) o);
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
