package com.selmetix.activity.mine.order;

import java.util.List;

/**
 * One page of the user's orders (me/get-order-management-list). info lists what each order bought.
 */
public class OrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String order_num;
        private String unit;
        private String money;
        private String date;
        private String discount;
        private List<InfoBean> info;

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getUnit() {
            return unit;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }

        public String getDiscount() {
            return discount;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String name;
            private String month;
            private String money;

            public String getName() {
                return name;
            }

            public String getMonth() {
                return month;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
