/*
 * Fetches selection lists for screens that implement TypeView. Each of its three requests sends
 * the platform constant and the current app language, registers the subscription through
 * addDisposable, and delivers the reply to the same onIndustryInformationSuccess callback. The
 * view therefore cannot tell which request answered. Errors go to showError while the view is
 * still set.
 */
package com.selmetix.activity.login.entinfo.industry;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class TypePresenter extends BasePresenter<TypeView> {

  public TypePresenter(TypeView baseView) {
    super(baseView);
  }

  public void industryInformation() {
    addDisposable(apiServer.industryInformation(BaseContent.Andorid,AppUMS.getmLanguage()),
        new BaseObserver(baseView) {
          @Override
          public void onSuccess(Object response) {
            // The element type of the data list is not checked by this cast. The view receives
            // whatever list the server reply holds.
            baseView.onIndustryInformationSuccess((BaseModel) response);
          }

          @Override
          public void onError(String msg) {
            if (baseView != null) {
              baseView.showError(msg);
            }
          }
        });
  }

  /**
   * 企业名录分组
   */
  public void industryInformation2() {
    // Same flow as industryInformation, but it calls the directory-grouping endpoint.
    addDisposable(apiServer.industryInformationQyml(BaseContent.Andorid,AppUMS.getmLanguage()),
            new BaseObserver(baseView) {
              @Override
              public void onSuccess(Object response) {
                baseView.onIndustryInformationSuccess((BaseModel) response);
              }

              @Override
              public void onError(String msg) {
                if (baseView != null) {
                  baseView.showError(msg);
                }
              }
            });
  }

  /**
   * 地域信息
   */
  public void placeInformation(String code) {
    // code selects the parent region. The screens pass "" for the top level, or a code from their
    // launch extras.
    addDisposable(apiServer.PlaceInformation(BaseContent.Andorid,code,AppUMS.getmLanguage()),
        new BaseObserver(baseView) {
          @Override
          public void onSuccess(Object response) {
            baseView.onIndustryInformationSuccess((BaseModel) response);
          }

          @Override
          public void onError(String msg) {
            if (baseView != null) {
              baseView.showError(msg);
            }
          }
        });
  }
}
