/*
 * Loads the block list for a table name from the API and passes it to the view. expressBlocks
 * sends the platform constant, the current language and the table name. It registers the
 * subscription through addDisposable. On success the raw result is cast to BaseModel and handed to
 * onExpressBlocksSuccess; on failure the error message is shown.
 */
package com.selmetix.activity.home.interaction.dataExpress.all;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class AllPlatePresenter extends BasePresenter<AllPlateView> {
    public AllPlatePresenter(AllPlateView baseView) {
        super(baseView);
    }

    public void expressBlocks(String table_name) {
        addDisposable(apiServer3.KindBlocks(BaseContent.Andorid, AppUMS.getmLanguage(), table_name), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.onExpressBlocksSuccess((BaseModel) result);
            }

            @Override
            public void onError(String msg) {
                // The view may be gone by the time the error arrives.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
