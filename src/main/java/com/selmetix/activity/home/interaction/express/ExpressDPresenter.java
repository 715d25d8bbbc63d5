/*
 * Builds the server requests for the express list screen and forwards their results to an
 * ExpressDView. ExpressDIndex sends a paged list request through apiServer3, and checkNode sends a
 * node check through apiServer. Both register their calls with addDisposable. On success they cast
 * the response and call the matching view method; on error they pass the message to showError.
 */
package com.selmetix.activity.home.interaction.express;

import android.text.TextUtils;

import com.selmetix.activity.home.interaction.express.details.RecommendSDBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ExpressDPresenter extends BasePresenter<ExpressDView> {

    public ExpressDPresenter(ExpressDView baseView) {
        super(baseView);
    }

    /**
     * 快讯详情
     *
     * @param page
     * @param block_id
     * @param user_id
     */
    public void ExpressDIndex(int page, String block_id, String user_id) {

        // Each field is converted to a RequestBody and keyed by its form name; requestType, lang
        // and page are always sent.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("page", RetrofitUtil.convertToRequestBody(page + ""));
        // TextUtils.isEmpty is true for both null and "", so a missing block_id or user_id is left
        // out of the request entirely; ExpressDActivity passes "" for user_id, so that field is
        // never sent from there.
        if (!TextUtils.isEmpty(block_id)) {
            params.put("block_id", RetrofitUtil.convertToRequestBody(block_id));
        }
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", RetrofitUtil.convertToRequestBody(user_id));
        }
        addDisposable(apiServer3.ExpressDIndex(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The untyped response is cast to the list model that ExpressDView expects before
                // it is handed back.
                baseView.onExpressDIndexSuccess((BaseModel<RecommendSDBean>) o);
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
     * 三级节点促点击(用于 vip跳转)
     * @param type
     * @param name
     */
    public void checkNode(String type,String name) {
        // Unlike ExpressDIndex, this request passes the platform constant, the type, the name and
        // the language as separate arguments to apiServer.
        addDisposable(apiServer.checkNode(BaseContent.Andorid, type, name,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCheckNodeSuccess((BaseModel<Object>) o);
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
