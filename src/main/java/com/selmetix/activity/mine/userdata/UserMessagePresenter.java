/*
 * Loads and updates the user's profile data over the API and hands each reply to a
 * UserMessageView. Each method sends one request through apiServer or apiServer3, always passing
 * BaseContent.Andorid first and the AppUMS language last, and registers it with addDisposable and
 * a BaseObserver. On success the untyped response is cast to the BaseModel type the matching view
 * callback expects; on failure the message goes to showError.
 */
package com.selmetix.activity.mine.userdata;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;

public class UserMessagePresenter extends BasePresenter<UserMessageView> {
    public UserMessagePresenter(UserMessageView baseView) {
        super(baseView);
    }

    /**
     * Passes type through unchanged; the reply reaches onMeBaseInformationSuccess as
     * BaseModel<UserMessageBean>.
     */
    public void userInfoMyInfo(int type) {
        addDisposable(apiServer.MeBaseInformation(BaseContent.Andorid,type,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onMeBaseInformationSuccess((BaseModel<UserMessageBean>) response);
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
     * Uses apiServer3 with the fixed arguments "" and "1", so callers cannot vary them; the reply
     * arrives as BaseModel<UserInfosBean>.
     */
    public void userInfoMyInfo2() {
        addDisposable(apiServer3.UserInfoMyInfo(BaseContent.Andorid,"","1",AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) response);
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
     * Forwards the form fields in the order the API method takes them; the view gets the reply as
     * BaseModel<Object> with no typed payload.
     */
    public void updateMeBaseInformation(int type, String position, String company, String name, String nickName, int gender, String nationId, String provinceId, String cityId, String address){
        addDisposable(apiServer.updateMeBaseInformation(BaseContent.Andorid,type,position,company,name,nickName,gender,nationId,provinceId,cityId,address,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onUpdateMeBaseInformationSuccess((BaseModel<Object>) response);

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
