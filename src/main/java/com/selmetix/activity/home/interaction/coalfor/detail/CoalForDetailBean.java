/*
 * Holds one record as returned by the presenter's infoShow request. It carries company, class,
 * place and delivery ids with their display names, price and quantity, a set of quality values,
 * contact fields, counters, a nested UserInfoBean, is_praise and is_collection flags, and a list
 * of images. It is a plain mutable holder: every field has a getter and a setter that return and
 * store the value unchanged, with no checks, defaults or derived values. Unset object fields read
 * as null and unset int fields read as 0, so 0 cannot be told apart from a missing value.
 */
package com.selmetix.activity.home.interaction.coalfor.detail;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

public class CoalForDetailBean {

    /**
     * The id is an int here, while infoShow and the collection and praise requests take ids as
     * Strings, so a caller passing it on must convert it, e.g. 15 becomes "15".
     */
    private int id;
    private String company;
    /**
     * Each numeric *_id field has a matching info_*_name string (coal class, price class,
     * production place, delivery place, delivery way). The bean stores both independently, so
     * changing an id through its setter leaves the matching name as it was.
     */
    private int coal_class_id;
    private String info_coal_class_name;
    private String concrete_class;
    private int production_place_id;
    private String info_price_class_name;
    /**
     * concrete_place and concrete_delivery_place are separate strings, kept apart from the place
     * ids and their info_*_name fields; nothing in this class relates them.
     */
    private String concrete_place;
    private int delivery_place_id;
    private String concrete_delivery_place;
    private int delivery_way_id;
    private int price_class_id;
    /**
     * price and tunnage are Strings, not numbers, and nothing here parses them, so a caller doing
     * arithmetic must convert them and handle null or non-numeric text.
     */
    private String price;
    private String tunnage;
    private String validity_time;
    /**
     * The quality values from heat_value through melt_value are also Strings stored exactly as
     * set; a missing value reads as null rather than 0.
     */
    private String heat_value;
    private String water_value;
    private String ash_value;
    private String sulfur_value;
    private String volatilization_value;
    private String g_value;
    private String y_value;
    private String melt_value;
    private String link_man;
    private String link_tel;
    private String remarks;
    /**
     * info_type is an int here, while the presenter's infoIndexAll takes the type as a String and
     * sends it as the info_type form field.
     */
    private int info_type;
    private int user_id;
    private String input_time;
    /**
     * status and del are plain ints with no meaning enforced in this class; 0 is both the unset
     * default and a possible real value.
     */
    private int status;
    private int del;
    private int hit;
    /**
     * count_comment and count_praise change only through their setters; a successful praiseAdd or
     * praiseDel is forwarded to the view and does not touch this bean, so a displayed count
     * changes only if the caller sets it.
     */
    private int count_comment;
    private int count_praise;
    private int ordid;
    private int recommend;
    private String update_time;
    private int device;
    /**
     * Nested UserInfoBean, null until set.
     */
    private UserInfoBean user_info;
    /**
     * is_praise and is_collection are ints rather than booleans; the presenter keeps no such
     * state, so these are the values a caller has here to choose between the add and del requests.
     */
    private int is_praise;
    private int is_collection;
    /**
     * imgs is null when never set and may also be empty, so check both before reading entries.
     */
    private List<ImgsBean> imgs;
    private String info_production_place_name;
    private String info_delivery_place_name;
    private String info_delivery_way_name;
    private int vip;

    public String getInfo_coal_class_name() {
        return info_coal_class_name;
    }

    public void setInfo_coal_class_name(String info_coal_class_name) {
        this.info_coal_class_name = info_coal_class_name;
    }

    public String getInfo_price_class_name() {
        return info_price_class_name;
    }

    public void setInfo_price_class_name(String info_price_class_name) {
        this.info_price_class_name = info_price_class_name;
    }

    public String getInfo_production_place_name() {
        return info_production_place_name;
    }

    public void setInfo_production_place_name(String info_production_place_name) {
        this.info_production_place_name = info_production_place_name;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getInfo_delivery_place_name() {
        return info_delivery_place_name;
    }

    public void setInfo_delivery_place_name(String info_delivery_place_name) {
        this.info_delivery_place_name = info_delivery_place_name;
    }

    public String getInfo_delivery_way_name() {
        return info_delivery_way_name;
    }

    public void setInfo_delivery_way_name(String info_delivery_way_name) {
        this.info_delivery_way_name = info_delivery_way_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getCoal_class_id() {
        return coal_class_id;
    }

    public void setCoal_class_id(int coal_class_id) {
        this.coal_class_id = coal_class_id;
    }

    public String getConcrete_class() {
        return concrete_class;
    }

    public void setConcrete_class(String concrete_class) {
        this.concrete_class = concrete_class;
    }

    public int getProduction_place_id() {
        return production_place_id;
    }

    public void setProduction_place_id(int production_place_id) {
        this.production_place_id = production_place_id;
    }

    public String getConcrete_place() {
        return concrete_place;
    }

    public void setConcrete_place(String concrete_place) {
        this.concrete_place = concrete_place;
    }

    public int getDelivery_place_id() {
        return delivery_place_id;
    }

    public void setDelivery_place_id(int delivery_place_id) {
        this.delivery_place_id = delivery_place_id;
    }

    public String getConcrete_delivery_place() {
        return concrete_delivery_place;
    }

    public void setConcrete_delivery_place(String concrete_delivery_place) {
        this.concrete_delivery_place = concrete_delivery_place;
    }

    public int getDelivery_way_id() {
        return delivery_way_id;
    }

    public void setDelivery_way_id(int delivery_way_id) {
        this.delivery_way_id = delivery_way_id;
    }

    public int getPrice_class_id() {
        return price_class_id;
    }

    public void setPrice_class_id(int price_class_id) {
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

    public int getInfo_type() {
        return info_type;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getCount_comment() {
        return count_comment;
    }

    public void setCount_comment(int count_comment) {
        this.count_comment = count_comment;
    }

    public int getCount_praise() {
        return count_praise;
    }

    public void setCount_praise(int count_praise) {
        this.count_praise = count_praise;
    }

    public int getOrdid() {
        return ordid;
    }

    public void setOrdid(int ordid) {
        this.ordid = ordid;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes the
     * bean.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through this
     * bean.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * One image entry: its own id, a url, and a table_name and m_id pair that match the two
     * parameter names the presenter's comment, collection and praise requests take.
     */
    public static class ImgsBean {

        private int id;
        private String table_name;
        private String url;
        /**
         * m_id is an int here, while those presenter methods take m_id as a String, so it must be
         * converted before being passed on.
         */
        private int m_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTable_name() {
            return table_name;
        }

        public void setTable_name(String table_name) {
            this.table_name = table_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getM_id() {
            return m_id;
        }

        public void setM_id(int m_id) {
            this.m_id = m_id;
        }
    }
}
