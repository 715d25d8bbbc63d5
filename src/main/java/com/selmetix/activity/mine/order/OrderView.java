/*
 * Success callbacks OrderPresenter calls on the order screen after loading a page or deleting an
 * order.
 */
package com.selmetix.activity.mine.order;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface OrderView extends BaseView {

    void onOrderManagementSuccess(BaseModel<OrderBean> o);

    void onDeleteOrderSuccess(BaseModel<Object> o);

}
