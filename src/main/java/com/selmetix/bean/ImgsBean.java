package com.selmetix.bean;

/**
 * One picture attached to an item: url is the address of the image.
 */
public class ImgsBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
