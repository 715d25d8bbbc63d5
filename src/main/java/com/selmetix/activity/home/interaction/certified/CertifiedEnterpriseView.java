/*
 * Callbacks the presenter calls with each successful response, one for each request type. Failures
 * arrive through BaseView's showError instead.
 */
package com.selmetix.activity.home.interaction.certified;

import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

/**
 * 认证企业
 */
public interface CertifiedEnterpriseView extends BaseView {

    /**
     * Carries the full group list that each activity uses to replace its contents.
     */
    void onCompanyAuthSuccess(BaseModel<List<CertifiedBean>> o);

    void onCompanyShowSuccess(BaseModel<BusDetailBean> o);

    void onFollowAddSuccess(BaseModel<Object> o);

    void onFollowDelSuccess(BaseModel<Object> o);
}
