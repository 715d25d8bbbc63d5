package com.selmetix.activity.price.list.detail;

import java.util.List;

/**
 * The detail of one price (price-v1/index-category-detail): the line chart of its history between
 * startTime and endTime, the HTML table of its values, and whether the user is logged in and has
 * the right to it.
 */
public class PriceNewDetailBean {
    private boolean login;
    private boolean hasRight;
    private String startTime;
    private String endTime;
    private LineChartBean lineChart;
    private String table;

    public boolean isLogin() {
        return login;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public LineChartBean getLineChart() {
        return lineChart;
    }

    public String getTable() {
        return table;
    }

    /**
     * The chart points: x holds the labels, y the values as decimal strings.
     */
    public static class LineChartBean {
        private List<String> x;
        private List<String> y;

        public List<String> getX() {
            return x;
        }

        public List<String> getY() {
            return y;
        }
    }
}
