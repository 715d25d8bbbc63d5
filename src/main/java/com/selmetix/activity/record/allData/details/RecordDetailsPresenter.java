/*
 * Sends the record-details screen's network requests and hands each result back to a
 * RecordDetailsView. Every public method follows one shape. It calls one apiServer endpoint with
 * BaseContent.Andorid, its own arguments and the language from AppUMS.getmLanguage(), and
 * registers the call through addDisposable. Success is routed to one view callback and failure to
 * showError. The methods share no state beyond the inherited view and apiServer, so they can be
 * called in any order.
 */
package com.selmetix.activity.record.allData.details;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.BaseBean;
import com.selmetix.utils.AppUMS;

public class RecordDetailsPresenter extends BasePresenter<RecordDetailsView> {

    /**
     * The view is passed to the base class, and the callbacks below reach it as baseView.
     */
    public RecordDetailsPresenter(RecordDetailsView baseView) {
        super(baseView);
    }

    /**
     * 更多数据详情（侧滑菜单详情）
     */
    public void dataQueryDetail(int menuId, String f_date) {
        // menuId and f_date go to the server unchanged. The reply is left untyped as Object and
        // passed straight to onDataQueryDetailSuccess.
        addDisposable(apiServer.DataQueryDetail(BaseContent.Andorid, menuId, f_date,
                        AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        baseView.onDataQueryDetailSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // The error text is dropped when no view is attached.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 更多数据详情
     */
    public void dataQueryData(int menuId, String f_date) {
        // Takes the same arguments as dataQueryDetail but calls a different endpoint. Its reply is
        // parsed as DataQueryDataBean and delivered to onDataDetailSuccess, not
        // onDataQueryDetailSuccess.
        addDisposable(apiServer.DataQueryData(BaseContent.Andorid, menuId, f_date,
                        AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<DataQueryDataBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<DataQueryDataBean> model) {
                        baseView.onDataDetailSuccess(model);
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
     * 添加购物车
     */
    public void addShopping(String moduleId, String months) {
        // moduleId and months are both passed as strings without parsing or checks. The untyped
        // reply goes to onAddShoppingSuccess.
        addDisposable(apiServer.AddShopping(BaseContent.Andorid, moduleId, months,
                        AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<Object>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        baseView.onAddShoppingSuccess(model);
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
     * 判断用户是否收藏
     */
    public void isEnshrine(String moduleId) {
        // Only the module id is sent. The reply is a BaseBean that the view reads in
        // onIsEnshrineSuccess.
        addDisposable(apiServer.IsEnshrine(BaseContent.Andorid, moduleId, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<BaseBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BaseBean> model) {
                        baseView.onIsEnshrineSuccess(model);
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
     * 收藏
     */
    public void enshrine(String moduleId) {
        // Same request shape as isEnshrine, aimed at the Enshrine endpoint. The view learns of
        // success through onEnshrineSuccess.
        addDisposable(apiServer.Enshrine(BaseContent.Andorid, moduleId, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<BaseBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BaseBean> model) {
                        baseView.onEnshrineSuccess(model);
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
     * 取消收藏
     */
    public void deleteEnshrine(String moduleId) {
        // Mirror of enshrine against the DeleteEnshrine endpoint, reported through
        // onDeleteEnshrineSuccess.
        addDisposable(apiServer.DeleteEnshrine(BaseContent.Andorid, moduleId, AppUMS.getmLanguage()),
                new BaseObserver<BaseModel<BaseBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BaseBean> model) {
                        baseView.onDeleteEnshrineSuccess(model);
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
