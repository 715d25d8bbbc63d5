package com.selmetix.activity.mine.myfollow;

import com.selmetix.bean.UserInfoBean;

/**
 * A user the user follows (follow/my_follow). sortLetters is the index letter the list is grouped
 * by.
 */
public class MyFollowBean {
    private String sortLetters;
    private UserInfoBean user_info;

    public String getSortLetters() {
        return sortLetters;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }
}
