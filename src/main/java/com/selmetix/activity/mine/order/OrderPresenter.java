/*
 * Turns the order screen's requests into API calls and reports each result back to OrderView. Both
 * methods send BaseContent.Andorid and the current AppUMS language with their own arguments. Each
 * hands its call, together with a BaseObserver, to addDisposable.
 */
package com.selmetix.activity.mine.order;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class OrderPresenter extends BasePresenter<OrderView> {


    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    public void orderManagement(final int pageIndex, final int pageSize) {
        addDisposable(apiServer.OrderManagementList(BaseContent.Andorid, pageIndex, pageSize, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The cast to BaseModel is checked at runtime but its type argument is not, so a
                // payload of another shape surfaces only when the view reads getData.
                OrderPresenter.this.baseView.onOrderManagementSuccess((BaseModel<OrderBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (OrderPresenter.this.baseView != null) {
                    OrderPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    public void deleteOrder(String id) {
        addDisposable(apiServer.DeleteOrder(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                OrderPresenter.this.baseView.onDeleteOrderSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                OrderPresenter.this.baseView.showError(msg);
            }
        });
    }
}
