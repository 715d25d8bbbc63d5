/*
 * Callback through which the presenter delivers a loaded index category result.
 */
package com.selmetix.activity.price.list;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface PriceListView extends BaseView {
    void onGetIndexCategorySuccess(BaseModel<PriceListBean> model);
}
