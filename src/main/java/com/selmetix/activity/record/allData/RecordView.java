/*
 * Callbacks through which RecordPresenter returns menu, add-entry and banner results to the record
 * screen.
 */
package com.selmetix.activity.record.allData;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface RecordView extends BaseView {
    void onDataMenuListSuccess(BaseModel<RecordBean> model);

    void onAddOneMenuSuccess(BaseModel<Object> model);
    void onDataForcusGraphInfoSuccess(BaseModel<HomePictureBean> model);

}
