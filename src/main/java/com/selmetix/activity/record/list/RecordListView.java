/*
 * Callbacks for the record list; success delivers the index model.
 */
package com.selmetix.activity.record.list;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface RecordListView extends BaseView {

    /**
     * 报价指数
     */
    void onGetRecordNewIndexSuccess(BaseModel<RecordListBean> t);

}
