package com.selmetix.activity.mine.collection;

import java.util.List;

/**
 * One page of collected news (news/enshrine-news-list-v1).
 */
public class MyCollection3Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ID;
        private String TITLE;
        private int CATEGORY_ID;

        public String getID() {
            return ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public int getCATEGORY_ID() {
            return CATEGORY_ID;
        }
    }
}
