/*
 * Lists the success callbacks MyMenuPresenter calls, one per request, each receiving the response
 * already cast to its BaseModel type; failures reach the view only through the inherited
 * showError.
 */
package com.selmetix.activity.classify.mymenu;

import com.selmetix.activity.classify.menu.MenuListBean;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface MyMenuView extends BaseView {
    void onDataMenuListListSuccess(BaseModel<RecordBean> data);

    void onPriceMenuListSuccess(BaseModel<PriceBean> data);

    void onDelOneMenuSuccess(BaseModel<Object> data);

    void onMenuListSuccess(BaseModel<MenuListBean> data);

    void onAllMenuDelSuccess(BaseModel<Object> data);
}
