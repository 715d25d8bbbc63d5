/*
 * Fetches the start image for SplashActivity with the platform constant and the current language.
 * Success passes the BaseModel to onGetStartMapSuccess. An error calls onGetStartMapError without
 * the message, so the splash moves on either way.
 */
package com.selmetix.activity;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class SplashPresenter extends BasePresenter<SplashView> {

    public SplashPresenter(SplashView baseView) {
        super(baseView);
    }

    public void getStartMap() {
        addDisposable(apiServer.getStartMap(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((SplashView) baseView).onGetStartMapSuccess((BaseModel<SplashPictureBean>) o);
            }

            @Override
            public void onError(String msg) {
                // The error text is dropped; only a detached view skips the callback.
                if (baseView != null) {
                    ((SplashView) baseView).onGetStartMapError();
                }
            }
        });
    }
}
