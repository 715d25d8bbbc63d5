package com.selmetix.activity.home.interaction.reputation;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the score ranking from score/index or score/last_week.
 */
public class ReputationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int user_id;
        private int score;
        private int last_week_score;
        private String user_title;
        private UserInfoBean user_info;

        public int getUser_id() {
            return user_id;
        }

        public int getScore() {
            return score;
        }

        public int getLast_week_score() {
            return last_week_score;
        }

        public String getUser_title() {
            return user_title;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
