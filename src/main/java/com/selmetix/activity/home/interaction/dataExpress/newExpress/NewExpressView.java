/*
 * Callbacks that NewExpressPresenter uses to hand the page list, the login check and the user info
 * back to the screen; errors arrive through BaseView's showError.
 */
package com.selmetix.activity.home.interaction.dataExpress.newExpress;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;

/**
 * @describe: 资讯
 */
public interface NewExpressView extends BaseView {
    void onExpressIndexSuccess(BaseModel<NewDataExpressBean> model);

    void onIsLoginSuccess(BaseModel<BaseBean> model);

    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model);
}
