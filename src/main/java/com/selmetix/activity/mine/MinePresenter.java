/*
 * Sends the network requests of the "mine" screen and hands each reply to the MineView it was
 * built with. Each public method builds a request on apiServer or apiServer3 and registers it with
 * addDisposable together with a BaseObserver. On success the observer casts the reply to BaseModel
 * and calls the matching view callback; on failure it calls showError. checkUpdate and
 * checkUpdate2 send the same request and differ only in which callback receives the answer.
 */
package com.selmetix.activity.mine;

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

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(MineView baseView) {
        super(baseView);
    }

    public void userInfoMyInfo() {
        // Requests the user's own info, passing BaseContent.Andorid, an empty string, "1" and the
        // current language from AppUMS.
        addDisposable(apiServer3.UserInfoMyInfo(BaseContent.Andorid, "", "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MineView) MinePresenter.this.baseView).onUserInfoMyInfoSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped when no view is attached.
                if (MinePresenter.this.baseView != null)
                    MinePresenter.this.baseView.showError(msg);
            }
        });
    }

    public void checkUpdate() {
        // Each form value is wrapped as a RequestBody and keyed by its field name, because
        // lastestVersion takes a map of such parts.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        addDisposable(apiServer.lastestVersion(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MineView) MinePresenter.this.baseView).onLastestVersionSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (MinePresenter.this.baseView != null)
                    MinePresenter.this.baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the same version request as checkUpdate. Only the success callback differs, so the
     * view can tell which of the two calls a reply answers.
     */
    public void checkUpdate2() {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        addDisposable(apiServer.lastestVersion(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MineView) MinePresenter.this.baseView).onLastestVersionSuccess2((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (MinePresenter.this.baseView != null)
                    MinePresenter.this.baseView.showError(msg);
            }
        });
    }

    /**
     * Uploads the given multipart parts unchanged through apiServer3 and reports the reply to
     * onUpDataHeadimgSuccess.
     */
    public void upDataHeadimg(List<MultipartBody.Part> urls) {
        addDisposable(apiServer3.UpDataHeadimg(urls), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MineView) MinePresenter.this.baseView).onUpDataHeadimgSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (MinePresenter.this.baseView != null)
                    MinePresenter.this.baseView.showError(msg);
            }
        });
    }
}
