/*
 * Holds a post's form data as a Serializable value so it can travel between screens in an intent.
 * SendExpress1 fills title, content and image paths; SendExpress2 adds the tag ids and the block
 * id.
 */
package com.selmetix.activity.home.interaction.dataExpress.send;

import java.io.Serializable;
import java.util.ArrayList;

public class SendExpressBean implements Serializable {

    private String title;
    private String content;
    private String tag_ids;
    private String block_id;
    /**
     * Never null: created here and only refilled by setImg, never replaced.
     */
    private ArrayList<String> img = new ArrayList<>();

    public SendExpressBean() {
    }


    public void SendExpress1(String title, String content, ArrayList<String> list) {
        this.title = title;
        this.content = content;
        this.setImg(list);
    }

    public void SendExpress2(String tag_ids, String block_id) {
        this.tag_ids = tag_ids;
        this.block_id = block_id;
    }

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

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    /**
     * Copies the given paths into the existing list and discards earlier ones; a null argument
     * throws from addAll.
     */
    public void setImg(ArrayList<String> img) {
        this.img.clear();
        this.img.addAll(img);
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }
}
