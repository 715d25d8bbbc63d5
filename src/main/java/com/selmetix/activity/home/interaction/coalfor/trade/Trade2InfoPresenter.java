/*
 * Builds the requests for the trade listing screen and returns their results to a Trade2InfoView.
 * infoIndex asks for one page of listings, filtered by whichever criteria are given, and
 * getInfoCoalClasses fetches the list of coal classes. Each success is cast to the type the view
 * expects, and each error goes to showError when a view is attached.
 */
package com.selmetix.activity.home.interaction.coalfor.trade;

import android.text.TextUtils;

import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class Trade2InfoPresenter extends BasePresenter<Trade2InfoView> {

    public Trade2InfoPresenter(Trade2InfoView baseView) {
        super(baseView);
    }

    /**
     * requestType, lang, page and order_by are always sent; every other key depends on its value.
     * The text filters only need to be non-empty, but the five quality filters need at least two
     * characters. Example: a heat_value of "5500" is sent, while "5" or "" is dropped, just as if
     * no heat filter had been chosen.
     */
    public void infoIndex(int pageIndex, String order_by, String info_type, String coal_class_id, String production_place_id, String delivery_place_id, String delivery_way_id, String heat_value, String water_value, String ash_value, String sulfur_value, String volatilization_value) {
        HashMap<String, RequestBody> params = new HashMap<>();
        if(!TextUtils.isEmpty(info_type)) {
            params.put("info_type", RetrofitUtil.convertToRequestBody(info_type));
        }
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // Concatenation turns the page number into text, so page 2 is sent as "2".
        params.put("page", RetrofitUtil.convertToRequestBody(""+pageIndex));
        // Because of the concatenation, a null order_by is sent as the text null rather than left
        // out.
        params.put("order_by", RetrofitUtil.convertToRequestBody(""+order_by));
        if(!TextUtils.isEmpty(coal_class_id)) {
            params.put("coal_class_id", RetrofitUtil.convertToRequestBody(coal_class_id));
        }
        if(!TextUtils.isEmpty(production_place_id)) {
            params.put("production_place_id", RetrofitUtil.convertToRequestBody(production_place_id));
        }
        if(!TextUtils.isEmpty(delivery_place_id)) {
            params.put("delivery_place_id", RetrofitUtil.convertToRequestBody(delivery_place_id));
        }
        if(!TextUtils.isEmpty(delivery_way_id)) {
            params.put("delivery_way_id", RetrofitUtil.convertToRequestBody(delivery_way_id));
        }
        // quality filters are only sent when longer than one character
        if(!TextUtils.isEmpty(heat_value)&&heat_value.length()>1) {
            params.put("heat_value", RetrofitUtil.convertToRequestBody(heat_value));
        }
        if(!TextUtils.isEmpty(water_value)&&water_value.length()>1) {
            params.put("water_value", RetrofitUtil.convertToRequestBody(water_value));
        }
        if(!TextUtils.isEmpty(ash_value)&&ash_value.length()>1) {
            params.put("ash_value", RetrofitUtil.convertToRequestBody(ash_value));
        }
        if(!TextUtils.isEmpty(sulfur_value)&&sulfur_value.length()>1) {
            params.put("sulfur_value", RetrofitUtil.convertToRequestBody(sulfur_value));
        }
        if(!TextUtils.isEmpty(volatilization_value)&&volatilization_value.length()>1) {
            params.put("volatilization_value", RetrofitUtil.convertToRequestBody(volatilization_value));
        }
        // Sends the map and hands the result to the observer; on success the raw object is cast
        // without a type check to BaseModel<CoalForBean>.
        addDisposable(apiServer3.InfoIndex(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onInfoIndexSuccess((BaseModel<CoalForBean>) o);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){   baseView.showError(msg);   }
            }
        });
    }


    /**
     * Takes no filters. The platform marker and the current language are passed as direct
     * arguments instead of a request map, and the reply is cast to BaseModel<List<ChooseBean>>.
     */
    public void getInfoCoalClasses() {
        addDisposable(apiServer3.GetInfoCoalClasses(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetInfoCoalClassesSuccess((BaseModel<List<ChooseBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){   baseView.showError(msg);   }
            }
        });
    }

}
