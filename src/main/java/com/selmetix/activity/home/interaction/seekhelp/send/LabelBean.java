package com.selmetix.activity.home.interaction.seekhelp.send;

/**
 * One tag a help post can carry, from Help/tags.
 */
public class LabelBean {

    private int id;
    private String tag_name;

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
