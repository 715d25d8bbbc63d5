package com.selmetix.activity.mine.fans;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the users who follow each other with the user (follow/reciprocal_follow).
 */
public class EachFansBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
