package com.selmetix.activity.consult.list;

import java.util.List;

/**
 * One page of a news list (news/information-list). newsPrice, informationPrice and moduleId
 * describe the paid module the list belongs to. rights is "1", "2" or "3" and picks the row's icon.
 */
public class InformationBean {
    private List<DataBean> data;
    private String newsPrice;
    private String informationPrice;
    private Integer moduleId;

    public List<DataBean> getData() {
        return data;
    }

    public String getNewsPrice() {
        return newsPrice;
    }

    public String getInformationPrice() {
        return informationPrice;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String source;
        private String time;
        private int click;
        private String rights;
        private int category_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public int getCategory_id() {
            return category_id;
        }
    }
}
