package com.selmetix.base.mvp;

import com.selmetix.api.ApiRetrofit;
import com.selmetix.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter side of MVP. apiServer talks to BaseContent.baseUrl, apiServer3 to
 * BaseContent.baseUrl2. Requests run on the io scheduler and report on the main thread.
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    protected V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    protected ApiServer apiServer3 = ApiRetrofit.getInstance().getApiService3();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * Drops the view and cancels every request still running.
     */
    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
