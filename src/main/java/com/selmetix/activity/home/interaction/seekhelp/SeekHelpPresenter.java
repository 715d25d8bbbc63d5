/*
 * Loads one page of the help list from apiServer3 and hands the result to a SeekHelpView. Every
 * variant sends BaseContent.Andorid, the page number and AppUMS.getmLanguage(), and helpIndex2 and
 * helpIndex3 add one extra string passed through unchanged. The response observer is registered
 * with addDisposable from BasePresenter. Successes go to onHelpIndexSuccess, and failures go to
 * showError when a view is still attached. SeekHelpActivity calls helpIndex1.
 */
package com.selmetix.activity.home.interaction.seekhelp;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class SeekHelpPresenter extends BasePresenter<SeekHelpView> {

    public SeekHelpPresenter(SeekHelpView baseView) {
        super(baseView);
    }

    /**
     * 加载求助列表
     *
     * @param pageIndex 页码
     */
    public void helpIndex1(int pageIndex) {
        addDisposable(apiServer3.HelpIndex1(BaseContent.Andorid, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Only the cast to BaseModel is checked at runtime. The SNewSeekHelpBean type
                // argument is assumed, so a differently shaped payload would fail later, where the
                // view reads its data.
                baseView.onHelpIndexSuccess((BaseModel<SNewSeekHelpBean>) o);
            }

            @Override
            public void onError(String msg) {
                // Skips the error callback when no view is attached.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 加载求助列表（带 order_by 参数）
     *
     * @param pageIndex 页码
     */
    public void helpIndex2(int pageIndex, String order_by) {
        // order_by goes between the page number and the language, exactly as given.
        addDisposable(apiServer3.HelpIndex2(BaseContent.Andorid, pageIndex, order_by, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onHelpIndexSuccess((BaseModel<SNewSeekHelpBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


    /**
     * 加载求助列表（带 count_comment 参数）
     *
     * @param pageIndex 页码
     */
    public void helpIndex3(int pageIndex, String count_comment) {
        // count_comment goes between the page number and the language, exactly as given.
        addDisposable(apiServer3.HelpIndex3(BaseContent.Andorid, pageIndex, count_comment, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onHelpIndexSuccess((BaseModel<SNewSeekHelpBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
