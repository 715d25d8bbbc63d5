/*
 * Callbacks NewExpressPresenter invokes with each successful reply; failures go through the
 * inherited BaseView.showError, and NewExpressFragment implements all four.
 */
package com.selmetix.activity.home.interaction.express.newExpress;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;

public interface NewExpressView extends BaseView {

    void onExpressIndexSuccess(BaseModel<NewInterationBean> baseModel);

    void onIsLoginSuccess(BaseModel<BaseBean> o);

    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o);

    void onCheckNodeSuccess(BaseModel<Object> o);

}
