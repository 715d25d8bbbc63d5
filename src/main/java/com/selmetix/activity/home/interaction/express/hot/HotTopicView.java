/*
 * Callbacks that HotTopicPresenter calls on success: one for a page of express items and one when
 * a block permission check passes.
 */
package com.selmetix.activity.home.interaction.express.hot;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface HotTopicView extends BaseView {
    void onExpressIndexSuccess(BaseModel<NewInterationBean> newInterationBean);
    void onCheckNodeSuccess(BaseModel<Object> model);
}
