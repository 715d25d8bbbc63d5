/*
 * Holds one recommended user's summary: id, name, avatar URL, position, a detail id and a follow
 * flag, read through plain getters and setters. The list screen reads DETAIL_ID to open the detail
 * page and my_follow to choose between follow and unfollow.
 */
package com.selmetix.activity.home.interaction.popularity.recommendPopularity;

public class RecommendUserInfoBean {

    private String ID;
    private String LAST_NAME;
    private String HEADPIC_URL;
    private String POSITION;
    /**
     * Passed on to the detail screen when this user's row is tapped.
     */
    private String DETAIL_ID;
    /**
     * Read by the list screen as followed when it equals 1; any other value, including the default
     * 0, means not followed.
     */
    private int my_follow;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLAST_NAME() {
        return LAST_NAME;
    }

    public void setLAST_NAME(String LAST_NAME) {
        this.LAST_NAME = LAST_NAME;
    }

    public String getHEADPIC_URL() {
        return HEADPIC_URL;
    }

    public void setHEADPIC_URL(String HEADPIC_URL) {
        this.HEADPIC_URL = HEADPIC_URL;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }

    public void setDETAIL_ID(String DETAIL_ID) {
        this.DETAIL_ID = DETAIL_ID;
    }

    public int getMy_follow() {
        return my_follow;
    }

    public void setMy_follow(int my_follow) {
        this.my_follow = my_follow;
    }
}
