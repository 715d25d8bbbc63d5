/*
 * Sends the two cart requests with the platform constant and passes each outcome to the view:
 * success casts the untyped model to the expected BaseModel type, and failure goes to showError.
 * Each request is registered through addDisposable.
 */
package com.selmetix.activity.mine.cart;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView>{
    public ShoppingCartPresenter(ShoppingCartView baseView) {
        super(baseView);
    }
    /**
     * The paging order is page size, then page index, which is the reverse of the order in the
     * collection presenter.
     */
    public void getShopping(int pageSize,int pageIndex){
        addDisposable(apiServer.GetDataShopping(BaseContent.Andorid,pageSize,pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onGetShoppingSuccess((BaseModel<ShoppingBean>)model);
            }

            @Override
            public void onError(String msg) {
                // The error is shown only while a view is attached, and a null view drops it.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * Unlike getShopping, which reads the language itself, this method takes the language from its
     * caller.
     */
    public void removeShopping(int pid, String language){
        addDisposable(apiServer.RemoveShopping(BaseContent.Andorid,pid,language), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onRemoveShoppingSuccess((BaseModel<Object>)model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
