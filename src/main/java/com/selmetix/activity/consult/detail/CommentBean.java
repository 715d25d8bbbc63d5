package com.selmetix.activity.consult.detail;

import java.util.List;

/**
 * One page of comments on a news item (news/new-comment-list).
 */
public class CommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String HEADPIC_URL;
        private String LOGIN_NAME;
        private String CONTENT;
        private String CREATETIME;

        public String getHEADPIC_URL() {
            return HEADPIC_URL;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }
    }
}
