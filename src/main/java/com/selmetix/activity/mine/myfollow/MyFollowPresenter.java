package com.selmetix.activity.mine.myfollow;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

/**
 * Sends the "users I follow" list and unfollow requests and routes each result to MyFollowView.
 */
public class MyFollowPresenter extends BasePresenter<MyFollowView> {

    public MyFollowPresenter(MyFollowView baseView) {
        super(baseView);
    }

    /**
     * 我的关注: the whole list at once, not paged.
     */
    public void myFollow() {
        addDisposable(apiServer3.MyFollow(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onMyFollowSuccess((BaseModel<List<MyFollowBean>>) o);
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
     * follow_user_id is the ID from the tapped row. On success the activity reloads the list.
     */
    public void followDel(String follow_user_id) {
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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
