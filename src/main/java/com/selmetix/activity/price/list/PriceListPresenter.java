/*
 * Loads the index category for a given code and hands it to the view. The request carries the
 * Android platform constant, the code and the current language, and it is registered through
 * addDisposable. Its observer routes success to onGetIndexCategorySuccess and errors to showError.
 */
package com.selmetix.activity.price.list;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class PriceListPresenter extends BasePresenter<PriceListView> {

    public PriceListPresenter(PriceListView view) {
        super(view);
    }

    public void getIndexCategory(String indexCode) {
        addDisposable(apiServer.getIndexCategory(BaseContent.Andorid, indexCode, AppUMS.getmLanguage()), new BaseObserver<BaseModel<PriceListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PriceListBean> baseModel) {
                ((PriceListView) baseView).onGetIndexCategorySuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // Errors are dropped when no view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
