/*
 * Runs the three network requests the VIP list fragment needs and passes each result to the
 * matching VipExpressView callback. Every request is registered through addDisposable with a
 * BaseObserver built on the view. On success the untyped payload is cast to the expected BaseModel
 * type; on error the message goes to showError when the view is non-null. The requests are
 * independent of each other; the fragment chains isLogin to userInfoMyInfo itself.
 */
package com.selmetix.activity.home.interaction.dataExpress.vip;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;

public class VipExpressPresenter extends BasePresenter<VipExpressView> {
    public VipExpressPresenter(VipExpressView baseView) {
        super(baseView);
    }

    /**
     * The call sends the platform constant, page, table name, vip flag and the AppUMS language.
     * Here vip comes after table_name, while in the method's own parameters it sits before it.
     */
    public void vipExpressIndex(int pageIndex, int vip, String table_name) {

        addDisposable(apiServer3.VipKindIndex(BaseContent.Andorid, pageIndex, table_name, vip, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onVipExpressIndexSuccess((BaseModel<NewDataExpressBean>) o);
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
     * Goes through apiServer rather than apiServer3 and takes no arguments.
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
     * Sends the fixed values "" and "1" next to the platform constant and the language.
     */
    public void userInfoMyInfo() {
        addDisposable(apiServer3.UserInfo(BaseContent.Andorid, "", "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
}
