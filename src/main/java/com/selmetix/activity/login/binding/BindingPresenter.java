/*
 * Sends the binding screen's two requests through apiServer and hands each result back to the
 * view. Both requests carry the Android platform tag from BaseContent and the current language
 * from AppUMS, and register their observer with addDisposable. Failures go to the view's
 * showError.
 */
package com.selmetix.activity.login.binding;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.L;

public class BindingPresenter extends BasePresenter<BindingView> {

    public BindingPresenter(BindingView baseView) {
        super(baseView);
    }


    public void bindAccount(String type, String username, String password, String openid, String unionid) {


        L.e("传过去的值=="+"type"+type);
        L.e("传过去的值=="+"username"+username);
        L.e("传过去的值=="+"openid"+openid);
        L.e("传过去的值=="+"unionid"+unionid);

        // The observer here is raw, so the success payload arrives as Object and is cast to
        // BaseModel<Object> before it reaches onBindAccountSuccess.
        addDisposable(apiServer.BindAccount(BaseContent.Andorid,type, username, password,
                openid, unionid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o)  {
                ((BindingView) baseView).onBindAccountSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                // Errors are shown only while a view is attached.
                if (baseView != null) baseView.showError(msg);
            }
        });
    }

    public void foreignerService() {

        addDisposable(apiServer.Foreigner(BaseContent.Andorid,AppUMS.getmLanguage()), new BaseObserver<BaseModel<ForeignerBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ForeignerBean> foreignerBeanBaseModel) {

                ((BindingView) baseView).onForeignerSuccess(foreignerBeanBaseModel);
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
