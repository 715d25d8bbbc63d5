package com.selmetix.activity.home.interaction.popularity.recommendPopularity;

import java.util.List;

/**
 * One page of recommended people from popularity_v1/recommend_sensation.
 */
public class RecommendPopularityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private RecommendUserInfoBean user_info;

        public RecommendUserInfoBean getUser_info() {
            return user_info;
        }
    }
}
