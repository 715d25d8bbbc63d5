package com.selmetix.activity.consult.detail;

import java.util.List;

/**
 * News related to the one being read (news/tab-ranking).
 */
public class RankingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ID;
        private String TITLE;
        private String SOURCE;
        private String DELIVERY_TIME;

        public String getID() {
            return ID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public String getDELIVERY_TIME() {
            return DELIVERY_TIME;
        }
    }
}
