/*
 * Sends the consultation keyword search to the API and passes the typed result back to the
 * ConsultationView.
 */
package com.selmetix.activity.home.consulation;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

/**
 * 描述：搜索界面
 */
public class ConsultationPresenter extends BasePresenter<ConsultationView> {

    public ConsultationPresenter(ConsultationView baseView) {
        super(baseView);
    }

    /**
     * type is the category id and must parse as an integer, or Integer.parseInt throws before any
     * request is made. The page index and size are sent as given, along with the platform constant
     * and the current language.
     */
    public void normalInformationSearch(String inputInforamt, String type, int index, int size) {
        addDisposable(apiServer.IndustryAndReviewSearch(
                BaseContent.Andorid,
                inputInforamt,
                Integer.parseInt(type),
                index,
                size,
                AppUMS.getmLanguage()
        ), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast, because the response is expected to be a BaseModel of
                // SearchBean.
                baseView.onNormalInformationSearchSuccess((BaseModel<SearchBean>) o);
            }

            @Override
            public void onError(String msg) {
                // The error message is shown only while a view is set.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
