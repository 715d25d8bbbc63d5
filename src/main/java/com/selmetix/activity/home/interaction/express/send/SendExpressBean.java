/*
 * Serializable holder for a post being written: SendExpress1 fills the title, content and images,
 * and SendExpress2 fills the tag and block ids. The two steps can run separately and the result
 * still travels as one object.
 */
package com.selmetix.activity.home.interaction.express.send;

import java.io.Serializable;
import java.util.ArrayList;

public class SendExpressBean implements Serializable{

    private String title;
    private String content;
    private String block_id;
    private String tag_ids;
    /**
     * Created once and never replaced, so a list obtained from getImg also shows later setImg
     * calls.
     */
    private ArrayList<String> img=new ArrayList<>();

    public void SendExpress1(String title, String content, ArrayList<String> img) {
        this.title = title;
        this.content = content;
        setImg(img);
    }
    public void SendExpress2(String tag_ids,String block_id) {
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
     * Replaces the contents instead of the reference, so the caller's list is not shared; a null
     * argument throws NullPointerException from addAll.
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
