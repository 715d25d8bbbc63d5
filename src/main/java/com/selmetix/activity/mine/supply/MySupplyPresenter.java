/*
 * Sends the list and delete requests through apiServer3 and registers each one with addDisposable.
 * On success the result is cast to the expected BaseModel type and handed to the matching view
 * callback. Failures reach showError only while baseView is non-null.
 */
package com.selmetix.activity.mine.supply;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MySupplyPresenter extends BasePresenter<MySupplyView> {

    public MySupplyPresenter(MySupplyView baseView) {
        super(baseView);
    }

    /**
     * Requests one page. It sends BaseContent.Andorid, the page index, "0" and the current
     * language.
     */
    public void userInfoInfo(int index) {
        addDisposable(apiServer3.UserInfoInfo(BaseContent.Andorid, index, "0", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Unlike onError, this calls baseView without a null check.
                baseView.onUserInfoInfoSuccess((BaseModel<MySupplyBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }

            }
        });
    }

    public void infoDelMy(int id) {
        addDisposable(apiServer3.InfoDelMy(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onInfoDelMySuccess((BaseModel<Object>) o);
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
