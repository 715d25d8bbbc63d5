package com.selmetix.activity.home.interaction.coalring;

import com.selmetix.bean.UserInfoBean;

/**
 * One address book contact from coal_ring/get_my_list_list. link_info is the matching user, null
 * when the number is not registered. sortLetters is filled by the app for the index bar.
 */
public class TxlFriendBean {

    private String name;
    private String tel;
    private String sortLetters;
    private LinkInfoBean link_info;
    /**
     * Selection flag kept by the app only; it is not part of the reply.
     */
    private Boolean mBoolean = false;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public LinkInfoBean getLink_info() {
        return link_info;
    }

    public Boolean getBoolean() {
        return mBoolean;
    }

    public void setBoolean(Boolean aBoolean) {
        mBoolean = aBoolean;
    }

    public static class LinkInfoBean {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
