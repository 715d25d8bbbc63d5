/*
 * Callbacks the presenter uses to hand back list pages and delete results.
 */
package com.selmetix.activity.mine.supply;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MySupplyView extends BaseView {
    void onUserInfoInfoSuccess(BaseModel<MySupplyBean> o);

    void onInfoDelMySuccess(BaseModel<Object> o);
}
