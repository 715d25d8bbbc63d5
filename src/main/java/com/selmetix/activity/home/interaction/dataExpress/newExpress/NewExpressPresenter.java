/*
 * Turns the fragment's requests into three server calls and routes each reply back to
 * NewExpressView. Every call is registered with addDisposable together with a BaseObserver bound
 * to the view. onSuccess casts the untyped model to the reply type the view expects, and onError
 * passes the message to showError when the view is set. The page list and the user info go through
 * apiServer3 with the BaseContent.Andorid value and the current language from AppUMS; the login
 * check goes through apiServer.
 */
package com.selmetix.activity.home.interaction.dataExpress.newExpress;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;

/**
 * @describe: 资讯
 */
public class NewExpressPresenter extends BasePresenter<NewExpressView> {


    public NewExpressPresenter(NewExpressView baseView) {
        super(baseView);
    }

    /*迅销快讯*/
    public void expressIndex(int pageIndex, String order_by, String table_name) {
        // KindIndex takes its arguments in the order platform, page, table, sort key, language,
        // which differs from the parameter order of this method.
        addDisposable(apiServer3.KindIndex(BaseContent.Andorid, pageIndex, table_name, order_by, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onExpressIndexSuccess((BaseModel<NewDataExpressBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // In the fragment, showError also ends the refresh indicator.
                    baseView.showError(msg);
                }
            }
        });
    }


    /*判断用户是否已经登录*/
    public void isLogin() {
        addDisposable(apiServer.isLogin(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                // The fragment uses this reply to decide whether userInfoMyInfo runs next.
                baseView.onIsLoginSuccess((BaseModel<BaseBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void userInfoMyInfo() {
        // Sends an empty string and "1" as the second and third arguments. The reply decides
        // whether posting is shown.
        addDisposable(apiServer3.UserInfo(BaseContent.Andorid, "", "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) model);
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
