/*
 * Fetches and saves the user's name, position and company for an UpdateUserInfoView. Each method
 * issues one request on apiServer with the platform constant and the current language, and
 * registers it with addDisposable. The reply goes to the matching view callback, or to showError
 * on failure.
 */
package com.selmetix.activity.mine.userdata.updateUserInfo;

import com.selmetix.activity.mine.userdata.UserMessageBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class UpdateUserInfoPresenter extends BasePresenter <UpdateUserInfoView>{
    public UpdateUserInfoPresenter(UpdateUserInfoView baseView) {
        super(baseView);
    }
    public void getBasicOperation()   {
        // The reply is cast to BaseModel<UserMessageBean> before reaching the view, whose callback
        // reads name, position and company from its data.
        addDisposable(apiServer.getBasicOperation(BaseContent.Andorid, 1, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((UpdateUserInfoView) baseView).onGetBaseOperationSuccess((BaseModel<UserMessageBean>) o);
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
     * The three strings are passed on exactly as given, in name, position, company order.
     */
    public void setBaseOperation(String mEvTrueName,String mEvTruePosition,String mEvTrueCompany)
    {
        addDisposable(apiServer.setBaseOperation(BaseContent.Andorid,2,mEvTrueName,mEvTruePosition,mEvTrueCompany,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((UpdateUserInfoView) baseView).onSetBaseOperationSuccess((BaseModel<Object>) o);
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
