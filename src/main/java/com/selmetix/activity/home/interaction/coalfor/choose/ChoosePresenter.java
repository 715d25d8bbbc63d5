/*
 * Sends the five list requests behind the choose screen and routes each reply to its own
 * ChooseView callback. Every method passes BaseContent.Andorid and the current AppUMS language to
 * apiServer3, registers the call with addDisposable and wraps the view in a BaseObserver. On
 * success the raw reply is cast to BaseModel<List<ChooseBean>> and handed to the view. On error
 * the message goes to showError if the view is still present.
 */
package com.selmetix.activity.home.interaction.coalfor.choose;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class ChoosePresenter extends BasePresenter<ChooseView> {
    public ChoosePresenter(ChooseView baseView) {
        super(baseView);
    }

    public void getInfoCoalClasses() {
        // The language is read when the request is built, so a later language change does not
        // alter a request already sent.
        addDisposable(apiServer3.GetInfoCoalClasses(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The cast is unchecked: at runtime only the raw BaseModel type is verified, so a
                // wrong element type would show up only when the list items are read.
                baseView.onGetInfoCoalClassesSuccess((BaseModel<List<ChooseBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Only this request carries a parent id, which ChooseActivity takes from its launch extras.
     */
    public void getInfoProductionPlace(int parent_id) {
        addDisposable(apiServer3.GetInfoProductionPlace(BaseContent.Andorid, parent_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetInfoProductionPlaceSuccess((BaseModel<List<ChooseBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getInfoDeliveryPlace() {
        addDisposable(apiServer3.GetInfoDeliveryPlace(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetInfoDeliveryPlaceSuccess((BaseModel<List<ChooseBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getInfoDeliveryWay() {
        addDisposable(apiServer3.GetInfoDeliveryWay(BaseContent.Andorid, AppUMS.getmLanguage()) , new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetInfoDeliveryWaySuccess((BaseModel<List<ChooseBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getInfoPriceClass() {
        addDisposable(apiServer3.GetInfoPriceClass(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetInfoPriceClassSuccess((BaseModel<List<ChooseBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
