package com.selmetix.activity.home.interaction.seekhelp.detail;

import java.util.List;

/**
 * A help post from help_v1/show.
 */
public class SeekHelpDetailBean {

    private String title;
    private String content;
    private String input_time;
    private int hit;
    private int count_comment;
    private int count_praise;
    /**
     * 1 when the current user has praised the post, 0 otherwise.
     */
    private int is_praise;
    /**
     * 1 when the current user has collected the post, 0 otherwise.
     */
    private int is_collection;
    private UserInfoBean user_info;
    private List<TagBean> tag;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public static class UserInfoBean {

        private String ID;
        private String LOGIN_NAME;
        private String HEADPIC_URL;
        private int my_follow;

        public String getID() {
            return ID;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public String getHEADPIC_URL() {
            return HEADPIC_URL;
        }

        public int getMy_follow() {
            return my_follow;
        }
    }

    /**
     * One tag of the post. The screens keep these entries but read none of their fields.
     */
    public static class TagBean {
    }
}
