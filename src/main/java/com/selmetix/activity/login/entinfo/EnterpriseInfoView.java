/*
 * Callback the enterprise info screen implements to receive a successful registration reply,
 * alongside BaseView's error reporting.
 */
package com.selmetix.activity.login.entinfo;

import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseView;

public interface EnterpriseInfoView extends BaseView {
  void onRegisterSuccess(BaseModel<Object> model);
}
