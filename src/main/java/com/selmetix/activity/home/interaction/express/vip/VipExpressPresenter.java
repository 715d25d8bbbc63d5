/*
 * Presenter for the VIP list: it fetches a page of posts, the login status, the user's own info,
 * and a check on a block before a post opens. Each call subscribes through addDisposable with a
 * BaseObserver, casts a successful result to its typed BaseModel and hands it to the matching
 * VipExpressView callback. Errors go to showError while the view is still set. isLogin and
 * checkNode use apiServer; the others use apiServer3.
 */
package com.selmetix.activity.home.interaction.express.vip;

import com.selmetix.activity.home.interaction.NewInterationBean;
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
     * pageIndex selects the page, and express_block_vip is passed through unchanged; the fragment
     * sends 1 at both of its call sites.
     */
    public void vipExpressIndex(int pageIndex, int express_block_vip) {
        addDisposable(apiServer3.VipExpressIndex(BaseContent.Andorid, pageIndex,express_block_vip, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressView) VipExpressPresenter.this.baseView).onVipExpressIndexSuccess((BaseModel<NewInterationBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (VipExpressPresenter.this.baseView != null) {
                    VipExpressPresenter.this.baseView.showError(msg);
                }
            }
        });

    }
    public void isLogin() {
        addDisposable(apiServer.isLogin(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressView) VipExpressPresenter.this.baseView).onIsLoginSuccess((BaseModel<BaseBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (VipExpressPresenter.this.baseView != null) {
                    VipExpressPresenter.this.baseView.showError(msg);
                }
            }
        });

    }



    public void userInfoMyInfo(){
        // Sends an empty second argument and "1" as the third, unchanged, with the platform and
        // language.
        addDisposable(apiServer3.UserInfo(BaseContent.Andorid,"","1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressView) VipExpressPresenter.this.baseView).onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (VipExpressPresenter.this.baseView != null) {
                    VipExpressPresenter.this.baseView.showError(msg);
                }
            }
        });
    }
    /**
     * type and name are forwarded as given. The fragment sends "express" with the tapped row's
     * block name, and only a success opens the details screen.
     */
    public void checkNode(String type, String name) {
        addDisposable(apiServer.checkNode(BaseContent.Andorid, type, name, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((VipExpressView) VipExpressPresenter.this.baseView).onCheckNodeSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (VipExpressPresenter.this.baseView != null) {
                    VipExpressPresenter.this.baseView.showError(msg);
                }
            }
        });
    }
}
