package com.selmetix.bean;

/**
 * Reply of the Alipay and offline-payment requests: data is the order string or the text to show.
 */
public class AliPayBean {
    private String data;

    public String getData() {
        return data;
    }
}
