package com.selmetix.activity.home.interaction.express.number;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of company express posts from Express/company_express.
 */
public class EnterNumberBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String companyName;
        private String content;
        private String input_time;
        private UserInfoBean user_info;

        public String getCompanyName() {
            return companyName;
        }

        public String getContent() {
            return content;
        }

        public String getInput_time() {
            return input_time;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
