/*
 * Sends the directory list and delete requests through apiServer3, each registered with
 * addDisposable. yellowPage builds a map of RequestBody parts: request type, language and an
 * optional user id. yellowPageDelMy passes its values as plain arguments. A success is cast to
 * BaseModel and passed to the matching MyDirectoryView callback, and a failure goes to showError
 * when the view is present.
 */
package com.selmetix.activity.mine.directory;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MyDirectoryPresenter extends BasePresenter<MyDirectoryView> {

    public MyDirectoryPresenter(MyDirectoryView baseView) {
        super(baseView);
    }

    /**
     * 我的企业
     */
    public void yellowPage(String user_id) {
        // Each value is wrapped with RetrofitUtil.convertToRequestBody and sent as a named part.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        // user_id is added only when non-empty, so null or "" leaves it out of the request.
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", RetrofitUtil.convertToRequestBody(user_id));
        }

        addDisposable(apiServer3.YellowPage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyDirectoryView) baseView).onYellowPageSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 删除我的分类目录
     */
    public void yellowPageDelMy(int order_id) {
        // order_id is the entry id chosen in the delete dialog.
        addDisposable(apiServer3.YellowPageDelMy(BaseContent.Andorid, order_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyDirectoryView) baseView).onYellowPageDelMySuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
