/*
 * Callbacks the presenter invokes on the activity when the bind-account and region-check requests
 * succeed.
 */
package com.selmetix.activity.login.binding;

import com.selmetix.activity.login.login.ForeignerBean;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface BindingView extends BaseView {
    void onBindAccountSuccess(BaseModel<Object> baseModel);

    /**
     * 判断是国内还是国外
     */
    void onForeignerSuccess(BaseModel<ForeignerBean> baseModel);
}
