package com.selmetix.activity.home.interaction.coalring;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of users of a city from coal_ring/city_user_list.
 */
public class MoreDiquBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int reciprocal_follow_user_count;
        private UserInfoBean user_info;

        public int getReciprocal_follow_user_count() {
            return reciprocal_follow_user_count;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
