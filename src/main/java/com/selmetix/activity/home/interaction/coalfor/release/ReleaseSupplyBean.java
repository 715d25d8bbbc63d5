/*
 * Holds one supply listing's values as plain strings, in three groups that Release1, Release2 and
 * Release3 each fill in one call: trade terms, coal quality figures, and contact details with an
 * image. info_type belongs to none of these groups and is set only through its own setter. Every
 * field also has a getter and a setter, and toString prints all 25 fields. Implementing
 * Serializable lets a whole instance be put into a Bundle or Intent extra, since every field is a
 * String.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

import java.io.Serializable;

/**
 * No field is parsed or checked here. Numbers such as price, tunnage and the quality values stay
 * as the text they were given, and any field not yet set is null.
 */
public class ReleaseSupplyBean implements Serializable {
    private String company;//公司名称
    private String coal_class_id;//煤种主ID
    private String concrete_class;//品种名称
    private String production_place_id;//产地ID
    private String concrete_place;//产地名称
    private String delivery_place_id;//交货地主ID
    private String concrete_delivery_place;//交货地子地
    private String delivery_way_id;//交货方式ID
    private String price_class_id;//价格方式ID
    private String price;//价格数字
    private String tunnage;//吨位
    /**
     * Kept as text; this class enforces no date format.
     */
    private String validity_time;//有效日期

    private String heat_value;//热量
    private String water_value;//水分
    private String ash_value;//灰分
    private String sulfur_value;//硫分
    private String volatilization_value;//挥发分
    private String g_value;//粘结性
    private String y_value;//Y值
    private String melt_value;//熔融性

    private String link_man;// 联系人
    private String link_tel;//联系人手机号码
    private String remarks;//备注
    /**
     * No Release method assigns this field, so it stays null until setInfo_type is called, even
     * after all three groups are filled.
     */
    private String info_type;//信息类型
    /**
     * Release3 sets this together with the contact fields, so calling Release3 without an image
     * overwrites an earlier img with whatever is passed, including null.
     */
    private String img;// 图片

    /**
     * Fills the twelve trade-term fields in one call, in the order they are declared. It touches
     * no quality or contact field, so it can run before or after Release2 and Release3. Calling it
     * again replaces all twelve values, null arguments included. Example: Release1 with price
     * "650" and tunnage "1000" leaves heat_value and link_man unchanged.
     */
    public void Release1(String company, String coal_class_id, String concrete_class, String production_place_id, String concrete_place, String delivery_place_id, String concrete_delivery_place,
                         String delivery_way_id, String price_class_id, String price, String tunnage, String validity_time) {
        this.company = company;
        this.coal_class_id = coal_class_id;//煤种主ID
        this.concrete_class = concrete_class;//品种名称
        this.production_place_id = production_place_id;//产地ID
        this.concrete_place = concrete_place;// 产地名称
        this.delivery_place_id = delivery_place_id;// 交货地主ID
        this.concrete_delivery_place = concrete_delivery_place;//交货地子地
        this.delivery_way_id = delivery_way_id;//交货方式ID
        this.price_class_id = price_class_id;// 价格方式ID
        this.price = price;// 价格数字
        this.tunnage = tunnage;// 吨位
        this.validity_time = validity_time;//  有效日期
    }

    /**
     * Fills the eight quality fields, heat_value through melt_value, and nothing else. Each call
     * replaces every value in the group, so changing one of them through this method means passing
     * the other seven again; the single setters change one at a time.
     */
    public void Release2(String heat_value, String water_value, String ash_value, String sulfur_value, String volatilization_value, String g_value, String y_value, String melt_value) {
        this.heat_value = heat_value;//热量
        this.water_value = water_value;// 水分
        this.ash_value = ash_value;//灰分
        this.sulfur_value = sulfur_value;//硫分
        this.volatilization_value = volatilization_value;// 挥发分
        this.g_value = g_value;//粘结性
        this.y_value = y_value;//Y值
        this.melt_value = melt_value;//熔融性
    }

    /**
     * Fills the contact group: link_man, link_tel, remarks and img. info_type is declared in this
     * block but is left as it was.
     */
    public void Release3(String link_man, String link_tel, String remarks, String img) {

        this.link_man = link_man;//  联系人
        this.link_tel = link_tel;//联系人手机号码
        this.remarks = remarks;// 备注
        this.img = img;//图片
    }

    /**
     * Plain accessors follow for every field. Each getter returns the stored string as is, and
     * each setter replaces it without any check, so a setter can overwrite one value that a
     * Release method set.
     */
    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_tel() {
        return link_tel;
    }

