/*
 * Callbacks through which ExpressPresenter delivers a list page and the node check result.
 */
package com.selmetix.activity.home.express;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ExpressView extends BaseView {
    void onExpressIndexSuccess(BaseModel<NewInterationBean> o);
    void onCheckNodeSuccess(BaseModel<Object> o);

}
