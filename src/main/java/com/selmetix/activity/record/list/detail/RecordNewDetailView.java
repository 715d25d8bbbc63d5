/*
 * Callback through which RecordNewDetailPresenter delivers a loaded record detail to its screen.
 */
package com.selmetix.activity.record.list.detail;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface RecordNewDetailView  extends BaseView {
    void onRecordDetailDataSuccess(BaseModel<RecordNewDetailBean> model);
}
