/*
 * Callbacks MinePresenter invokes with each successful reply, one per request, typed by their
 * payload; failures arrive instead through showError inherited from BaseView.
 */
package com.selmetix.activity.mine;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.version.VersionUpdateModel;

public interface MineView extends BaseView {
    void onUserInfoMyInfoSuccess(BaseModel<UserInfosBean> model);

    void onLastestVersionSuccess(BaseModel<VersionUpdateModel> model);

    void onLastestVersionSuccess2(BaseModel<VersionUpdateModel> model);

    void onUpDataHeadimgSuccess(BaseModel<Object> model);
}
