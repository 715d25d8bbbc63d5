/*
 * Sends CciView's requests to the network services and routes each reply back to a matching
 * CciView callback. Every public method builds one request from apiServer or apiServer3, usually
 * tagged with BaseContent.Andorid and the current AppUMS language, and hands it with a new
 * BaseObserver to addDisposable. On success the response is cast to BaseModel and passed to one
 * view method. On failure the message goes to showError after a null check on baseView. The class
 * declares no fields, so no call depends on another having run first, except that getCciIndex
 * needs a cci_coal_id the caller already holds.
 */
package com.selmetix.activity.home.interaction.cci;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CciPresenter extends BasePresenter<CciView> {
    public CciPresenter(CciView baseView) {
        super(baseView);
    }

    /**
     * cci顶部部分
     */
    public void getCciTopInfo() {
        // Only the platform tag and language are sent; the view callback's type expects a list of
        // CciTopBean in the reply.
        addDisposable(apiServer3.getCciTopInfo(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                // The cast to raw BaseModel is unchecked, so it matches the callback's generic
                // parameter without verifying the payload type; a mismatch would only surface as a
                // ClassCastException when the view reads the data.
                baseView.onGetCciTopInfoSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                // The guard keeps a failed reply from throwing when baseView is null; each onError
                // below repeats it.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * @param cci_class_id            煤种分类
     * @param cci_coal_id             交付煤种
     * @param cci_correlation_index_id  关联指数
     * @param input_time_start        录入开始时间 时间戳
     * @param input_time_end          录入结束时间 时间戳
     * @param pageIndex               页码
     * 获取cci列表
     */
    public void cciGetCci(String cci_class_id, String cci_coal_id, String cci_correlation_index_id, long input_time_start, long input_time_end, int pageIndex) {
        // Each value is wrapped as a RequestBody by RetrofitUtil.convertToRequestBody and keyed by
        // the parameter name passed to CciGetCci.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // The page number is sent as text: pageIndex 2 becomes the string "2".
        params.put("page", RetrofitUtil.convertToRequestBody(""+pageIndex));
        // TextUtils.isEmpty is true for both null and "", so an unset filter is left out of the
        // map rather than sent as an empty value.
        if (!TextUtils.isEmpty(cci_class_id))
            params.put("cci_class_id", RetrofitUtil.convertToRequestBody(cci_class_id));
        // Only the start decides whether the range is sent. Start 0 drops both keys even if
        // input_time_end is 1000, while start 1000 with end 0 sends both, the end as "0".
        if (input_time_start != 0) {
            params.put("input_time_start", RetrofitUtil.convertToRequestBody("" + input_time_start));
            params.put("input_time_end", RetrofitUtil.convertToRequestBody("" + input_time_end));
        }
        if (!TextUtils.isEmpty(cci_correlation_index_id))
            params.put("cci_correlation_index_id", RetrofitUtil.convertToRequestBody(cci_correlation_index_id));
        if (!TextUtils.isEmpty(cci_coal_id))
            params.put("cci_coal_id", RetrofitUtil.convertToRequestBody(cci_coal_id));

        // The map is built fresh on each call, so filters from an earlier page or search do not
        // carry over.
        addDisposable(apiServer3.CciGetCci(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCciGetCciSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }


    /**
     * 检查购买信息
     */
    public void infoCheck() {
        // infoCheck, infoBuyData, addShopping and isLogin go through apiServer; the other methods
        // use apiServer3.
        addDisposable(apiServer.InfoCheck(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onInfoCheckSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 获取购买数据
     */
    public void infoBuyData() {
        addDisposable(apiServer.InfoBuyData(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onInfoBuyDataSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 交付煤种
     */
    public void getAll() {
        addDisposable(apiServer3.GetCciCoal(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onGetAllSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 选择煤种后 获取关联指数
     * @param cci_coal_id 交付煤种
     */
    public void getCciIndex(String cci_coal_id) {
        // cci_coal_id is passed through as given, with no empty check, between the platform tag
        // and the language.
        addDisposable(apiServer3.GetCciCorrelationIndex(BaseContent.Andorid, cci_coal_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onGetCciIndexSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


    /**
     * 获取煤种分类
     */
    public void cciGetCciClasses() {
        addDisposable(apiServer3.CciGetCciClasses(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCciGetCciClassesSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 订阅CCI
     * @param moduleId
     * @param months
     */
    public void addShopping(String moduleId, String months) {
        // moduleId and months stay strings and are passed through unchanged; no parsing or range
        // check happens here.
        addDisposable(apiServer.AddShopping(BaseContent.Andorid, moduleId, months, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onAddShoppingSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 用户是否关注CCI
     */
    public void cciUserIs() {
        // The check, add and delete calls carry no identifier beyond the platform tag and
        // language, so the request itself does not name a target record.
        addDisposable(apiServer3.CciUserIs(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCciUserIsSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 添加用户关注CCI
     */
    public void cciUserAdd() {
        addDisposable(apiServer3.CciUserAdd(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCciUserAddSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 用户关注CCI - 删除
     */
    public void cciUserDel() {
        addDisposable(apiServer3.CciUserDel(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onCciUserDelSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 判断用户是否登录该app
     */
    public void isLogin() {
        // This is the only request here built with no arguments, so neither the platform tag nor
        // the language goes with it.
        addDisposable(apiServer.isLogin(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                baseView.onIsLoginSuccess((BaseModel) response);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
