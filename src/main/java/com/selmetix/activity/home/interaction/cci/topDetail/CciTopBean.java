package com.selmetix.activity.home.interaction.cci.topDetail;

/**
 * One CCI top index from cci/get_cci_top_info.
 */
public class CciTopBean {

    private int id;
    private String cci_correlation_index_name;
    private String default_time;

    public int getId() {
        return id;
    }

    public String getCci_correlation_index_name() {
        return cci_correlation_index_name;
    }

    public String getDefault_time() {
        return default_time;
    }
}
