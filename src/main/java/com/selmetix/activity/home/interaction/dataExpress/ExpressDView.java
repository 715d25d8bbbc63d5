/*
 * Callback contract the presenter uses to deliver a successful page of results; errors arrive
 * through BaseView's showError instead.
 */
package com.selmetix.activity.home.interaction.dataExpress;

import com.selmetix.activity.home.interaction.dataExpress.datails.RecommendDataSDBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ExpressDView extends BaseView {
    /**
     * Called once per successful request with the whole response; the item list is at
     * getData().getData().
     */
    void onExpressDIndexSuccess(BaseModel<RecommendDataSDBean> model);

}
