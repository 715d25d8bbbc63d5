/*
 * Screen callback for the registration result; errors arrive through BaseView's showError.
 */
package com.selmetix.activity.mine.authentication;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface EntView extends BaseView {
    void onLogoutSuccess(BaseModel<Object> objectBaseModel);
}
