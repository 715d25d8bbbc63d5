/*
 * Holds one record that nests a UserInfoBean and a CompanyInfo alongside a set of int counters and
 * ids, all exposed by plain getters and setters with no checks. The nested objects are stored by
 * reference and start null, so a reader must check them before calling through, and changes made
 * to an object after passing it in are visible here.
 */
package com.selmetix.bean;

public class UserInfosBean {

    /**
     * Every int field, counters included, defaults to 0, so an unset count looks the same as a
     * real zero, and nothing prevents negative values.
     */
    private int invite_user_id;
    private String user_title;
    private int count_help;
    private int last_login_time;
    private UserInfoBean user_info;
    /**
     * id is a String while user_id and invite_user_id are int, so comparing them needs a
     * conversion.
     */
    private String id;
    private int count_market;
    private int vip;
    private int count_info;
    /**
     * register_time is an int here but REGISTER_TIME is a String in UserInfoBeanX, so the two
     * forms are not interchangeable.
     */
    private int register_time;
    private int user_id;
    private int device;
    private int count_help_comment;
    private int count_praise;
    private int count_express;
    private int score;
    private CompanyInfo company_info;

    public CompanyInfo getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CompanyInfo company_info) {
        this.company_info = company_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount_help_comment() {
        return count_help_comment;
    }

    public void setCount_help_comment(int count_help_comment) {
        this.count_help_comment = count_help_comment;
    }

    public int getCount_praise() {
        return count_praise;
    }

    public void setCount_praise(int count_praise) {
        this.count_praise = count_praise;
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

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public int getCount_express() {
        return count_express;
    }

    public void setCount_express(int count_express) {
        this.count_express = count_express;
    }

    public int getCount_info() {
        return count_info;
    }

    public void setCount_info(int count_info) {
        this.count_info = count_info;
    }

    public int getCount_help() {
        return count_help;
    }

    public void setCount_help(int count_help) {
        this.count_help = count_help;
    }

    /**
     * Returns the stored UserInfoBean itself, so edits through the result change this record's
     * nested data.
     */
    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public int getCount_market() {
        return count_market;
    }

    /**
     * count_market, like the other counters, changes only through its setter; nothing here
     * increments it.
     */
    public void setCount_market(int count_market) {
        this.count_market = count_market;
    }

}
