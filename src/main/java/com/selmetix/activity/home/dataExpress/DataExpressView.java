/*
 * Callback through which DataExpressPresenter delivers one successful page of table search results
 * to its fragment.
 */
package com.selmetix.activity.home.dataExpress;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface DataExpressView extends BaseView {
    void onExpressIndexSuccess(BaseModel<NewDataExpressBean> o);
}
