/*
 * Sends the detail request with the platform constant and the current language added, and routes
 * the result back to the view. A success arrives as a cast BaseModel in onIndexCategoryDetailData,
 * and a failure arrives as a message in showError.
 */
package com.selmetix.activity.price.list.detail;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class PriceNewDetailPresenter extends BasePresenter<PriceNewDetailView> {

    public PriceNewDetailPresenter(PriceNewDetailView baseView) {
        super(baseView);
    }

    /**
     * The parameters pass through in order; empty start and end strings are sent as they are.
     */
    public void indexCategoryDetailData(String id, String type, String tableName, String startTime, String endTime) {
        addDisposable(apiServer.indexCategoryDetailData(BaseContent.Andorid ,id, type, tableName, startTime, endTime, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onIndexCategoryDetailData((BaseModel<PriceNewDetailBean>) o);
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
