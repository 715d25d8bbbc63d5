/*
 * Sends the market-discussion search request and passes its outcome back to MarketView: a
 * successful response goes to onMarketSearchSuccess, and a failure message goes to showError.
 */
package com.selmetix.activity.home.market;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

/**
 * 市场讨论
 */
public class MarketPresenter extends BasePresenter<MarketView> {

    public MarketPresenter(MarketView baseView) {
        super(baseView);
    }

    /**
     * Queries the third API service with the platform constant, keyword, page index, page size and
     * app language; the subscription is registered through addDisposable.
     */
    public void onMarketSearchSuccess(String searchContent, int index, int size) {
        addDisposable(apiServer3.MarketIndexs(BaseContent.Andorid, searchContent, index, size, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The untyped result is cast to the model type the view expects.
                baseView.onMarketSearchSuccess((BaseModel<NewInterationBean>) o);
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
