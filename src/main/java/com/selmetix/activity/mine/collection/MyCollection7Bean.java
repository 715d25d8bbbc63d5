package com.selmetix.activity.mine.collection;

import java.util.List;

/**
 * One page of collected yellow-page companies (collection/index).
 */
public class MyCollection7Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String companyName;

        public int getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
