/*
 * Callbacks that MainPresenter invokes on success, one per request, each receiving the parsed
 * BaseModel; failures arrive through BaseView's showError instead.
 */
package com.selmetix.activity;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.version.VersionUpdateModel;

public interface MainView extends BaseView {

    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o);

    void onSetDeviceTokensSuccess(BaseModel<Object> o);

    void onForeignerSuccess(BaseModel<ForeignerBean> o);

    void onLastestVersionSuccess(BaseModel<VersionUpdateModel> o);

    void onSetAPPDeviceIdAndLangSuccess(BaseModel<Object> o);

}
