/*
 * Sends the menu screen's network requests and reports each outcome to a MenuView. Every method
 * builds a request from apiServer or apiServer3, both inherited from BasePresenter, always passing
 * BaseContent.Andorid and the language from AppUMS.getmLanguage. It then registers the request
 * with addDisposable and a BaseObserver bound to baseView. On success the untyped result is cast
 * to the BaseModel type of the matching view callback, and on failure the message goes to
 * showError. No method depends on another, so the caller chooses the order.
 */
package com.selmetix.activity.classify.menu;

import com.selmetix.activity.price.allData.PriceBean;
import com.selmetix.activity.record.allData.RecordBean;
import com.selmetix.base.BaseContent;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.base.mvp.BaseObserver;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.utils.AppUMS;

public class MenuPresenter extends BasePresenter<MenuView> {
    public MenuPresenter(MenuView baseView) {
        super(baseView);
    }

    //数据菜单列表
    public void dataMenuList(String menuId) {
        addDisposable(apiServer.DataMenuList(BaseContent.Andorid, menuId, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: at run time only BaseModel itself is checked, so a payload of
                // another type is noticed only when the view reads it.
                BaseModel<RecordBean> data = (BaseModel<RecordBean>) o;
                // Unlike onError, no null check guards baseView here, so a success needs a view
                // that is still set.
                baseView.onDataMenuListListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                // When baseView is null the error is dropped without any message.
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

    //我的菜单添加
    public void addOneMenu(int moduleId, int flag) {
        addDisposable(apiServer.AddOneMenu(BaseContent.Andorid, moduleId, flag, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                BaseModel<Object> data = (BaseModel<Object>) o;
                baseView.onAddOneMenuSuccess(data);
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
        // menuList goes to apiServer3 and sends no id, only the platform constant and language.
        addDisposable(apiServer3.MenuLists(BaseContent.Andorid, AppUMS.getmLanguage()), new BaseObserver(baseView) {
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

    //用户自选菜单添加
    public void allMenuAdd(String action, String m_id) {
        // m_id is sent as a String here, while Menu2Bean stores m_id as an int, so callers convert
        // it first.
        addDisposable(apiServer3.AllMenuAdd(BaseContent.Andorid, action, m_id, AppUMS.getmLanguage()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                BaseModel<Object> data = (BaseModel<Object>) o;
                baseView.onAllMenuAddSuccess(data);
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
