/*
 * Callbacks through which PriceDetailsPresenter delivers each request's successful result, one per
 * request method. Failures arrive through showError, which comes from BaseView.
 */
package com.selmetix.activity.price.allData.details;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;

public interface PriceDetailsView extends BaseView {

    void onPriceQueryDetailSuccess(BaseModel<Object> baseModel);

    /**
     * This is the only callback whose payload has a concrete data type; the others carry Object or
     * BaseBean.
     */
    void onPriceDetailSuccess(BaseModel<PriceDetailDataBean> baseModel);

    void onAddShoppingSuccess(BaseModel<Object> baseModel);

    void onIsEnshrineSuccess(BaseModel<BaseBean> baseModel);

    void onEnshrineSuccess(BaseModel<BaseBean> baseModel);

    void onDeleteEnshrineSuccess(BaseModel<BaseBean> baseModel);
}
