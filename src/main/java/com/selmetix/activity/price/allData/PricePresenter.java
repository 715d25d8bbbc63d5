/*
 * Issues the three network requests behind the price screen and delivers the results to the
 * PriceView. Each method hands an apiServer call and a BaseObserver to addDisposable, passing the
 * platform constant and the current language from AppUMS. On success, the raw response is cast to
 * the typed BaseModel the view expects. On error, the message goes to showError only while the
 * view reference is non-null.
 */
package com.selmetix.activity.price.allData;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class PricePresenter extends BasePresenter<PriceView> {

    public PricePresenter(PriceView baseView) {
        super(baseView);
    }

    /**
     * The screen passes "0" for its root list and an item code for that item's children. Both
     * answers arrive at onPriceMenuListSuccess, which tells them apart by the view's own type
     * state rather than by anything in the response.
     */
    public void priceMenuList(String menuId) {
        addDisposable(apiServer.PriceMenuList(BaseContent.Andorid, menuId, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onPriceMenuListSuccess((BaseModel<PriceBean>) o);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    public void addOneMenu(int moduleId, int flag) {
        addDisposable(apiServer.AddOneMenu(BaseContent.Andorid, moduleId, flag, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onAddOneMenuSuccess((BaseModel<Object>) o);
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
     * 轮播图片
     */
    public void priceForcusGraphInfo() {
        addDisposable(apiServer.priceForcusGraphInfo(BaseContent.Andorid, AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onPriceForcusGraphInfoSuccess((BaseModel<HomePictureBean>) o);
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
