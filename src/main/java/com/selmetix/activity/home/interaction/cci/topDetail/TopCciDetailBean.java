package com.selmetix.activity.home.interaction.cci.topDetail;

/**
 * A CCI top table from cci/get_cci_top_list. table is HTML.
 */
public class TopCciDetailBean {

    private String date;
    private int hit;
    private String table;
    /**
     * 1 when the current user has praised the table, 0 otherwise.
     */
    private int is_praise;
    /**
     * 1 when the current user has collected the table, 0 otherwise.
     */
    private int is_collection;

    public String getDate() {
        return date;
    }

    public int getHit() {
        return hit;
    }

    public String getTable() {
        return table;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_collection() {
        return is_collection;
    }
}
