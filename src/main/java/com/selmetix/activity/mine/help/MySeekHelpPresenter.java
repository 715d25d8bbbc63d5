/*
 * Sends the help-request list and delete calls through apiServer3 for a MySeekHelpView. Each call
 * is registered with addDisposable, and its success payload is cast to the BaseModel type the view
 * expects. Every call includes BaseContent.Andorid and the current AppUMS language.
 */
package com.selmetix.activity.mine.help;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MySeekHelpPresenter extends BasePresenter<MySeekHelpView> {

    public MySeekHelpPresenter(MySeekHelpView baseView) {
        super(baseView);
    }

    /**
     * Fetches page paged of the user's help requests; failures go to showError, where the activity
     * undoes a pending load-more.
     */
    public void userInfoHelp(int paged) {
        addDisposable(apiServer3.UserInfoHelp(BaseContent.Andorid, paged,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onUserInfoHelpSuccess((BaseModel<MySeekHelpBean>) o);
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
     * Deletes the help request with the given id; on success the view reloads its list.
     */
    public void helpDelMy(int id) {
        addDisposable(apiServer3.HelpDelMy(BaseContent.Andorid, id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onHelpDelMySuccess((BaseModel<Object>) o);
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
