/*
 * Issues the settings screen's network calls and routes each reply to SetUpView. Each method
 * passes the platform constant and AppUMS's current language to a service call and registers it
 * through addDisposable. A successful reply is cast to the expected model type and handed to the
 * matching view callback, and a failure goes to showError. logout goes through apiServer, while
 * the three follow-status calls go through apiServer3.
 */
package com.selmetix.activity.mine.setup;

import com.selmetix.activity.home.interaction.cci.IsFollowBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class SetUpPresenter extends BasePresenter<SetUpView> {

    public SetUpPresenter(SetUpView baseView) {
        super(baseView);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The logout request carries only the platform and the language, no user id.
        addDisposable(apiServer.Logout(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onLogoutSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String errorMsg) {
                // The view is skipped when baseView is null. With SetUpActivity as the view, any
                // error here leads to the login screen.
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }


    /**
     * 用户是否关注中煤指数
     */
    public void cciUserIs() {
        // The reply reaches onCciUserIsSuccess, where status 1 sets the switch off and any other
        // status sets it on.
        addDisposable(apiServer3.CciUserIs(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCciUserIsSuccess((BaseModel<IsFollowBean>) o);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * 订阅中煤指数
     */
    public void cciUserAdd() {
        // On success, the reply goes to onCciUserAddSuccess. On failure, the view's showError runs
        // as in the other calls.
        addDisposable(apiServer3.CciUserAdd(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCciUserAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * 取消订阅中煤指数
     */
    public void cciUserDel() {
        // On success, the reply goes to onCciUserDelSuccess. A failure takes the same showError
        // path.
        addDisposable(apiServer3.CciUserDel(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCciUserDelSuccess((BaseModel<Object>) o);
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
