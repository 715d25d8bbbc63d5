/*
 * Loads one page of help posts for a keyword. The request goes through apiServer3 with the
 * platform constant and the current language. The base observer then passes the result either to
 * the view's success callback or to showError.
 */
package com.selmetix.activity.home.seekhelp;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

/**
 * 求助
 */
public class SeekHelpPresenter extends BasePresenter<SeekHelpView> {
    public SeekHelpPresenter(SeekHelpView baseView) {
        super(baseView);
    }


    /**
     * 求助列表4.0
     *
     * @param pageIndex
     * @param keyword
     */
    public void HelpIndex4(int pageIndex, String keyword) {
        // addDisposable registers the subscription with the base presenter; the result is cast to
        // BaseModel before it is handed on.
        addDisposable(apiServer3.HelpIndex4(BaseContent.Andorid, pageIndex, keyword, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onHelpIndexSuccessSuccess((BaseModel) o);

            }

            @Override
            public void onError(String msg) {
                // Error delivery is skipped when no view is attached.
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
