package com.selmetix.bean;

import java.util.List;

/**
 * The subscription prices of a price or data entry, filled by the app from the "price" JSON of a
 * detail reply: the currency unit and one item per subscription length.
 */
public class PriceBean {
    private String unit;
    private List<ItemsBeanX> items;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<ItemsBeanX> getItems() {
        return items;
    }

    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    /**
     * A subscription length in months and its price.
     */
    public static class ItemsBeanX {
        private String months;
        private String money;

        public String getMonths() {
            return months;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
