/*
 * Callbacks SetUpPresenter uses to deliver logout and follow-status replies to the settings
 * screen. Errors arrive through inherited BaseView methods such as showError.
 */
package com.selmetix.activity.mine.setup;

import com.selmetix.activity.home.interaction.cci.IsFollowBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface SetUpView extends BaseView {

    /**
     * 退出登录
     */
    void onLogoutSuccess(BaseModel<Object> baseModel);

    /**
     * 用户是否关注中煤指数
     */
    void onCciUserIsSuccess(BaseModel<IsFollowBean> isFollowBaseModel);

    /**
     * 订阅中煤指数
     */
    void onCciUserAddSuccess(BaseModel<Object> baseModel);

    /**
     * 取消订阅中煤指数
     */
    void onCciUserDelSuccess(BaseModel<Object> followFollowBaseModel);
}
