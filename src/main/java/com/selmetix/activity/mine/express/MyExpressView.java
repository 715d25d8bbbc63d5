/*
 * Declares the success callbacks MyExpressPresenter calls on its view; failures go through
 * BaseView's showError.
 */
package com.selmetix.activity.mine.express;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MyExpressView extends BaseView{

    /**查看他人的我的快递*/
    void onUserInfoExpressSuccess(BaseModel<MyExpressBean> o);

    /**删除自己的快递回调*/
    void onExpressDelMySuccess(BaseModel<Object> o);
}
