/*
 * Sends the follow-related network requests for a FollowMeView through apiServer3. Each request is
 * registered with addDisposable and a BaseObserver, and the untyped success payload is cast to the
 * BaseModel type the view method expects. Every call sends BaseContent.Andorid and the current
 * language from AppUMS.
 */
package com.selmetix.activity.mine.follow;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class FollowMePresenter extends BasePresenter<FollowMeView> {

    public FollowMePresenter(FollowMeView baseView) {
        super(baseView);
    }

    /**
     * Fetches one page of followers: paged is passed on unchanged, and the fixed "1" argument is
     * sent with every request. Failures go to showError, where the activity undoes a pending
     * load-more.
     */
    public void followMe(int paged) {
        addDisposable(apiServer3.FollowMe(BaseContent.Andorid, paged,"1",AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onFollowMeSuccess((BaseModel<FollowMeBean>) o);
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
     * Follows the given user; on success the view reloads its list.
     */
    public void followAdd(String follow_user_id) {
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onFollowAddSuccess((BaseModel<Object>) o);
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
     * Unfollows the given user, and reports success through onFollowDelSuccess.
     */
    public void followDel(String follow_user_id) {
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onFollowDelSuccess((BaseModel<Object>) o);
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
