/*
 * Sends the enterprise registration form to the server and reports the outcome to
 * EnterpriseInfoView. register passes its eighteen string fields, in order, to apiServer.Register,
 * with a platform constant first and the current app language last. The subscription goes through
 * addDisposable, so the base presenter manages it. A successful reply reaches onRegisterSuccess,
 * and a failure reaches showError.
 */
package com.selmetix.activity.login.entinfo;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class EnterpriseInfoPresenter extends BasePresenter<EnterpriseInfoView> {

  public EnterpriseInfoPresenter(EnterpriseInfoView baseView) {
    super(baseView);
  }

  public void register(String username, String password, String realName, String gender,
                       String position, String email, String companyName, String industry,
                       String country, String province, String city, String address,
                       String postcode, String telephone, String fax, String mobile,
                       String phone_code,String companyFlag) {

    // All of these arguments are Strings, so swapping two of them still compiles but sends the
    // wrong values; the order must match Register exactly.
    addDisposable(apiServer.Register(BaseContent.Andorid, username, password, realName, gender, position, email, companyName, industry,
            country,province,city,address,postcode,telephone,fax,mobile,phone_code,companyFlag,AppUMS.getmLanguage()),
            new BaseObserver(baseView) {
              @Override
              public void onSuccess(Object response) {
                // The reply is cast straight to a raw BaseModel, and its data type is not checked
                // here.
                baseView.onRegisterSuccess((BaseModel) response);
              }

              @Override
              public void onError(String msg) {
                // The error is dropped when the view reference is gone.
                if (baseView != null) {
                  baseView.showError(msg);
                }
              }
            });
  }
}
