package com.selmetix.activity.price.list;

/**
 * One price of a price tab: its id and type (table) for the detail screen, name, price and change
 * (tradeRes, starting with "-" when it fell).
 */
public class PriceListBaseBean {
    private String id;
    private String type;
    private String name;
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

    public String getPriceRmb() {
        return priceRmb;
    }

    public String getTradeRes() {
        return tradeRes;
    }
}
