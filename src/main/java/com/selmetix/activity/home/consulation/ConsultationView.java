/*
 * Callback through which ConsultationPresenter delivers a successful search page.
 */
package com.selmetix.activity.home.consulation;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface ConsultationView extends BaseView {
    void onNormalInformationSearchSuccess(BaseModel<SearchBean> o);
}
