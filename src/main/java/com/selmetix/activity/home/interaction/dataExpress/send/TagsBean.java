package com.selmetix.activity.home.interaction.dataExpress.send;

/**
 * One tag a data express post can carry, from kind/tags.
 */
public class TagsBean {

    private int id;
    private String tag_name;
    /**
     * Selection flag kept by the app only; it is not part of the reply.
     */
    private Boolean click = false;

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public Boolean getClick() {
        return click;
    }

    public void setClick(Boolean click) {
        this.click = click;
    }
}
