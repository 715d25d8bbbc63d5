/*
 * Callbacks the cart presenter uses to hand successful responses back to the activity.
 */
package com.selmetix.activity.mine.cart;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ShoppingCartView extends BaseView{
    void onGetShoppingSuccess(BaseModel<ShoppingBean> model);

    void onRemoveShoppingSuccess(BaseModel<Object> model);
}
