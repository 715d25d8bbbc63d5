/*
 * Holds the data part of the popularity reply: a rank list and a recommend list, each element
 * carrying a nested user_info object. PopularityActivity copies both lists into its own row lists
 * in onPopularitySuccess, and from the elements it reads only user_info, for follow state, IDs and
 * navigation. Fields use snake_case names and the accessors keep them, as in getUser_info. Getters
 * return the stored list or object itself, not a copy, so a change made through the returned
 * reference changes this bean.
 */
package com.selmetix.activity.home.interaction.popularity;

import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendUserInfoBean;
import com.selmetix.bean.UserInfoBean;

import java.util.List;

public class PopularityBean {

    /**
     * Both lists stay null until their setters assign them.
     */
    private List<RankBean> rank;
    private List<RecommendBean> recommend;

    public List<RankBean> getRank() {
        return rank;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Recommend entry with nothing but user_info. The activity reads getID from it for follow
     * calls, getDETAIL_ID to open the detail page and getMy_follow for the follow toggle.
     */
    public static class RecommendBean {

        /**
         * Typed RecommendUserInfoBean, unlike RankBean, whose user_info is a UserInfoBean, so the
         * two element types expose their user data through different classes.
         */
        private RecommendUserInfoBean user_info;

        public RecommendUserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(RecommendUserInfoBean user_info) {
            this.user_info = user_info;
        }


    }

    /**
     * Rank entry: a flat set of int counters and flags, two strings and a nested user_info. The
     * activity reads only user_info; the remaining fields are plain values with getters and
     * setters.
     */
    public static class RankBean {
        /**
         * user_id and id are separate fields from the ID inside user_info, and follow calls and
         * navigation in PopularityActivity use only the user_info ID.
         */
        private int user_id;
        private int vip;
        private int score;
        private int device;
        private int invite_user_id;
        /**
         * Every int field here reads as 0 when it was never set, so a 0 cannot be told apart from
         * a missing value.
         */
        private int last_week_start_time;
        private int last_week_score;
        private int reciprocal_follow_user_count;
        private int del;
        private int status;
        private int id;
        private int follow_me_count;
        private int user_help_count;
        private int user_market_count;
        private int user_express_count;
        private int user_info_count;
        private int user_market_comment_count;
        private int user_help_comment_count;
        private int user_express_comment_count;
        private int user_info_comment_count;
        private int my_follow_count;
        /**
         * String fields default to null rather than an empty string.
         */
        private String device_tokens;
        private String user_title;
        /**
         * The activity's row click and follow toggle call straight into this object for getID and
         * getMy_follow, so each rank entry is expected to carry one.
         */
        private UserInfoBean user_info;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getDevice() {
            return device;
        }

        public void setDevice(int device) {
            this.device = device;
        }

        public int getInvite_user_id() {
            return invite_user_id;
        }

        public void setInvite_user_id(int invite_user_id) {
            this.invite_user_id = invite_user_id;
        }

        public int getLast_week_start_time() {
            return last_week_start_time;
        }

        public void setLast_week_start_time(int last_week_start_time) {
            this.last_week_start_time = last_week_start_time;
        }

        public int getLast_week_score() {
            return last_week_score;
        }

        public void setLast_week_score(int last_week_score) {
            this.last_week_score = last_week_score;
        }

        public int getReciprocal_follow_user_count() {
            return reciprocal_follow_user_count;
        }

        public void setReciprocal_follow_user_count(int reciprocal_follow_user_count) {
            this.reciprocal_follow_user_count = reciprocal_follow_user_count;
        }

        public int getDel() {
            return del;
        }

        public void setDel(int del) {
            this.del = del;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFollow_me_count() {
            return follow_me_count;
        }

        public void setFollow_me_count(int follow_me_count) {
            this.follow_me_count = follow_me_count;
        }

        public int getUser_help_count() {
            return user_help_count;
        }

        public void setUser_help_count(int user_help_count) {
            this.user_help_count = user_help_count;
        }

        public int getUser_market_count() {
            return user_market_count;
        }

        public void setUser_market_count(int user_market_count) {
            this.user_market_count = user_market_count;
        }

        public int getUser_express_count() {
            return user_express_count;
        }

        public void setUser_express_count(int user_express_count) {
            this.user_express_count = user_express_count;
        }

        public int getUser_info_count() {
            return user_info_count;
        }

        public void setUser_info_count(int user_info_count) {
            this.user_info_count = user_info_count;
        }

        public int getUser_market_comment_count() {
            return user_market_comment_count;
        }

        public void setUser_market_comment_count(int user_market_comment_count) {
            this.user_market_comment_count = user_market_comment_count;
        }

        public int getUser_help_comment_count() {
            return user_help_comment_count;
        }

        public void setUser_help_comment_count(int user_help_comment_count) {
            this.user_help_comment_count = user_help_comment_count;
        }

        public int getUser_express_comment_count() {
            return user_express_comment_count;
        }

        public void setUser_express_comment_count(int user_express_comment_count) {
            this.user_express_comment_count = user_express_comment_count;
        }

        public int getUser_info_comment_count() {
            return user_info_comment_count;
        }

        public void setUser_info_comment_count(int user_info_comment_count) {
            this.user_info_comment_count = user_info_comment_count;
        }

        public int getMy_follow_count() {
            return my_follow_count;
        }

        public void setMy_follow_count(int my_follow_count) {
            this.my_follow_count = my_follow_count;
        }

        public String getDevice_tokens() {
            return device_tokens;
        }

        public void setDevice_tokens(String device_tokens) {
            this.device_tokens = device_tokens;
        }

        public String getUser_title() {
            return user_title;
        }

        public void setUser_title(String user_title) {
            this.user_title = user_title;
        }

        /**
         * Returns the nested object itself; its follow flag is not updated here after a follow,
         * since the screen refetches the whole list instead.
         */
        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }
    }
}
