package com.selmetix.activity.record.allData.details;

/**
 * The data table of a menu entry on a date (data/data-query-data): data is the HTML table and
 * datePattern the date format the date picker offers.
 */
public class DataQueryDataBean {
    private String datePattern;
    private String data;

    public String getDatePattern() {
        return datePattern;
    }

    public String getData() {
        return data;
    }
}
