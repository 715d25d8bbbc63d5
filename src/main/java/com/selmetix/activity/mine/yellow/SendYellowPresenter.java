/*
 * Sends a new yellow-page company entry to the server as a multipart request, with or without logo
 * file parts. Both methods build the same map of text parts: fixed platform and language fields
 * plus the fields the caller passes in. They then subscribe through the base presenter and pass
 * the server reply, or an error message, back to the attached SendYellowView.
 */
package com.selmetix.activity.mine.yellow;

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

public class SendYellowPresenter extends BasePresenter<SendYellowView> {

    public SendYellowPresenter(SendYellowView baseView) {
        super(baseView);
    }

    /**
     * Each text argument is wrapped with RetrofitUtil.convertToRequestBody under its own form key,
     * and the logo parts go in as a separate argument. So the text map and the file parts travel
     * side by side in one multipart call.
     */
    public void yellowPageAddWithLogo(String companyName, String industry, String country, String province, String city, String address, List<MultipartBody.Part> parts, String create_time, String email, String url, String scale_id, String type_id, String enterprise_profile, String main_product, String telephone) {
        HashMap<String, RequestBody> params = new HashMap<>();
        // The platform marker and the current app language go ahead of the user fields, so the
        // server gets them on every submission whatever the caller passes.
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("companyName", RetrofitUtil.convertToRequestBody(companyName));
        params.put("industry", RetrofitUtil.convertToRequestBody(industry));
        params.put("country", RetrofitUtil.convertToRequestBody(country));
        params.put("province", RetrofitUtil.convertToRequestBody(province));
        params.put("city", RetrofitUtil.convertToRequestBody(city));
        params.put("address", RetrofitUtil.convertToRequestBody(address));
        params.put("create_time", RetrofitUtil.convertToRequestBody(create_time));
        params.put("email", RetrofitUtil.convertToRequestBody(email));
        params.put("url", RetrofitUtil.convertToRequestBody(url));
        params.put("scale_id", RetrofitUtil.convertToRequestBody(scale_id));
        params.put("type_id", RetrofitUtil.convertToRequestBody(type_id));
        params.put("enterprise_profile", RetrofitUtil.convertToRequestBody(enterprise_profile));
        params.put("main_product", RetrofitUtil.convertToRequestBody(main_product));
        params.put("telephone", RetrofitUtil.convertToRequestBody(telephone));
        // addDisposable ties the subscription to this presenter through BasePresenter, and the
        // observer is also given the view. The success result arrives as a plain Object and is
        // cast to the BaseModel type the view expects.
        addDisposable(apiServer3.yellowPageAddWithLogo(params, parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onYellowPageAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                // The error path checks that a view is still attached before showing the message.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Uses the same form keys as yellowPageAddWithLogo but sends no file parts. A change to one
     * key list should be made in both methods, or the two calls will send different fields.
     */
    public void yellowPageAddWithoutLogo(String companyName, String industry, String country, String province, String city, String address, String create_time, String email, String url, String scale_id, String type_id, String enterprise_profile, String main_product, String telephone) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("companyName", RetrofitUtil.convertToRequestBody(companyName));
        params.put("industry", RetrofitUtil.convertToRequestBody(industry));
        params.put("country", RetrofitUtil.convertToRequestBody(country));
        params.put("province", RetrofitUtil.convertToRequestBody(province));
        params.put("city", RetrofitUtil.convertToRequestBody(city));
        params.put("address", RetrofitUtil.convertToRequestBody(address));
        params.put("create_time", RetrofitUtil.convertToRequestBody(create_time));
        params.put("email", RetrofitUtil.convertToRequestBody(email));
        params.put("url", RetrofitUtil.convertToRequestBody(url));
        params.put("scale_id", RetrofitUtil.convertToRequestBody(scale_id));
        params.put("type_id", RetrofitUtil.convertToRequestBody(type_id));
        params.put("enterprise_profile", RetrofitUtil.convertToRequestBody(enterprise_profile));
        params.put("main_product", RetrofitUtil.convertToRequestBody(main_product));
        params.put("telephone", RetrofitUtil.convertToRequestBody(telephone));
        // The reply goes to the same onYellowPageAddSuccess callback as the logo variant, so the
        // view cannot tell from the callback which call produced it.
        addDisposable(apiServer3.yellowPageAddWithoutLogo(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onYellowPageAddSuccess((BaseModel<Object>) o);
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
