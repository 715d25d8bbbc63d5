/*
 * Loads and saves the current user's company certification data for a CertifiedEntView. Each
 * method starts one request on apiServer3 and registers it through addDisposable, and its observer
 * routes the reply back. On success the reply goes to the matching view callback, cast to the type
 * that callback expects. On failure it goes to showError. The view passed to the constructor is
 * the state both observers read.
 */
package com.selmetix.activity.mine.userdata.renzheng;

import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertifiedEntPresenter extends BasePresenter<CertifiedEntView> {

    public CertifiedEntPresenter(CertifiedEntView baseView) {
        super(baseView);
    }

    public void companyShow() {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang",RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("show_my_follow",RetrofitUtil.convertToRequestBody("1"));
        // The request takes the platform constant, the literal "1" and the current language as
        // separate arguments, and the reply is handed on as BaseModel<BusDetailBean>.
        addDisposable(apiServer3.CompanyShow2(BaseContent.Andorid,"1",AppUMS.getmLanguage()),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o){
                        ((CertifiedEntView)baseView).onCompanyShowSuccess((BaseModel<BusDetailBean>) o);
                    }

                    @Override
                    public void onError(String msg){
                        // Once the view is null, failures are dropped without any report.
                        if (baseView != null){
                            baseView.showError(msg);
                        }
                    }
                });
    }
    public void companyEdit(List<MultipartBody.Part> parts){
        // The parts list is sent as given, so the caller decides every field of the multipart
        // body.
        addDisposable(apiServer3.CompanyEdit(parts),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o){
                        ((CertifiedEntView)baseView).onCompanyEditSuccess((BaseModel<Object>) o);
                    }

                    @Override
                    public void onError(String msg){
                        if (baseView != null){
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
