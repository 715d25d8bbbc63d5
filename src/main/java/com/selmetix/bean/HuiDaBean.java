package com.selmetix.bean;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the user's own answers to help requests (comment/my_help_comment). id is the answer,
 * m_id the help request it belongs to.
 */
public class HuiDaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int m_id;
        private String title;
        private String input_time;
        private int count_praise;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public int getM_id() {
            return m_id;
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
