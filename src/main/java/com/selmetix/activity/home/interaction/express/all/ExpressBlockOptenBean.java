package com.selmetix.activity.home.interaction.express.all;

/**
 * One often used express block: its name and image.
 */
public class ExpressBlockOptenBean {

    private String block_name;
    private String img;

    public String getBlock_name() {
        return block_name;
    }

    public String getImg() {
        return img;
    }
}
