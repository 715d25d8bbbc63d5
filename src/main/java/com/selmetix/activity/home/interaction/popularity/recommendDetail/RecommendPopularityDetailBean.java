/*
 * A plain data holder for one recommended person's detail: an outer object with a nested
 * DetailInfoBean, a phone string and a user_title string. Every member is a getter or setter over
 * one field, with no checks or conversion. Unset String fields stay null and the int field stays 0
 * until its setter runs.
 */
package com.selmetix.activity.home.interaction.popularity.recommendDetail;

public class RecommendPopularityDetailBean {

    private DetailInfoBean detailInfo;
    private String phone;
    private String user_title;

    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(DetailInfoBean detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    /**
     * Declared static, so a DetailInfoBean can be created and filled on its own, without an outer
     * instance. Its fields are reached only through the getters and setters below.
     */
    public static class DetailInfoBean {

        private String ID;
        private String CUSTOMER_ID;
        private String POSITION;
        private String LAST_NAME;
        private String HEADPIC_URL;
        private String content;
        /**
         * A plain int rather than a boolean, so an unset value reads as 0. Nothing in this class
         * limits which values it may hold.
         */
        private int my_follow;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCUSTOMER_ID() {
            return CUSTOMER_ID;
        }

        public void setCUSTOMER_ID(String CUSTOMER_ID) {
            this.CUSTOMER_ID = CUSTOMER_ID;
        }

        public String getPOSITION() {
            return POSITION;
        }

        public void setPOSITION(String POSITION) {
            this.POSITION = POSITION;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMy_follow() {
            return my_follow;
        }

        public void setMy_follow(int my_follow) {
            this.my_follow = my_follow;
        }
    }
}
