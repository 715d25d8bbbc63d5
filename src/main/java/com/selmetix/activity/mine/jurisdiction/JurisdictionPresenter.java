/*
 * Requests one page of the permission list from apiServer, passing the platform constant, the page
 * index and size, and the current language. The observer casts the untyped reply and hands it to
 * the view.
 */
package com.selmetix.activity.mine.jurisdiction;

import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

import java.util.List;

public class JurisdictionPresenter extends BasePresenter<JurisdictionView> {
    public JurisdictionPresenter(JurisdictionView baseView) {
        super(baseView);
    }

    public void getRightList(int pageIndex, int pageSize) {
        // The cast in onSuccess is unchecked, so the server reply must really be a BaseModel
        // holding a list of JurisdictionBean.
        addDisposable(apiServer.GetRightListBackGround(BaseContent.Andorid, pageIndex, pageSize, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((JurisdictionView) baseView).onGetRightListBackGroundSuccess((BaseModel<List<JurisdictionBean>>) o);
            }

            @Override
            public void onError(String msg) {
                // The error goes to the view only while one is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
