package com.selmetix.activity.home.interaction.market.details;

import com.selmetix.bean.ImgsBean;

import java.util.List;

/**
 * A market post from Market/show.
 */
public class MarketDiscussionDetailsBean {

    private String title;
    private String content;
    private String input_time;
    private int hit;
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
    private List<ImgsBean> imgs;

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

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public static class UserInfoBean {

        private String ID;
        private String LOGIN_NAME;
        private String HEADPIC_URL;
        private int vip;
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

        public int getVip() {
            return vip;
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
