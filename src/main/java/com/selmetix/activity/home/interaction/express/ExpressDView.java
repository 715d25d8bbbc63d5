/*
 * Callbacks through which ExpressDPresenter hands its results back to the list screen.
 */
package com.selmetix.activity.home.interaction.express;

import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ExpressDView extends BaseView {

    /**
     * Receives one page of express items; the caller decides whether it replaces or extends the
     * list.
     */
    void onExpressDIndexSuccess(BaseModel<RecommendSDBean> o);

    /**
     * Signals that the VIP node check succeeded; the body of the response is not read.
     */
    void onCheckNodeSuccess(BaseModel<Object> o);

}
