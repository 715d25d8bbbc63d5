/*
 * Fetches index data for a given type through the base presenter's apiServer and reports the
 * outcome to a RecordListView.
 */
package com.selmetix.activity.record.list;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class RecordListPresenter extends BasePresenter<RecordListView> {
    public RecordListPresenter(RecordListView baseView) {
        super(baseView);
    }

    /**
     * 报价指数
     */
     public void getRecordNewIndex(String type) {
        // The request sends the platform constant, the type and the current language, and is
        // registered through addDisposable with an observer that routes both outcomes to baseView.
        addDisposable(apiServer.getRecordNewIndex(BaseContent.Andorid, type, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // The result is cast unchecked to BaseModel<RecordListBean> before it is passed
                // on.
                baseView.onGetRecordNewIndexSuccess((BaseModel<RecordListBean>) t);
            }
            @Override
            public void onError(String errorMsg) {
                // The error is shown only while a view is attached.
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

}
