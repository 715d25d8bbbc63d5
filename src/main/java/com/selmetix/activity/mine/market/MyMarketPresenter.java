/*
 * Sends the two market requests through apiServer3: one page of a user's posts, and deletion of
 * one post by id. Both add the platform constant and current language. Replies are cast and handed
 * to the matching view callback, and errors go to showError while a view is attached.
 */
package com.selmetix.activity.mine.market;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MyMarketPresenter extends BasePresenter<MyMarketView> {
    public MyMarketPresenter(MyMarketView baseView) {
        super(baseView);
    }

    public void userInfoMarket(int pageIndex, String user_id) {
        // An empty user_id is what the activity sends for the user's own market. Only the page
        // index is sent, with no page size.
        addDisposable(apiServer3.UserInfoMarketInfo(BaseContent.Andorid, user_id, pageIndex, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyMarketView) baseView).onUserInfoMarketSuccess((BaseModel<MyMarketBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void marketDelMy(int order) {
        // order is the post id taken from the clicked row, and the success reply carries no data
        // the activity reads besides its message.
        addDisposable(apiServer3.MarketDelMy(BaseContent.Andorid, order, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((MyMarketView) baseView).onMarketDelMySuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                // The view gets the failure only while one is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
