/*
 * Wraps four server calls for the express screen and hands each reply to NewExpressView. Every
 * method registers its request with addDisposable and a BaseObserver. That observer's onSuccess
 * casts the untyped result to the BaseModel type the matching view callback expects. Its onError
 * forwards the message to showError only while a view is attached. The list and user-info calls go
 * through apiServer3 and the login and node checks through apiServer; all calls except isLogin
 * pass AppUMS.getmLanguage().
 */
package com.selmetix.activity.home.interaction.express.newExpress;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;

public class NewExpressPresenter extends BasePresenter<NewExpressView> {
    public NewExpressPresenter(NewExpressView baseView) {
        super(baseView);
    }

    /**
     * 政企速递列表
     *
     * @param pageIndex
     * @param order_by
     */
    public void expressIndex(int pageIndex, String order_by) {
        // pageIndex and order_by are sent as given; the fragment passes an empty order_by and uses
        // pageIndex to decide whether the reply replaces or extends its list.
        addDisposable(apiServer3.ExpressIndex(BaseContent.Andorid,pageIndex, order_by, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onExpressIndexSuccess((BaseModel<NewInterationBean>) o);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 是否登录过
     */
    public void isLogin() {
        addDisposable(apiServer.isLogin(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onIsLoginSuccess((BaseModel<BaseBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 个人信息
     */
    public void userInfoMyInfo() {
        // The reply feeds onUserInfoMyInfoSuccess, which reads only user_info's COMPANY_FLAG.
        addDisposable(apiServer3.UserInfo(BaseContent.Andorid,"", "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 判断是否是VIP
     */
    public void checkNode(String type, String name) {
        // The fragment calls this with type "express" and the item's block name. Only a successful
        // reply leads to VipExpressDetailsActivity; an error reaches showError instead.
        addDisposable(apiServer.checkNode(BaseContent.Andorid,type, name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCheckNodeSuccess((BaseModel<Object>) o);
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
