package com.selmetix.activity.record.list;

import java.util.List;

/**
 * A data tab (data-index-v1/data): the three top values, the sections of the bottom list, and
 * whether the user is logged in and has the right to the tab.
 */
public class RecordListBean {
    private boolean isLogin;
    private boolean hasRight;
    private List<RecordListBaseBean> top;
    private List<BottomBean> bottom;

    public boolean isIsLogin() {
        return isLogin;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public List<RecordListBaseBean> getTop() {
        return top;
    }

    public List<BottomBean> getBottom() {
        return bottom;
    }

    /**
     * A section of the bottom list: its title and its values.
     */
    public static class BottomBean {
        private String title;
        private List<RecordListBaseBean> data;

        public String getTitle() {
            return title;
        }

        public List<RecordListBaseBean> getData() {
            return data;
        }
    }
}
