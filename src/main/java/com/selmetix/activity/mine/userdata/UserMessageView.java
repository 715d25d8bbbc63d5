/*
 * Callbacks a profile screen implements to receive UserMessagePresenter's three typed replies,
 * alongside BaseView members such as showError.
 */
package com.selmetix.activity.mine.userdata;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.UserInfosBean;

public interface UserMessageView extends BaseView {
    void onMeBaseInformationSuccess(BaseModel<UserMessageBean> model);
    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model);
    void onUpdateMeBaseInformationSuccess(BaseModel<Object> model);
}
