/*
 * Requests the board list from apiServer3, passing the Android platform constant and the current
 * language from AppUMS, and forwards the outcome to AllPlateView.
 */
package com.selmetix.activity.home.interaction.express.all;

import com.selmetix.activity.home.interaction.express.send.BlockBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class AllPlatePresenter extends BasePresenter<AllPlateView> {
    public AllPlatePresenter(AllPlateView baseView) {
        super(baseView);
    }

    public void expressBlocks() {
        addDisposable(apiServer3.ExpressBlocks(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                // The result is cast unchecked to the typed model the view expects.
                baseView.onExpressBlocksSuccess((BaseModel<List<BlockBean>>) result);
            }

            @Override
            public void onError(String msg) {
                // The error message reaches the view only when baseView is non-null.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
