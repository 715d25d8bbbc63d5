/*
 * Callbacks that FollowMePresenter uses to deliver a page of followers and the results of follow
 * and unfollow requests.
 */
package com.selmetix.activity.mine.follow;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface FollowMeView extends BaseView {
    void onFollowMeSuccess(BaseModel<FollowMeBean> o);

    void onFollowAddSuccess(BaseModel<Object> o);

    void onFollowDelSuccess(BaseModel<Object> o);
}
