package com.selmetix.base.mvp;

import com.google.gson.JsonParseException;
import com.selmetix.base.ApiException;
import com.selmetix.utils.AppUMS;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Receives one request's reply. Code 0 goes to onSuccess; any other code goes to the view's
 * onErrorCode and then to onError with the server's message. Network and parse failures go to
 * onError too. The view's loading state brackets the request.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * Code of a successful reply.
     */
    public static final int SUCCESS = 0;

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T o) {
        // Replies that are not the envelope (a third-party call) pass straight through.
        if (o instanceof BaseModel) {
            BaseModel model = (BaseModel) o;
            if (model.getErrcode() == SUCCESS) {
                onSuccess(o);
            } else {
                if (view != null) {
                    view.onErrorCode(model);
                }
                onError(model.getErrmsg());
            }
        } else {
            onSuccess(o);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        onError(errorMessage(e));
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    private static String errorMessage(Throwable e) {
        boolean zh = "zh".equals(AppUMS.getmLanguage());
        if (e instanceof ApiException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            return (zh ? "网络错误 " : "Network error ") + ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return zh ? "连接超时" : "Connection timed out";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return zh ? "网络连接失败" : "Network connection failed";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return zh ? "数据解析错误" : "Data parse error";
        } else if (e != null && e.getMessage() != null) {
            return e.getMessage();
        }
        return zh ? "未知错误" : "Unknown error";
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
