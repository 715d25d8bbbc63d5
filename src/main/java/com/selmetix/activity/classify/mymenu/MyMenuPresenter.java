/*
 * Sends the my-menu screen's network requests and reports each outcome to a MyMenuView. It follows
 * the same pattern as MenuPresenter. Each request is built from apiServer or apiServer3 with
 * BaseContent.Andorid, any method arguments and AppUMS.getmLanguage, and registered through
 * addDisposable with a BaseObserver. On success the result is cast to the BaseModel type of the
 * matching callback, and on failure it is sent to showError. Its two write calls go to DelOneMenu
 * and AllMenuDel, where MenuPresenter uses AddOneMenu and AllMenuAdd.
 */
package com.selmetix.activity.classify.mymenu;

import com.selmetix.activity.classify.menu.MenuListBean;
import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MyMenuPresenter extends BasePresenter<MyMenuView> {
    public MyMenuPresenter(MyMenuView baseView) {
        super(baseView);
    }

    //数据菜单列表
    public void dataMenuList(String menuId) {
        addDisposable(apiServer.DataMenuList(BaseContent.Andorid, menuId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: only the BaseModel class is checked at run time, so a wrong
                // payload type surfaces later in the view.
                BaseModel<RecordBean> data = (BaseModel<RecordBean>) o;
                // baseView is used without the null check onError applies, so success assumes the
                // view is still set.
                baseView.onDataMenuListListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //价格菜单列表
    public void priceMenuList(String menuId) {
        addDisposable(apiServer.PriceMenuList(BaseContent.Andorid, menuId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                BaseModel<PriceBean> data = (BaseModel<PriceBean>) o;
                baseView.onPriceMenuListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //我的菜单删除
    public void delOneMenu(int moduleId, int flag) {
        // moduleId and flag are ints here, passed unchanged beside the platform constant and
        // language; the reply is typed BaseModel<Object>, so the view gets only the wrapper.
        addDisposable(apiServer.DelOneMenu(BaseContent.Andorid, moduleId, flag, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                BaseModel<Object> data = (BaseModel<Object>) o;
                baseView.onDelOneMenuSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //菜单列表
    public void menuList() {
        addDisposable(apiServer3.MenuLists(BaseContent.Andorid,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                BaseModel<MenuListBean> data = (BaseModel<MenuListBean>) o;
                baseView.onMenuListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //用户自选菜单移除
    public void allMenuDel(String action, String m_id) {
        // action and m_id are Strings, so an int m_id from Menu2Bean must be converted by the
        // caller.
        addDisposable(apiServer3.AllMenuDel(BaseContent.Andorid, action, m_id,AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                BaseModel<Object> data = (BaseModel<Object>) o;
                baseView.onAllMenuDelSuccess(data);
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
