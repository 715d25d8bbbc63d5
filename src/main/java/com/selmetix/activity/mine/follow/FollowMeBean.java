package com.selmetix.activity.mine.follow;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the users who follow the user (follow/follow_me).
 */
public class FollowMeBean {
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
