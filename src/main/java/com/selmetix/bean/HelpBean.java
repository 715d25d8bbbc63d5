package com.selmetix.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The help request being written, carried between the steps of the send-help screens: title,
 * content, the chosen tag ids and the local paths of the pictures to upload.
 */
public class HelpBean implements Serializable {
    private String title;
    private String content;
    private String tag_ids;
    private ArrayList<String> images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Sets the tag ids and the picture paths together.
     */
    public void HelpBea1(String tag_ids, ArrayList<String> images) {
        this.tag_ids = tag_ids;
        this.images = images;
    }
}
