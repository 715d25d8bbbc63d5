/*
 * Callbacks that RegisterPresenter invokes with each successful server response, one per request
 * type, alongside BaseView's shared methods such as showError.
 */
package com.selmetix.activity.login.register;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

import java.util.List;

public interface RegisterView extends BaseView{

    void onValidateCodeSuccess(BaseModel<Object> response);

    void onSmsValidateCodeSuccess(BaseModel<ForeignerBean> response);

    void onInternationalCodeSuccess(BaseModel<List<CountryBean>> response);

    void onCheckUserNameSuccess(BaseModel<ForeignerBean> response);
}
