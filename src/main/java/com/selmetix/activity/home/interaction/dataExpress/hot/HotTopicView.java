/*
 * Callback through which HotTopicPresenter delivers one page of express items.
 */
package com.selmetix.activity.home.interaction.dataExpress.hot;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface HotTopicView extends BaseView {
    void onExpressIndexSuccess(BaseModel<NewDataExpressBean> o);
}
