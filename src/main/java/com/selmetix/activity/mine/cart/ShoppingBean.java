package com.selmetix.activity.mine.cart;

import java.util.List;

/**
 * The shopping cart (cart-v1/get-shopping-trolley): its items, their total and the currency unit.
 */
public class ShoppingBean {
    private List<ItemsBean> items;
    private String total;
    private String unit;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public static class ItemsBean {
        private int id;
        private String name;
        private String money;
        private String type;
        private String beginTime;
        private String month;
        /**
         * Whether the item is ticked in the cart list.
         */
        private boolean click;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getMonth() {
            return month;
        }

        public boolean getClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
