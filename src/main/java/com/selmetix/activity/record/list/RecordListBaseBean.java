package com.selmetix.activity.record.list;

/**
 * One value of a data tab: its id and type (table) for the detail screen, name, date, value and
 * change (tradeRes, starting with "-" when it fell).
 */
public class RecordListBaseBean {
    private String id;
    private String type;
    private String name;
    private String date;
    private String priceRmb;
    private String tradeRes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPriceRmb() {
        return priceRmb;
    }

    public String getTradeRes() {
        return tradeRes;
    }
}
