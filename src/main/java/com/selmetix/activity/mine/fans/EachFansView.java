/*
 * Declares the success callback for a page of mutual followers; errors arrive through BaseView's
 * showError.
 */
package com.selmetix.activity.mine.fans;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface EachFansView extends BaseView{
    /**互相关注我的列表*/
    void onReciprocalFollowSuccess(BaseModel<EachFansBean> o);
}
