/*
 * Requests one page of market discussions from apiServer3, passing the platform constant, the page
 * index, the sort key and the current language. A success result is forwarded to the view's
 * onMarketDiscussionIndexSuccess, and an error message goes to showError.
 */
package com.selmetix.activity.home.interaction.market.newMarket;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class NewMarketDiscussionPresenter extends BasePresenter<NewMarketDiscussionView> {


    public NewMarketDiscussionPresenter(NewMarketDiscussionView baseView) {
        super(baseView);
    }

    public void marketDiscussionIndex(int pageIndex, String order_by) {
        // The request is registered through addDisposable together with its observer. The untyped
        // result is cast to BaseModel before it reaches the view callback.
        addDisposable(apiServer3.MarketDiscussionIndex(BaseContent.Andorid, pageIndex, order_by, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((NewMarketDiscussionView) baseView).onMarketDiscussionIndexSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                // The view is checked for null before the error is reported. The success path
                // casts and calls it directly.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
