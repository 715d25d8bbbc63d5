/*
 * Success callbacks that VipExpressPresenter invokes, one per request; failures reach the view
 * through BaseView's showError instead.
 */
package com.selmetix.activity.home.interaction.dataExpress.vip;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;

public interface VipExpressView extends BaseView {
    void onVipExpressIndexSuccess(BaseModel<NewDataExpressBean> model);

    void onIsLoginSuccess(BaseModel<BaseBean> model);

    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model);
}
