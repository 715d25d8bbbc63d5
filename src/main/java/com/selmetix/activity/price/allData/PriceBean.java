package com.selmetix.activity.price.allData;

import java.io.Serializable;
import java.util.List;

/**
 * The price menu one level below menuId (price/price-menu-list). A node without rightFlag has
 * children; one with it opens the price details. The entries are handed to the details screen as a
 * Serializable list.
 */
public class PriceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int code;
        private String name;
        private String imgurl;
        private boolean follow;
        private boolean node;
        private boolean rightFlag;
        /**
         * check is not sent by the server: the app marks the entry picked in a list.
         */
        private boolean check;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public boolean isFollow() {
            return follow;
        }

        public boolean isNode() {
            return node;
        }

        public boolean isRightFlag() {
            return rightFlag;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
