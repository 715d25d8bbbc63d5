/*
 * Sends the keyword search for one page and passes the outcome to the view: success goes to
 * onBasicinfoSearchSuccess, and failure goes to showError.
 */
package com.selmetix.activity.home.user;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class UserPresenter extends BasePresenter<UserView> {

    public UserPresenter(UserView baseView) {
        super(baseView);
    }

    public void basicinfoSearch(String keyword, int pageIndex, int pageSize) {
        // Also sends the platform constant and the current language. addDisposable registers the
        // subscription.
        addDisposable(apiServer.BasicinfoSearch(BaseContent.Andorid, keyword, pageIndex, pageSize, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onBasicinfoSearchSuccess((BaseModel<UserBean>) model);
            }

            @Override
            public void onError(String msg) {
                // The error path checks the view for null first.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }
}
