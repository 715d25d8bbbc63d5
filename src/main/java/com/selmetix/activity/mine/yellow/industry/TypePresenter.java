/*
 * Loads the option lists for the scale/type picker from the server. Each request sends the
 * platform marker and current app language through apiServer3, and both requests report back
 * through the one view callback.
 */
package com.selmetix.activity.mine.yellow.industry;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class TypePresenter extends BasePresenter<TypeView> {

    public TypePresenter(TypeView baseView) {
        super(baseView);
    }

    /**
     * The scale list reply is cast to a BaseModel of TypeBean2 and handed to the view.
     */
    public void yellowPageScale() {
        addDisposable(apiServer3.YellowPageScale(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onYellowPageScaleSuccess((BaseModel<List<TypeBean2>>) o);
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
     * The type list also goes to onYellowPageScaleSuccess, so both modes share one rendering path
     * in the view.
     */
    public void yellowPageType() {
        addDisposable(apiServer3.YellowPageType(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onYellowPageScaleSuccess((BaseModel<List<TypeBean2>>) o);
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
