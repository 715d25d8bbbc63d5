package com.selmetix.activity.price.list;

import java.util.List;

/**
 * A price tab (price-v1/index-category): the three top prices, the sections of the bottom list, the
 * update time, and whether the user is logged in and has the right to the tab.
 */
public class PriceListBean {
    private boolean isLogin;
    private boolean hasRight;
    private String updatetime;
    private List<PriceListBaseBean> top;
    private List<BottomBean> bottom;

    public boolean isIsLogin() {
        return isLogin;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public List<PriceListBaseBean> getTop() {
        return top;
    }

    public List<BottomBean> getBottom() {
        return bottom;
    }

    /**
     * A section of the bottom list: its title and its prices.
     */
    public static class BottomBean {
        private String title;
        private List<PriceListBaseBean> data;

        public String getTitle() {
            return title;
        }

        public List<PriceListBaseBean> getData() {
            return data;
        }
    }
}
