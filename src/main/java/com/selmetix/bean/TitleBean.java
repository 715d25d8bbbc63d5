package com.selmetix.bean;

import java.io.Serializable;

/**
 * A tab of a paged screen: the title shown on the tab and the key its page requests data with.
 */
public class TitleBean implements Serializable {
    private String title;
    private String id;

    public TitleBean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
