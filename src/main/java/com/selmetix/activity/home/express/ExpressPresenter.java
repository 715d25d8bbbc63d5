/*
 * Wraps two API calls: a page of express items for a keyword, and a node check by type and name.
 * Each request is registered through addDisposable. On success, the result is cast and handed to
 * the matching ExpressView callback. On failure, the message goes to showError if a view is still
 * attached.
 */
package com.selmetix.activity.home.express;

import com.selmetix.activity.home.interaction.NewInterationBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class ExpressPresenter extends BasePresenter<ExpressView> {

    public ExpressPresenter(ExpressView baseView) {
        super(baseView);
    }

    /**
     * Sends the platform constant, the page, the keyword and the current language from AppUMS
     * through apiServer3, while checkNode uses apiServer.
     */
    public void expressIndex(int pageIndex, String keyword) {
        addDisposable(apiServer3.ExpressIndexs(BaseContent.Andorid, pageIndex, keyword, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ExpressView expressView = (ExpressView) baseView;
                expressView.onExpressIndexSuccess((BaseModel<NewInterationBean>) o);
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
     * type is a category string ("express" from the fragment), and name is the tapped item's block
     * name.
     */
    public void checkNode(String type,String name){
        addDisposable(apiServer.checkNode(BaseContent.Andorid,type,name,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ExpressView expressView = (ExpressView) baseView;
                expressView.onCheckNodeSuccess((BaseModel<Object>) o);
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
