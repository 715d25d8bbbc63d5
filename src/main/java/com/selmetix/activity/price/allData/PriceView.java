/*
 * Callbacks through which PricePresenter delivers successful menu, add-menu and banner responses
 * to the screen.
 */
package com.selmetix.activity.price.allData;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface PriceView extends BaseView {

    void onPriceMenuListSuccess(BaseModel<PriceBean> o);

    void onAddOneMenuSuccess(BaseModel<Object> o);

    void onPriceForcusGraphInfoSuccess(BaseModel<HomePictureBean> o);
}
