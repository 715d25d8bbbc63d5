package com.selmetix.activity.home.interaction.myinteraction;

import java.util.List;

/**
 * One page of score changes from user_score_log/index.
 */
public class ScoreListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String input_date;
        private String score_info;
        /**
         * Signed change as text; a negative one starts with "-".
         */
        private String score_change;

        public String getInput_date() {
            return input_date;
        }

        public String getScore_info() {
            return score_info;
        }

        public String getScore_change() {
            return score_change;
        }
    }
}
