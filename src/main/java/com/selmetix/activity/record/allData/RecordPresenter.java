/*
 * Issues the record screen's three network requests: one for a menu level, one for adding a menu
 * entry and one for banner images, each tracked through addDisposable. Every success casts the raw
 * model to its payload type and hands it to the matching RecordView callback. Every failure goes
 * to showError when a view is still attached.
 */
package com.selmetix.activity.record.allData;

import com.selmetix.activity.home.HomePictureBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class RecordPresenter extends BasePresenter<RecordView> {

    public RecordPresenter(RecordView baseView) {
        super(baseView);
    }

    //栏目查询
    public void dataMenuList(String menuId) {
        // menuId "0" asks for the root menu and an entry code asks for that entry's children; the
        // response does not say which, so the view relies on its own type field.
        addDisposable(apiServer.DataMenuList(BaseContent.Andorid, menuId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onDataMenuListSuccess((BaseModel<RecordBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * 添加一级菜单
     */
    public void addOneMenu(int moduleId, int flag) {
        // The view passes flag 1 and reloads its whole menu when this succeeds.
        addDisposable(apiServer.AddOneMenu(BaseContent.Andorid, moduleId, flag, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onAddOneMenuSuccess((BaseModel<Object>)model);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取轮播图图片
     */
    public void dataForcusGraphInfo() {
        addDisposable(apiServer.dataForcusGraphInfo(BaseContent.Andorid,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                baseView.onDataForcusGraphInfoSuccess((BaseModel<HomePictureBean>) model);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
