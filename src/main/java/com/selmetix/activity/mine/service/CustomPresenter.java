/*
 * Fetches the customer-service contact for a CustomView. customService sends a request through the
 * inherited apiServer with the platform constant and the current AppUMS language, and registers it
 * with addDisposable. A successful reply is cast and handed to onCustomSuccess, and an error
 * message goes to showError.
 */
package com.selmetix.activity.mine.service;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class CustomPresenter extends BasePresenter<CustomView> {

    public CustomPresenter(CustomView baseView) {
        super(baseView);
    }

    /**
     * 客服信息
     */
    public void customService() {
        addDisposable(apiServer.CustomService(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCustomSuccess((BaseModel<CustomBean>) o);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
