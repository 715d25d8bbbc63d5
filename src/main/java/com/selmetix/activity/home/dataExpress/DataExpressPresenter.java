/*
 * Sends a paged keyword search over one table through apiServer3 and hands the typed result to the
 * DataExpressView.
 */
package com.selmetix.activity.home.dataExpress;

import com.selmetix.activity.home.interaction.dataExpress.NewDataExpressBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class DataExpressPresenter extends BasePresenter<DataExpressView> {

    public DataExpressPresenter(DataExpressView baseView) {
        super(baseView);
    }

    /**
     * table_name is passed as a string, together with the page, the keyword, the platform constant
     * and the current language; no page size is sent.
     */
    public void DataExpressIndex(int page_index, String key_word, String table_name) {
        addDisposable(apiServer3.KindSearch(
                BaseContent.Andorid,
                page_index,
                key_word,
                table_name,
                AppUMS.getmLanguage()
        ), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast, because the response is expected to be a BaseModel of
                // NewDataExpressBean.
                baseView.onExpressIndexSuccess((BaseModel<NewDataExpressBean>) o);
            }

            @Override
            public void onError(String msg) {
                // The error message is shown only while a view is set.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
