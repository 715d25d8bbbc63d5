package com.selmetix.bean;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the help requests another user has answered (comment/my_help_comment with a user_id).
 */
public class HeHuiDaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String input_time;
        private int count_praise;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInput_time() {
            return input_time;
        }

        public int getCount_praise() {
            return count_praise;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
