package com.selmetix.activity.price.allData.details;

/**
 * The price table of a menu entry on a date (price/price-query-data): data is the HTML table and
 * datePattern the date format the date picker offers.
 */
public class PriceDetailDataBean {
    private String datePattern;
    private String data;

    public String getDatePattern() {
        return datePattern;
    }

    public String getData() {
        return data;
    }
}
