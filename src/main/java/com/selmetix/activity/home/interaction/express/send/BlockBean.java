package com.selmetix.activity.home.interaction.express.send;

import java.io.Serializable;
import java.util.List;

/**
 * One block (board) of the express or market section. It is Serializable because a picked block is
 * returned as an Intent extra.
 */
public class BlockBean implements Serializable {

    private int id;
    private String block_name;
    private String img;
    private int all_count;
    private int today_count;
    /**
     * Key words shown as search labels under the block; may be null.
     */
    private List<KeyInfo> keyInfo;
    /**
     * Selection flag kept by the app only; it is not part of the reply.
     */
    private Boolean mBoolean = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    public String getImg() {
        return img;
    }

    public int getAll_count() {
        return all_count;
    }

    public int getToday_count() {
        return today_count;
    }

    public List<KeyInfo> getKeyInfo() {
        return keyInfo;
    }

    public Boolean getBoolean() {
        return mBoolean;
    }

    public void setBoolean(Boolean aBoolean) {
        mBoolean = aBoolean;
    }

    public static class KeyInfo implements Serializable {

        private String key_word;

        public String getKey_word() {
            return key_word;
        }
    }
}
