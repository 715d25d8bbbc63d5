/*
 * Sends the user-home network requests through apiServer3 and reports each result to a
 * UserHomeView. Each method follows the same steps: build the call with the Android request type
 * and the current language from AppUMS, and register it with addDisposable together with a
 * BaseObserver. On success, the payload is cast to the bean type the view callback expects; on
 * failure, the message goes to showError if a view is attached. Overloads with and without user_id
 * call different endpoints but report to the same callback, so the view can't tell which one
 * answered.
 */
package com.selmetix.activity.userhome;

import android.text.TextUtils;

import com.selmetix.activity.mine.express.MyExpressBean;
import com.selmetix.activity.mine.help.MySeekHelpBean;
import com.selmetix.activity.mine.market.MyMarketBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.bean.HeHuiDaBean;
import com.selmetix.bean.UserInfosBean;
import com.selmetix.utils.AppUMS;

import java.util.HashMap;

public class UserHomePresenter extends BasePresenter<UserHomeView> {
    public UserHomePresenter(UserHomeView baseView) {
        super(baseView);
    }

    public void userInfoMyInfo(String user_id) {
        // Fetches the given user's profile for onUserInfoMyInfoSuccess, which User2HomeActivity
        // uses for its header, follow state and tab counts.
        addDisposable(apiServer3.UserInfoMyInfo(BaseContent.Andorid, user_id,"1",AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                // Generic casts are unchecked, so a payload of the wrong type fails only when the
                // view reads its data, not at this cast.
                baseView.onUserInfoMyInfoSuccess((BaseModel<UserInfosBean>) model);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks for a detached view; onSuccess calls baseView
                // directly.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Market list of the given user; the page number is forwarded unchanged.
     */
    public void userInfoMarketInfo(String user_id,int page) {
        addDisposable(apiServer3.UserInfoMarketInfo(BaseContent.Andorid, user_id,page,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserInfoMarketSuccess((BaseModel<MyMarketBean>) model);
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
     * Without a user id this calls UserInfoExpress; the overload below calls UserInfoExpress2 with
     * one. Both report to onUserInfoExpressSuccess.
     */
    public void userInfoExpress(int page) {
        addDisposable(apiServer3.UserInfoExpress(BaseContent.Andorid, page,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserInfoExpressSuccess((BaseModel<MyExpressBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userInfoExpress(String user_id,int page) {
        addDisposable(apiServer3.UserInfoExpress2(BaseContent.Andorid, user_id,page,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserInfoExpressSuccess((BaseModel<MyExpressBean>) model);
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
     * Without a user id this calls UserInfoHelp; the overload below calls UserInfoHelp2. Both
     * report to onUserInfoHelpSuccess.
     */
    public void userInfoHelp(int page) {
        addDisposable(apiServer3.UserInfoHelp(BaseContent.Andorid, page,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserInfoHelpSuccess((BaseModel<MySeekHelpBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userInfoHelp(String user_id,int page) {
        addDisposable(apiServer3.UserInfoHelp2(BaseContent.Andorid, user_id,page,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserInfoHelpSuccess((BaseModel<MySeekHelpBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    public void helpComment(String user_id,int page) {
        HashMap<String, String> params=new HashMap<>();
        if(!TextUtils.isEmpty(user_id)){
            params.put("user_id", user_id);
        }
        params.put("requestType", BaseContent.Andorid);
        params.put("lang", AppUMS.getmLanguage());
        params.put("page", page+"");
        // In this endpoint, page comes before user_id, and user_id is sent as received, even when
        // it is empty or null.
        addDisposable(apiServer3.HelpComment(BaseContent.Andorid, page,user_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onHelpCommentSuccess((BaseModel<HeHuiDaBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userPraiseMe(String user_id,int page) {
        HashMap<String, String> params=new HashMap<>();
        if(!TextUtils.isEmpty(user_id)){
            params.put("user_id", user_id);
        }
        params.put("page", page+"");
        params.put("requestType", BaseContent.Andorid);
        params.put("lang", AppUMS.getmLanguage());
        // Same argument order as HelpComment; the result reaches the view as a PraiseBean model.
        addDisposable(apiServer3.UserPraiseMe(BaseContent.Andorid, page,user_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onUserPraiseMeSuccess((BaseModel<PraiseBean>) model);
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
     * Follows the given user. On success, User2HomeActivity reloads the profile to refresh its
     * follow label.
     */
    public void followAdd(String follow_user_id){
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid,follow_user_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onFollowAddSuccess((BaseModel<Object>) model);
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
     * Unfollows the given user; the success callback triggers the same profile reload as a follow.
     */
    public void followDel(String follow_user_id){
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid,follow_user_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onFollowDelSuccess((BaseModel<Object>) model);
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
