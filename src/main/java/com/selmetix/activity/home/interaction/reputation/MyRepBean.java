/*
 * Holds one user's reputation record: score totals, last-week figures, login and registration
 * times, device, inviter id, vip, and a nested UserInfoBean with a title string. Each getter and
 * setter touches exactly one field, with no checks or derived values. The int fields default to 0
 * and the object fields to null until set.
 */
package com.selmetix.activity.home.interaction.reputation;

import com.selmetix.bean.UserInfoBean;

public class MyRepBean {

    private int score;
    /**
     * The time fields here are plain ints, and no unit or conversion is applied to them in this
     * class.
     */
    private int last_login_time;
    private int register_time;
    private int device;
    private int invite_user_id;
    /**
     * Goes with last_week_score and last_week_score_count below; the class does not tie them to
     * the all-time score fields or check that they agree.
     */
    private int last_week_start_time;
    private int last_week_score;
    private int score_count;
    private int last_week_score_count;
    /**
     * A nested object reference, held as given. Its own fields come from UserInfoBean, not from
     * this class.
     */
    private UserInfoBean user_info;
    private String user_title;
    private int user_id;
    /**
     * A plain int; this class gives no meaning to particular values.
     */
    private int vip;

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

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

    public int getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getRegister_time() {
        return register_time;
    }

    public void setRegister_time(int register_time) {
        this.register_time = register_time;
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

    public int getScore_count() {
        return score_count;
    }

    public void setScore_count(int score_count) {
        this.score_count = score_count;
    }

    public int getLast_week_score_count() {
        return last_week_score_count;
    }

    public void setLast_week_score_count(int last_week_score_count) {
        this.last_week_score_count = last_week_score_count;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
