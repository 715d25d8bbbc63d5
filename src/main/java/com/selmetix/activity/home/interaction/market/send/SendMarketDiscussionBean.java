package com.selmetix.activity.home.interaction.market.send;

import java.util.ArrayList;

/**
 * Collects the fields of a new market post before it is sent: title, content, the chosen tag ids
 * (comma separated), the block id and the paths of the picked images.
 */
public class SendMarketDiscussionBean {

    private String title;
    private String content;
    private String tag_ids;
    private String block_id;
    private ArrayList<String> img = new ArrayList<>();

    /**
     * Fills all fields at once. The image paths are copied into the bean's own list, so later
     * changes to the caller's list do not reach this bean. A null list throws from addAll.
     */
    public void SendMarketDiscussion(String title, String content, String tag_ids, String block_id,
                                     ArrayList<String> img) {
        this.title = title;
        this.content = content;
        this.tag_ids = tag_ids;
        this.block_id = block_id;
        this.img.clear();
        this.img.addAll(img);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBlock_id() {
        return block_id;
    }

    public ArrayList<String> getImg() {
        return img;
    }
}
