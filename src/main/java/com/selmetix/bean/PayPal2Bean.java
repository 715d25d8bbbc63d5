package com.selmetix.bean;

/**
 * Summary of a PayPal order built by the app from the pay-pal reply: the joined item names, the
 * number of items, the summed price and the currency.
 */
public class PayPal2Bean {
    private String name;
    private int number;
    private double price;
    private String currency;

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
