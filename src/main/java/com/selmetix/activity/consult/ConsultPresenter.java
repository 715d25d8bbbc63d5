/*
 * Sends the add-to-cart request for ConsultFragment. addShopping queues the call with
 * addDisposable and passes the success response, cast to BaseModel<Object>, to
 * onAddShoppingSuccess. Errors go to showError only while a view is attached. The language from
 * AppUMS goes along with the module id and months.
 */
package com.selmetix.activity.consult;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class ConsultPresenter extends BasePresenter<ConsultView> {
    public ConsultPresenter(ConsultView baseView) {
        super(baseView);
    }

    /**
     * 添加订阅
     */
    public void addShopping(String moduleId, String months) {
        addDisposable(apiServer.AddShopping(BaseContent.Andorid, moduleId, months, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onAddShoppingSuccess((BaseModel<Object>) o);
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
