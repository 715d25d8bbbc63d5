/*
 * Builds and sends the two requests behind the coal supply-and-demand listing and hands the
 * results to a CoalForView. infoIndex packs the page number, sort order, platform and language,
 * plus whichever filters are present, into a map of RequestBody parts. getInfoCoalClasses fetches
 * the coal-class choices with only platform and language. Both subscribe through addDisposable
 * from BasePresenter, and results reach the view's success callbacks or showError.
 */
package com.selmetix.activity.home.interaction.coalfor;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * baseView, apiServer3 and addDisposable all come from BasePresenter. The view given to the
 * constructor is the one every callback reports to.
 */
public class CoalForPresenter extends BasePresenter<CoalForView> {

    public CoalForPresenter(CoalForView baseView) {
        super(baseView);
    }

    /**
     * 详细供求列表
     * @param pageIndex     页码
     * @param order_by      排序规则
     * @param info_type     供应需求
     * @param coal_class_id 煤种
     * @param production_place_id 出产地
     * @param delivery_place_id 交货地
     * @param delivery_way_id 交货方式
     * @param heat_value 低位热值
     * @param water_value 全水分
     * @param ash_value 灰分
     * @param sulfur_value 硫
     * @param volatilization_value 挥发分
     */
    public void infoIndex(int pageIndex, String order_by, String info_type , String coal_class_id, String production_place_id,
                          String delivery_place_id, String delivery_way_id, String heat_value, String water_value,
                          String ash_value, String sulfur_value, String volatilization_value){
        // Keys become the part names of the request, and a key not put here is absent rather than
        // sent empty.
        HashMap<String, RequestBody> params = new HashMap<>();
        if (!TextUtils.isEmpty(info_type)) {
            params.put("info_type", RetrofitUtil.convertToRequestBody(info_type));   //供求信息类型, 为空时不传
        }
        // These four parts go with every call, whatever the filters. The page number is sent as
        // decimal text, so 3 becomes "3".
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang",RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("page",RetrofitUtil.convertToRequestBody("" + pageIndex));
        params.put("order_by",RetrofitUtil.convertToRequestBody("" + order_by));

        // TextUtils.isEmpty is true for both null and "", so a filter id in either state leaves
        // its part out.
        if (!TextUtils.isEmpty(coal_class_id)) {
            params.put("coal_class_id", RetrofitUtil.convertToRequestBody(coal_class_id));
        }
        if (!TextUtils.isEmpty(production_place_id)) {
            params.put("production_place_id", RetrofitUtil.convertToRequestBody(production_place_id));
        }
        if (!TextUtils.isEmpty(delivery_place_id)) {
            params.put("delivery_place_id", RetrofitUtil.convertToRequestBody(delivery_place_id));
        }
        if (!TextUtils.isEmpty(delivery_way_id)) {
            params.put("delivery_way_id", RetrofitUtil.convertToRequestBody(delivery_way_id));
        }
        // 指标值长度大于1时才传
        if (!TextUtils.isEmpty(heat_value)  && heat_value.length()>1) {
            // A one-character value such as "5" fails the length test and is dropped, while "5-6"
            // or "50" reaches this put. The same test guards the four indices below.
            params.put("heat_value", RetrofitUtil.convertToRequestBody(heat_value));
        }
        if (!TextUtils.isEmpty(water_value)  && water_value.length()>1) {
            params.put("water_value", RetrofitUtil.convertToRequestBody(water_value));
        }
        if (!TextUtils.isEmpty(ash_value)  && ash_value.length()>1) {
            params.put("ash_value", RetrofitUtil.convertToRequestBody(ash_value));
        }
        if (!TextUtils.isEmpty(sulfur_value)  && sulfur_value.length()>1) {
            params.put("sulfur_value", RetrofitUtil.convertToRequestBody(sulfur_value));
        }
        if (!TextUtils.isEmpty(volatilization_value)  && volatilization_value.length() > 1) {
            params.put("volatilization_value", RetrofitUtil.convertToRequestBody(volatilization_value));
        }

        // The response is cast to BaseModel without a check on its payload type, and the view
        // treats it as BaseModel<CoalForBean>.
        addDisposable(apiServer3.InfoIndex(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onInfoIndexSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                // Errors arrive as a message string and are shown only while a view is attached.
                if (baseView != null)
                    baseView.showError(msg);

            }
        });
    }

    /**
     * 详细供求页面 煤种列表
     */
    public void getInfoCoalClasses(){
        // Sends no page or filter parameters. The result goes to onGetInfoCoalClassesSuccess,
        // which is declared as carrying a list of ChooseBean.
        addDisposable(apiServer3.GetInfoCoalClasses(BaseContent.Andorid,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetInfoCoalClassesSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);

            }
        });
    }

}
