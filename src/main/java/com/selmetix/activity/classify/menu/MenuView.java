/*
 * Lists the success callbacks MenuPresenter calls, one per request, each given the response
 * already cast to its BaseModel type; failures arrive through the inherited showError.
 */
package com.selmetix.activity.classify.menu;

import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MenuView extends BaseView {
    void onDataMenuListListSuccess(BaseModel<RecordBean> data);

    void onPriceMenuListSuccess(BaseModel<PriceBean> data);

    void onAddOneMenuSuccess(BaseModel<Object> data);

    void onMenuListSuccess(BaseModel<MenuListBean> data);

    void onAllMenuAddSuccess(BaseModel<Object> data);
}
