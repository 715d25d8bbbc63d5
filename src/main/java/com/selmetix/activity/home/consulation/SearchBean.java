package com.selmetix.activity.home.consulation;

import java.util.List;

/**
 * One page of news search results from news/normal-information-search and
 * news/tab-normal-information-search.
 */
public class SearchBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String category_id;
        private String title;
        private String summary;
        private String source;
        private String time;
        private int click;
        /**
         * "1", "2" or "3", the access level of the article.
         */
        private String rights;

        public String getId() {
            return id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }

        public int getClick() {
            return click;
        }

        public String getRights() {
            return rights;
        }
    }
}
