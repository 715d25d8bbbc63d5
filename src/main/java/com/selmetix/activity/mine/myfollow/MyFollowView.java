package com.selmetix.activity.mine.myfollow;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

/**
 * Success callbacks from MyFollowPresenter. Failures arrive through showError.
 */
public interface MyFollowView extends BaseView {
    /**我的关注列表*/
    void onMyFollowSuccess(BaseModel<List<MyFollowBean>> o);

    void onFollowDelSuccess(BaseModel<Object> o);
}
