/*
 * Callbacks through which the presenter returns demand-list pages and delete results to the
 * screen.
 */
package com.selmetix.activity.mine.demand;

import com.selmetix.activity.mine.supply.MySupplyBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MyDemandView extends BaseView {

    void onUserInfoInfoSuccess(BaseModel<MySupplyBean> data);

    void onInfoDelMySuccess(BaseModel<Object> data);
}
