/*
 * Requests one record's detail from the server and passes the result to the bound
 * RecordNewDetailView. The request sends the Android request type, the caller's id, type, table
 * name and two time ids, and the current language from AppUMS. A success goes to
 * onRecordDetailDataSuccess and a failure goes to showError.
 */
package com.selmetix.activity.record.list.detail;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class RecordNewDetailPresenter extends BasePresenter<RecordNewDetailView> {
    public RecordNewDetailPresenter(RecordNewDetailView baseView) {
        super(baseView);
    }

    public void recordDetailData(String id,String type,String table_name,String now_time_id,String other_time_id){
        // The subscription is registered through addDisposable. The success payload is cast to the
        // model type the view callback declares.
        addDisposable(apiServer.recordDetailData(BaseContent.Andorid,id,type,table_name,now_time_id,other_time_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onRecordDetailDataSuccess((BaseModel<RecordNewDetailBean>) model);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks for a detached view; onSuccess calls baseView
                // directly.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
