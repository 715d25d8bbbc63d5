/*
 * Callbacks through which RecordDetailsPresenter returns each request's result, one per endpoint.
 * Failures arrive instead through showError inherited from BaseView, so these methods see only
 * successful replies.
 */
package com.selmetix.activity.record.allData.details;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;
import com.selmetix.bean.BaseBean;

public interface RecordDetailsView extends BaseView {

    void onDataQueryDetailSuccess(BaseModel<Object> data);

    void onDataDetailSuccess(BaseModel<DataQueryDataBean> data);

    void onAddShoppingSuccess(BaseModel<Object> data);

    void onIsEnshrineSuccess(BaseModel<BaseBean> data);

    void onEnshrineSuccess(BaseModel<BaseBean> data);

    void onDeleteEnshrineSuccess(BaseModel<BaseBean> data);
}