    public void setLink_tel(String link_tel) {
        this.link_tel = link_tel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHeat_value() {
        return heat_value;
    }

    public void setHeat_value(String heat_value) {
        this.heat_value = heat_value;
    }

    public String getWater_value() {
        return water_value;
    }

    public void setWater_value(String water_value) {
        this.water_value = water_value;
    }

    public String getAsh_value() {
        return ash_value;
    }

    public void setAsh_value(String ash_value) {
        this.ash_value = ash_value;
    }

    public String getSulfur_value() {
        return sulfur_value;
    }

    public void setSulfur_value(String sulfur_value) {
        this.sulfur_value = sulfur_value;
    }

    public String getVolatilization_value() {
        return volatilization_value;
    }

    public void setVolatilization_value(String volatilization_value) {
        this.volatilization_value = volatilization_value;
    }

    public String getG_value() {
        return g_value;
    }

    public void setG_value(String g_value) {
        this.g_value = g_value;
    }

    public String getY_value() {
        return y_value;
    }

    public void setY_value(String y_value) {
        this.y_value = y_value;
    }

    public String getMelt_value() {
        return melt_value;
    }

    public void setMelt_value(String melt_value) {
        this.melt_value = melt_value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCoal_class_id() {
        return coal_class_id;
    }

    public void setCoal_class_id(String coal_class_id) {
        this.coal_class_id = coal_class_id;
    }

    public String getConcrete_class() {
        return concrete_class;
    }

    public void setConcrete_class(String concrete_class) {
        this.concrete_class = concrete_class;
    }

    public String getProduction_place_id() {
        return production_place_id;
    }

    public void setProduction_place_id(String production_place_id) {
        this.production_place_id = production_place_id;
    }

    public String getConcrete_place() {
        return concrete_place;
    }

    public void setConcrete_place(String concrete_place) {
        this.concrete_place = concrete_place;
    }

    public String getDelivery_place_id() {
        return delivery_place_id;
    }

    public void setDelivery_place_id(String delivery_place_id) {
        this.delivery_place_id = delivery_place_id;
    }

    public String getConcrete_delivery_place() {
        return concrete_delivery_place;
    }

    public void setConcrete_delivery_place(String concrete_delivery_place) {
        this.concrete_delivery_place = concrete_delivery_place;
    }

    public String getDelivery_way_id() {
        return delivery_way_id;
    }

    public void setDelivery_way_id(String delivery_way_id) {
        this.delivery_way_id = delivery_way_id;
    }

    public String getPrice_class_id() {
        return price_class_id;
    }

    public void setPrice_class_id(String price_class_id) {
        this.price_class_id = price_class_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTunnage() {
        return tunnage;
    }

    public void setTunnage(String tunnage) {
        this.tunnage = tunnage;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    /**
     * Lists all 25 fields in declaration order, each wrapped in single quotes. String
     * concatenation turns a null reference into the text null, so an unset field shows as 'null'.
     * Example: a bean with only company "A" starts with company='A', coal_class_id='null'.
     */
    @Override
    public String toString() {
        return "ReleaseSupplyBean{" +
                "company='" + company + '\'' +
                ", coal_class_id='" + coal_class_id + '\'' +
                ", concrete_class='" + concrete_class + '\'' +
                ", production_place_id='" + production_place_id + '\'' +
                ", concrete_place='" + concrete_place + '\'' +
                ", delivery_place_id='" + delivery_place_id + '\'' +
                ", concrete_delivery_place='" + concrete_delivery_place + '\'' +
                ", delivery_way_id='" + delivery_way_id + '\'' +
                ", price_class_id='" + price_class_id + '\'' +
                ", price='" + price + '\'' +
                ", tunnage='" + tunnage + '\'' +
                ", validity_time='" + validity_time + '\'' +
                ", heat_value='" + heat_value + '\'' +
                ", water_value='" + water_value + '\'' +
                ", ash_value='" + ash_value + '\'' +
                ", sulfur_value='" + sulfur_value + '\'' +
                ", volatilization_value='" + volatilization_value + '\'' +
                ", g_value='" + g_value + '\'' +
                ", y_value='" + y_value + '\'' +
                ", melt_value='" + melt_value + '\'' +
                ", link_man='" + link_man + '\'' +
                ", link_tel='" + link_tel + '\'' +
                ", remarks='" + remarks + '\'' +
                ", info_type='" + info_type + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
