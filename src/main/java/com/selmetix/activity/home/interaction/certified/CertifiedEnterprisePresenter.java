/*
 * Sends the certified-enterprise requests through apiServer3 and hands each successful response to
 * the matching CertifiedEnterpriseView callback. Every call passes BaseContent.Andorid and the
 * current language from AppUMS, and registers a BaseObserver with addDisposable. On success, the
 * untyped response is cast to the BaseModel type that the view method expects. On error, the
 * message goes to showError only while baseView is non-null.
 */
package com.selmetix.activity.home.interaction.certified;

import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

/**
 * 认证企业
 */
public class CertifiedEnterprisePresenter extends BasePresenter<CertifiedEnterpriseView> {

    public CertifiedEnterprisePresenter(CertifiedEnterpriseView baseView) {
        super(baseView);
    }

    /**
     * 认证企业展示
     */
    public void companyAuth() {
        // Both activities call this from initData to fill their lists.
        addDisposable(apiServer3.CompanyAuth(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object o) {
                // The generic part of this cast is unchecked, so a response of a different shape
                // only fails when the view reads its data.
                baseView.onCompanyAuthSuccess((BaseModel<List<CertifiedBean>>) o);
            }

            @Override
            public void onError(String msg) {
                // Nothing is reported once baseView is null.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 认证企业详情
     */
    public void companyShow(String id) {
        // The enterprise id is sent along with a fixed "1" argument, and the result arrives in
        // onCompanyShowSuccess.
        addDisposable(apiServer3.CompanyShow(BaseContent.Andorid, id, "1", AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object o) {
                baseView.onCompanyShowSuccess((BaseModel<BusDetailBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 关注添加
     */
    public void followAdd(String follow_user_id) {
        // follow_user_id names the account to follow. followDel sends the same parameters to
        // FollowDel to undo it.
        addDisposable(apiServer3.FollowAdd(BaseContent.Andorid, follow_user_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object o) {
                baseView.onFollowAddSuccess((BaseModel<Object>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 关注取消
     */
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

}
