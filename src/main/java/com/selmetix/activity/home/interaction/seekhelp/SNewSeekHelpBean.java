package com.selmetix.activity.home.interaction.seekhelp;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of help posts from Help/index.
 */
public class SNewSeekHelpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String input_time;
        private int hit;
        private int count_comment;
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

        public int getHit() {
            return hit;
        }

        public int getCount_comment() {
            return count_comment;
        }

        public int getCount_praise() {
            return count_praise;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
