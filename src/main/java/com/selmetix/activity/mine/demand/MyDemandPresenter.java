/*
 * Sends the three network calls behind the demand list screen through apiServer3, registering each
 * with addDisposable. Each request carries BaseContent.Andorid and the language from AppUMS. A
 * success is cast to BaseModel and passed to the matching MyDemandView callback, and a failure
 * goes to showError, which in the activity also rolls back the page number. Both list calls report
 * to the same onUserInfoInfoSuccess, so the view handles own and other-id results alike.
 */
package com.selmetix.activity.mine.demand;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MyDemandPresenter extends BasePresenter<MyDemandView> {

    public MyDemandPresenter(MyDemandView baseView) {
        super(baseView);
    }

    /**
     * 我的需求
     */
    public void userInfoInfo(int pages) {
        // pages is the activity's mIndex; the third argument is always "1".
        addDisposable(apiServer3.UserInfoInfo(BaseContent.Andorid, pages, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyDemandView) baseView).onUserInfoInfoSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                // The view is checked for null before an error is reported to it.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 所有的他人需求
     */
    public void userInfoInfo2(int pages, String id_user) {
        // id_user is the "app_newsId" extra the activity was opened with.
        addDisposable(apiServer3.UserInfoInfo2(BaseContent.Andorid, pages, id_user, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyDemandView) baseView).onUserInfoInfoSuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 删除我的需求
     */
    public void infoDelMy(int order_id) {
        // order_id is the entry id from the delete dialog; on success the view refreshes its list.
        addDisposable(apiServer3.InfoDelMy(BaseContent.Andorid, order_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyDemandView) baseView).onInfoDelMySuccess((BaseModel) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


}
