/*
 * Sends the price-detail screen's network requests and passes each successful result back to
 * PriceDetailsView. Each method calls one apiServer endpoint, with BaseContent.Andorid as the
 * first argument and the language from AppUMS.getmLanguage() as the last. It registers the
 * resulting request with addDisposable together with a BaseObserver built on the same view. A
 * success casts the payload to the raw BaseModel and calls the one view callback that matches the
 * request. An error is shown through showError, but only while a view is attached.
 */
package com.selmetix.activity.price.allData.details;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class PriceDetailsPresenter  extends BasePresenter<PriceDetailsView>{

    public PriceDetailsPresenter(PriceDetailsView baseView) {
        super(baseView);
    }

    /**
     * Sends MenuId and f_date through unchanged. The reply goes to onPriceQueryDetailSuccess, and
     * priceQueryData uses the same arguments against a different endpoint.
     */
    public void priceQueryDetail(int MenuId, String f_date){
        addDisposable(apiServer.PriceQueryDetail(BaseContent.Andorid,
                MenuId,f_date, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The raw BaseModel cast does not check the generic type, so the view gets the
                // payload as whatever BaseModel the observer produced.
                baseView.onPriceQueryDetailSuccess((BaseModel)o);
            }

            @Override
            public void onError(String msg) {
                // The null check skips the message when no view is attached, instead of throwing
                // from the error path.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Its result is the only one passed on as a typed model, BaseModel<PriceDetailDataBean>,
     * through onPriceDetailSuccess.
     */
    public void priceQueryData(int MenuId, String f_date){
        addDisposable(apiServer.PriceQueryData(BaseContent.Andorid,
                MenuId,f_date, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object BaseModel) {
                // The parameter here is named BaseModel. In the cast, the first BaseModel resolves
                // as the type and the second as that variable.
                baseView.onPriceDetailSuccess((BaseModel)BaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The product id and quantity are sent exactly as given, both as strings. No number check is
     * done here.
     */
    public void addShopping(String productID, String productNum){
        addDisposable(apiServer.AddShopping(BaseContent.Andorid,
                productID,productNum, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onAddShoppingSuccess((BaseModel)o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * isEnshrine, enshrine and deleteEnshrine take the same newId argument. They differ only in
     * the endpoint called and in the view callback that gets the result.
     */
    public void isEnshrine(String newId){
        addDisposable(apiServer.IsEnshrine(BaseContent.Andorid,
                newId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onIsEnshrineSuccess((BaseModel)o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void enshrine(String newId){
        addDisposable(apiServer.Enshrine(BaseContent.Andorid,
                newId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onEnshrineSuccess((BaseModel)o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void deleteEnshrine(String newId){
        addDisposable(apiServer.DeleteEnshrine(BaseContent.Andorid,
                newId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onDeleteEnshrineSuccess((BaseModel)o);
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
