/*
 * Starts the network requests behind CoalRingView and routes each outcome back to it. Each public
 * method builds one call on apiServer3, or on apiServer for inviteInof, passing
 * BaseContent.Andorid first and AppUMS.getmLanguage() last. It then hands that call, together with
 * a BaseObserver, to addDisposable from BasePresenter. On success the untyped result is cast to
 * the BaseModel type the matching view callback expects; on error the message goes to showError.
 * No method returns data, so results reach the view only through these callbacks.
 */
package com.selmetix.activity.home.interaction.coalring;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import org.json.JSONArray;

import java.util.List;

/**
 * baseView, apiServer and apiServer3 come from BasePresenter; this class adds no fields of its
 * own.
 */
public class CoalRingPresenter extends BasePresenter<CoalRingView> {

    public CoalRingPresenter(CoalRingView baseView) {
        super(baseView);
    }

    //煤晒圈
    public void coalRing(JSONArray jsonArray) {
        // jsonArray is sent as its JSON text via toString(), so a null argument throws
        // NullPointerException before any request is built. The literal "1" is passed through
        // unchanged.
        addDisposable(apiServer3.CoalRing(BaseContent.Andorid, jsonArray.toString(), "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The cast is unchecked because of type erasure. If the body is not a
                // CoalRingBean, the failure surfaces only when the view reads it, as a
                // ClassCastException there.
                baseView.onCoalRingSuccess((BaseModel<CoalRingBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    //煤晒圈 更多 达卡排行榜
    public void followMeCount(int page) {
        // page is passed through as given; nothing here rejects zero or negative values.
        addDisposable(apiServer3.FollowMeCount(BaseContent.Andorid, page, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onFollowMeCountSuccess((BaseModel<MoreDaKaBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    //煤晒圈 更多 达人 地区
    public void cityUserList(int page) {
        // Same request shape as followMeCount, with a different endpoint and a MoreDiquBean body.
        addDisposable(apiServer3.CityUserList(BaseContent.Andorid, page, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onCityUserListSuccess((BaseModel<MoreDiquBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    //煤晒圈  添加TXL达人时 获取联系人列表
    public void getMyListList(JSONArray jsonArray) {
        // Unlike coalRing, this call sends no "1" argument alongside the serialized array.
        addDisposable(apiServer3.GetMyListList(BaseContent.Andorid, jsonArray.toString(), AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onGetMyListListSuccess((BaseModel<List<TxlFriendBean>>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    //煤晒圈  添加 煤友 关注
    public void followAdd(String follow_user_id) {
        // follow_user_id is sent without a check for null or empty text; followDel takes the same
        // argument the same way.
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The body is typed Object, so the view gets only the BaseModel wrapper with no
                // typed payload.
                baseView.onFollowAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    //煤晒圈  删除 煤友 关注
    public void followDel(String follow_user_id) {
        addDisposable(apiServer3.FollowDel(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onFollowDelSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    public void inviteInof(String tel) {
        // Uses apiServer rather than apiServer3, unlike every other method in this class.
        addDisposable(apiServer.InviteInof(BaseContent.Andorid, tel, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.onInviteInofSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }
}
