package com.selmetix.activity.home.interaction.cci.detail;

/**
 * A CCI price entry from cci/show. content and footer are HTML.
 */
public class CciDetailBean {

    private String cci_class_name;
    private String cci_type_name;
    private String cci_coal_name;
    private String cci_correlation_index_name;
    private String delivery_place;
    private String price_class;
    private String price;
    private String input_time;
    private int hit;
    private int count_praise;
    private String content;
    private String footer;
    /**
     * 1 when the current user has praised the entry, 0 otherwise.
     */
    private int is_praise;
    /**
     * 1 when the current user has collected the entry, 0 otherwise.
     */
    private int is_collection;

    public String getCci_class_name() {
        return cci_class_name;
    }

    public String getCci_type_name() {
        return cci_type_name;
    }

    public String getCci_coal_name() {
        return cci_coal_name;
    }

    public String getCci_correlation_index_name() {
        return cci_correlation_index_name;
    }

    public String getDelivery_place() {
        return delivery_place;
    }

    public String getPrice_class() {
        return price_class;
    }

    public String getPrice() {
        return price;
    }

    public String getInput_time() {
        return input_time;
    }

    public int getHit() {
        return hit;
    }

    public int getCount_praise() {
        return count_praise;
    }

    public String getContent() {
        return content;
    }

    public String getFooter() {
        return footer;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_collection() {
        return is_collection;
    }
}
