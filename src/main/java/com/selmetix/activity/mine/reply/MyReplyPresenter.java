/*
 * Turns the reply screen's requests into calls on apiServer3 and reports each result to
 * MyReplyView, or to showError while the view is still set. helpComment sends its fields as a map
 * of RequestBody parts, while commentDelMy passes plain arguments.
 */
package com.selmetix.activity.mine.reply;

import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.HuiDaBean;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.RetrofitUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MyReplyPresenter extends BasePresenter<MyReplyView> {

    public MyReplyPresenter(MyReplyView baseView) {
        super(baseView);
    }

    //查询个人帮助回复
    public void helpComment(String user_id, final int pageIndex) {
        // Each value is wrapped by RetrofitUtil.convertToRequestBody, and the page number is sent
        // as text; unlike the order list, no page size is sent.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        params.put("page", RetrofitUtil.convertToRequestBody(pageIndex + ""));
        // user_id is added only when non-empty, so callers passing an empty string query without
        // it.
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", RetrofitUtil.convertToRequestBody(user_id));
        }
        addDisposable(apiServer3.HelpComment(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Only the BaseModel part of this cast is checked at runtime; the HuiDaBean type
                // argument is not.
                MyReplyPresenter.this.baseView.onInfoAddSuccess((BaseModel<HuiDaBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (MyReplyPresenter.this.baseView != null) {
                    MyReplyPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    public void commentDelMy(int id) {
        addDisposable(apiServer3.CommentDelMy(BaseContent.Andorid, id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                MyReplyPresenter.this.baseView.onCommentDelMySuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (MyReplyPresenter.this.baseView != null) {
                    MyReplyPresenter.this.baseView.showError(msg);
                }
            }
        });
    }
}
