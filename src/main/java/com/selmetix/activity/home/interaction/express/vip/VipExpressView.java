/*
 * Callbacks VipExpressPresenter calls with parsed responses: a page of VIP posts, login status,
 * the user's info, and the outcome of the block check that must succeed before a post opens.
 */
package com.selmetix.activity.home.interaction.express.vip;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;
import com.selmetix.bean.UserInfosBean;

public interface VipExpressView extends BaseView {
    void onVipExpressIndexSuccess(BaseModel<NewInterationBean> o);

    void  onIsLoginSuccess(BaseModel<BaseBean> o);
    void  onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> o);
    void onCheckNodeSuccess(BaseModel<Object> o);
}
