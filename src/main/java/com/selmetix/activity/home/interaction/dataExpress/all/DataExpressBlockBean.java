package com.selmetix.activity.home.interaction.dataExpress.all;

import java.io.Serializable;

/**
 * One coal type (block) of the data express section, from data_express/bulletin_coal_type and
 * kind/bulletin_coal_type. It is Serializable because a picked block is returned as an Intent
 * extra.
 */
public class DataExpressBlockBean implements Serializable {

    private int id;
    private String coal_name;
    private String img;
    private int all_count;
    private int today_count;

    public int getId() {
        return id;
    }

    public String getCoal_name() {
        return coal_name;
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
}
