/*
 * Holds one page of the ranking reply: paging counters plus a list of ranked entries, each with
 * its own counters and an embedded UserInfoBean. The rank screen reads getData() for its rows and,
 * within each row, getUser_info() for the ID and the follow flag. Every member is a plain field
 * with a getter and setter that return or replace it unchanged, so int fields read 0 and object
 * fields read null until something sets them.
 */
package com.selmetix.activity.home.interaction.popularity.popularityRank;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

public class PopularityRankBean {

    /**
     * Paging counters of the reply, stored as given; the rank screen tracks its own page in mIndex
     * rather than reading these.
     */
    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Rows of this page in reply order. The rank screen calls size() and addAll on this list with
     * no null check, so a reply must carry it, even when it is empty.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ranked entry: a set of int counters and flags, two strings and the nested user record.
     */
    public static class DataBean {

        private int del;
        private int status;
        /**
         * Separate from user_id below; the rank screen takes its user identifier from user_info
         * instead of either of these.
         */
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
         * The only String fields are this one and user_title; everything else besides user_info is
         * an int and reads 0 when absent.
         */
        private String device_tokens;
        private int user_id;
        private int vip;
        private int score;
        private int device;
        private int invite_user_id;
        private int last_week_start_time;
        private int last_week_score;
        private int reciprocal_follow_user_count;
        private String user_title;
        /**
         * The rank screen reads getID() from this for the click-through and the follow calls, and
         * reads getMy_follow() to choose between unfollow and follow, so both paths need it to be
         * non-null.
         */
        private UserInfoBean user_info;

        /**
         * Accessors come in get/set pairs that do no checking or conversion; their order differs
         * from the field order above.
         */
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

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }
    }
}
