/*
 * Loads one page of express items for the hot list and returns it to HotTopicView, sending each
 * error message to showError while the view exists.
 */
package com.selmetix.activity.home.interaction.dataExpress.hot;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class HotTopicPresenter extends BasePresenter<HotTopicView> {
    public HotTopicPresenter(HotTopicView baseView) {
        super(baseView);

    }

    public void HotExpressIndex(int pageIndex, String order_by,String table_name) {
        // KindIndex takes table_name before order_by, the reverse of this method's parameter
        // order. Any new call site must keep the arguments aligned with the endpoint.
        addDisposable(apiServer3.KindIndex(BaseContent.Andorid,
                pageIndex,
                table_name,
                order_by,
                AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.onExpressIndexSuccess((BaseModel<NewDataExpressBean>) o);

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
