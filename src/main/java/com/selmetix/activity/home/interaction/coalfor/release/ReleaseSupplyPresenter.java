/*
 * Sends a new supply listing to the server as one multipart request. infoAdd turns each text value
 * into a request body keyed by its field name, attaches the image parts, and reports the outcome
 * to the ReleaseSupplyView given at construction. Success goes to onInfoAddSuccess and failure to
 * showError.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import android.text.TextUtils;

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

public class ReleaseSupplyPresenter extends BasePresenter<ReleaseSupplyView> {

    public ReleaseSupplyPresenter(ReleaseSupplyView baseView) {
        super(baseView);
    }
    /**
     * The parameters mirror ReleaseSupplyBean's fields except img, whose place is taken by the
     * parts list, while info_type is passed in directly. Eight values are optional and are added
     * only when non-empty; the rest are put into the map without any check. Example: a remarks of
     * "" sends no remarks key, while an empty g_value is still sent.
     */
    public void infoAdd(String company, String coal_class_id, String concrete_class, String production_place_id, String concrete_place, String delivery_place_id, String concrete_delivery_place,
                        String delivery_way_id, String price_class_id, String price, String tunnage, String validity_time,String heat_value,String water_value,String ash_value,String sulfur_value,String volatilization_value,
                        String g_value,String y_value,String melt_value,String link_man, String link_tel, String remarks, String info_type,List<MultipartBody.Part> parts) {
        HashMap<String, RequestBody> params = new HashMap<>();
        // requestType and lang go with every request: the platform marker and the app's current
        // language.
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one leaves
        // the key out of the map.
        if(!TextUtils.isEmpty(concrete_class)) {
            params.put("concrete_class", RetrofitUtil.convertToRequestBody(concrete_class));
        }
        if(!TextUtils.isEmpty(concrete_place)) {
            params.put("concrete_place", RetrofitUtil.convertToRequestBody(concrete_place));
        }
        if(!TextUtils.isEmpty(concrete_delivery_place)) {
            params.put("concrete_delivery_place", RetrofitUtil.convertToRequestBody(concrete_delivery_place));
        }
        if(!TextUtils.isEmpty(delivery_way_id)) {
            params.put("delivery_way_id", RetrofitUtil.convertToRequestBody(delivery_way_id));
        }
        if(!TextUtils.isEmpty(heat_value)) {
            params.put("heat_value", RetrofitUtil.convertToRequestBody(heat_value));
        }
        if(!TextUtils.isEmpty(y_value)) {
            params.put("y_value", RetrofitUtil.convertToRequestBody(y_value));
        }
        if(!TextUtils.isEmpty(melt_value)) {
            params.put("melt_value", RetrofitUtil.convertToRequestBody(melt_value));
        }
        if(!TextUtils.isEmpty(remarks)) {
            params.put("remarks", RetrofitUtil.convertToRequestBody(remarks));
        }
        // Every key from here down is added without an emptiness check.
        params.put("company", RetrofitUtil.convertToRequestBody(company));
        params.put("coal_class_id", RetrofitUtil.convertToRequestBody(coal_class_id));
        params.put("production_place_id", RetrofitUtil.convertToRequestBody(production_place_id));
        params.put("delivery_place_id", RetrofitUtil.convertToRequestBody(delivery_place_id));
        params.put("price_class_id", RetrofitUtil.convertToRequestBody(price_class_id));
        params.put("price", RetrofitUtil.convertToRequestBody(price));
        params.put("tunnage", RetrofitUtil.convertToRequestBody(tunnage));
        params.put("validity_time", RetrofitUtil.convertToRequestBody(validity_time));
        params.put("water_value", RetrofitUtil.convertToRequestBody(water_value));
        params.put("ash_value", RetrofitUtil.convertToRequestBody(ash_value));
        params.put("sulfur_value", RetrofitUtil.convertToRequestBody(sulfur_value));
        params.put("volatilization_value", RetrofitUtil.convertToRequestBody(volatilization_value));
        params.put("g_value", RetrofitUtil.convertToRequestBody(g_value));

        params.put("link_man", RetrofitUtil.convertToRequestBody(link_man));
        params.put("link_tel", RetrofitUtil.convertToRequestBody(link_tel));
        params.put("info_type", RetrofitUtil.convertToRequestBody(info_type));

        // The request is built from the map plus the parts list and handed to addDisposable, with
        // an observer whose callbacks route the result back to the view.
        addDisposable(apiServer3.InfoAdd(params,parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The raw result is cast to BaseModel<Object> without a type check and passed on
                // as is.
                baseView.onInfoAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                // The message reaches the view only when a view is still attached.
                if(baseView!=null){   baseView.showError(msg);   }
            }
        });
    }

}
