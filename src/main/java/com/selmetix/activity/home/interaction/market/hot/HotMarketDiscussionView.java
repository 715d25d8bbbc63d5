/*
 * Callback through which HotMarketDiscussionPresenter delivers one page; request failures arrive
 * through the showError that BaseView declares.
 */
package com.selmetix.activity.home.interaction.market.hot;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface HotMarketDiscussionView extends BaseView {

    void onMarketDiscussionIndexSuccess(BaseModel<NewInterationBean> model);
}
