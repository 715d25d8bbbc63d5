package com.selmetix.activity.mine.collection;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of collected supply or demand records (collection/index).
 */
public class MyCollection5Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String info_coal_class_name;
        private String price;
        private String validity_time;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getInfo_coal_class_name() {
            return info_coal_class_name;
        }

        public String getPrice() {
            return price;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
