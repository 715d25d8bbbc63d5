/*
 * The contract through which CustomPresenter hands the customer-service reply back to its screen.
 */
package com.selmetix.activity.mine.service;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface CustomView extends BaseView {

    /**
     * 客服信息
     */
    void onCustomSuccess(BaseModel<CustomBean> baseModel);
}
