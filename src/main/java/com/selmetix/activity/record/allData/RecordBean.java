package com.selmetix.activity.record.allData;

import java.util.List;

/**
 * The data menu one level below menuId (data/data-menu-list). A node without rightFlag has
 * children; one with it opens the data details.
 */
public class RecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int code;
        private String name;
        private String imgurl;
        private boolean follow;
        private boolean node;
        private boolean rightFlag;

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
    }
}
