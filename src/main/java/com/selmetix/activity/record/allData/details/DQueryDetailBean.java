package com.selmetix.activity.record.allData.details;

import com.selmetix.bean.PriceBean;

import java.util.List;

/**
 * The result of data/data-query-detail, filled by the app from the raw JSON reply: whether the user
 * has the right to the entry and is logged in, the menu of entries, and the subscription prices
 * (absent when the reply carries none).
 */
public class DQueryDetailBean {
    private boolean hasRight;
    private boolean isLogin;
    private List<MenuBean> menu;
    private PriceBean price;

    public boolean isHasRight() {
        return hasRight;
    }

    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }

    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }
}
