package com.selmetix.activity.home.interaction.coalfor.choose;

import java.io.Serializable;

/**
 * One entry of the supply and demand lookup lists (coal class, production place, delivery place,
 * delivery way, price class). Each list fills only its own name field. It is Serializable because a
 * picked entry is returned as an Intent extra.
 */
public class ChooseBean implements Serializable {

    private int id;
    private String info_coal_class_name;
    private String info_production_place_name;
    private String info_delivery_place_name;
    private String info_delivery_way_name;
    private String info_price_class_name;
    /**
     * Selection flag kept by the app only; it is not part of the reply.
     */
    private Boolean click = false;

    public int getId() {
        return id;
    }

    public String getInfo_coal_class_name() {
        return info_coal_class_name;
    }

    public String getInfo_production_place_name() {
        return info_production_place_name;
    }

    public String getInfo_delivery_place_name() {
        return info_delivery_place_name;
    }

    public String getInfo_delivery_way_name() {
        return info_delivery_way_name;
    }

    public String getInfo_price_class_name() {
        return info_price_class_name;
    }

    public Boolean getClick() {
        return click;
    }

    public void setClick(Boolean click) {
        this.click = click;
    }
}
