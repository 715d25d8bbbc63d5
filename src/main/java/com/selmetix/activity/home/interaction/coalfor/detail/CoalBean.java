/*
 * Holds one page of records together with the paging numbers that describe that page. CoalBean
 * keeps the totals and page positions, and its nested DataBean holds every field of a single
 * record, from category ids and display names to contact data and counters. Every field has a
 * plain getter and setter that store or return it without checks or copies, so lists and nested
 * objects are shared with whoever set them. Fields left unset keep Java defaults: 0 for ints, and
 * null for Strings, lists and user_info.
 */
package com.selmetix.activity.home.interaction.coalfor.detail;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

public class CoalBean {
    /**
     * The four paging ints are independent of each other. Nothing here keeps current_page within
     * range or ties total to per_page and last_page.
     */
    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Null until setData runs. getData hands back this same list, so adding to the result changes
     * the bean.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    /**
     * A caller must compare this with current_page itself. For example, current_page 2 and
     * last_page 3 leave one more page, and both at 3 leave none.
     */
    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole page list in one step. Null is accepted, and getData then returns null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one record. Each field name, underscores included, is repeated unchanged in its getter
     * and setter, as in getCoal_class_id for coal_class_id.
     */
    public static class DataBean {
        private int id;
        private String company;
        /**
         * There are five int ids here, for coal class, production place, delivery place, delivery
         * way and price class. An id that was never set reads as 0, which cannot be told apart
         * from a real id of 0.
         */
        private int coal_class_id;
        /**
         * The concrete_ Strings sit beside their ids as separate values, and nothing here derives
         * one from the other.
         */
        private String concrete_class;
        private int production_place_id;
        private String concrete_place;
        private int delivery_place_id;
        private String concrete_delivery_place;
        private int delivery_way_id;
        private int price_class_id;
        /**
         * price and tunnage are Strings, so any arithmetic needs parsing and must allow for null
         * or for text that is not a number.
         */
        private String price;
        private String tunnage;
        /**
         * This value, input_time and update_time are kept as raw Strings, and no format is parsed
         * or checked in this class.
         */
        private String validity_time;
        /**
         * The values from heat_value through melt_value are all Strings, with no unit or range
         * attached in this class.
         */
        private String heat_value;
        private String water_value;
        private String ash_value;
        private String sulfur_value;
        private String volatilization_value;
        private String g_value;
        private String y_value;
        private String melt_value;
        /**
         * Contact fields are stored exactly as given. link_tel is a String, so leading zeros or a
         * plus sign are kept.
         */
        private String link_man;
        private String link_tel;
        private String remarks;
        /**
         * info_type, status, del, recommend, device and vip are plain ints whose allowed values
         * are not defined here. Each reads 0 when absent, so 0 cannot tell missing from set.
         */
        private int info_type;
        private int user_id;
        private String input_time;
        private int status;
        private int del;
        /**
         * hit, count_comment and count_praise are counters, and their setters enforce no lower
         * bound.
         */
        private int hit;
        private int count_comment;
        private int count_praise;
        private int ordid;
        private int recommend;
        private String update_time;
        private int device;
        /**
         * A single nested UserInfoBean, held by reference and null until set.
         */
        private UserInfoBean user_info;
        /**
         * Each of the five categories has a name here and a lang_en_ name below. No getter picks
         * one of the two, so choosing which to show is left to callers.
         */
        private String info_coal_class_name;
        private String info_delivery_place_name;
        private String info_delivery_way_name;
        private String info_price_class_name;
        private String info_production_place_name;
        private String lang_en_info_coal_class_name;
        private String lang_en_info_delivery_place_name;
        private String lang_en_info_delivery_way_name;
        private String lang_en_info_price_class_name;
        private String lang_en_info_production_place_name;
        private int vip;
        /**
         * imgs is List<?>, so callers must cast its elements and cannot add anything but null to
         * it through this type.
         */
        private List<?> imgs;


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

        /**
         * The lang_en_ getters return null when the record carries no such name, so a caller that
         * falls back to the info_ name must check for null.
         */
        public String getLang_en_info_price_class_name() {
            return lang_en_info_price_class_name;
        }

        public void setLang_en_info_price_class_name(String lang_en_info_price_class_name) {
            this.lang_en_info_price_class_name = lang_en_info_price_class_name;
        }

        public String getLang_en_info_production_place_name() {
            return lang_en_info_production_place_name;
        }

        public void setLang_en_info_production_place_name(String lang_en_info_production_place_name) {
            this.lang_en_info_production_place_name = lang_en_info_production_place_name;
        }

        public String getLang_en_info_coal_class_name() {
            return lang_en_info_coal_class_name;
        }

        public void setLang_en_info_coal_class_name(String lang_en_info_coal_class_name) {
            this.lang_en_info_coal_class_name = lang_en_info_coal_class_name;
        }

        public String getLang_en_info_delivery_way_name() {
            return lang_en_info_delivery_way_name;
        }

        public void setLang_en_info_delivery_way_name(String lang_en_info_delivery_way_name) {
            this.lang_en_info_delivery_way_name = lang_en_info_delivery_way_name;
        }

        public String getLang_en_info_delivery_place_name() {
            return lang_en_info_delivery_place_name;
        }

        public void setLang_en_info_delivery_place_name(String lang_en_info_delivery_place_name) {
            this.lang_en_info_delivery_place_name = lang_en_info_delivery_place_name;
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

        /**
         * Stores the text exactly as given, including an empty string; nothing trims or validates
         * it.
         */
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

        /**
         * Overwrites the count outright. There is no increment helper, so a caller adding one must
         * read, add and set.
         */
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

        /**
         * Returns the stored object itself, so changes made through it alter this record.
         */
        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Returns the stored list, or null if setImgs never ran.
         */
        public List<?> getImgs() {
            return imgs;
        }

        /**
         * Accepts a list of any element type and keeps that reference.
         */
        public void setImgs(List<?> imgs) {
            this.imgs = imgs;
        }

    }
}
