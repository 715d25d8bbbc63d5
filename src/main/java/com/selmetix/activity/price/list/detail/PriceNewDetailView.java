/*
 * Callback contract that delivers a price detail reply, wrapped in BaseModel, to the view.
 */
package com.selmetix.activity.price.list.detail;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface PriceNewDetailView extends BaseView{
    void onIndexCategoryDetailData(BaseModel<PriceNewDetailBean> o);
}
