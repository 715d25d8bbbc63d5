/*
 * Callbacks through which UpdateUserInfoPresenter returns the loaded profile and the save result
 * to the screen.
 */
package com.selmetix.activity.mine.userdata.updateUserInfo;

import com.selmetix.activity.mine.userdata.UserMessageBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface UpdateUserInfoView extends BaseView{
    void onGetBaseOperationSuccess(BaseModel<UserMessageBean> o);

    void onSetBaseOperationSuccess(BaseModel<Object> o);
}
