package com.selmetix.activity.home.interaction.cci;

import java.util.List;

/**
 * One purchasable CCI package from info/buy-data with its price and the modules (child) it
 * contains.
 */
public class CciBean {

    private String id;
    private String name;
    private PriceBean price;
    private List<ChildBean> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PriceBean getPrice() {
        return price;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class PriceBean {

        private String unit;
        private ItemBean item;

        public String getUnit() {
            return unit;
        }

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private String money;
            private String months;

            public String getMoney() {
                return money;
            }

            public String getMonths() {
                return months;
            }
        }
    }

    public static class ChildBean {

        private String CHN_NAME;

        public String getCHN_NAME() {
            return CHN_NAME;
        }
    }
}
