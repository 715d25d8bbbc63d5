/*
 * Requests one page of items for a table and block and hands the parsed result to the
 * ExpressDView, or the error message to its showError.
 */
package com.selmetix.activity.home.interaction.dataExpress;

import android.text.TextUtils;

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

    public void ExpressDIndex(int page, String block_id, String user_id,
                              String table_name) {
        HashMap<String, RequestBody> params = new HashMap<>();

        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("page", RetrofitUtil.convertToRequestBody("" + page));
        params.put("table_name", RetrofitUtil.convertToRequestBody(table_name));
        // The id key is built from the table name, so table_name "index_daily" gives
        // "index_daily_coal_type_id"; a null or empty block_id or user_id is left out of the
        // request entirely.
        if (!TextUtils.isEmpty(block_id))
            params.put(table_name + "_coal_type_id", RetrofitUtil.convertToRequestBody(block_id));

        if (!TextUtils.isEmpty(user_id))
            params.put("user_id", RetrofitUtil.convertToRequestBody(user_id));

        // The subscription is registered through addDisposable, and on success the payload is cast
        // to BaseModel before it is passed on.
        addDisposable(apiServer3.KindDIndex(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object data) {
                        baseView.onExpressDIndexSuccess((BaseModel) data);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are shown only while a view is attached.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });

    }

}
