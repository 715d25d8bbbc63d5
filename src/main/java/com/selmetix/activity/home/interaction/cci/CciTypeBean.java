/*
 * Holds one entry of the lists passed to three CciView callbacks, as plain getters and setters
 * with no logic. Name fields for types, classes, correlation indexes and coal entries sit side by
 * side, most with a lang_en_ counterpart, so one class can serve every list. Which fields a given
 * reply fills depends on the data, not on this class.
 */
package com.selmetix.activity.home.interaction.cci;

public class CciTypeBean {
    private int id;
    /**
     * Two fields share one declaration; cci_class_name has no lang_en_ counterpart, unlike the
     * other names.
     */
    private String cci_type_name,cci_class_name;
    private int ordid;
    private int status;
    private int del;
    private String lang_en_cci_type_name;
    /**
     * update_time is an int, so a value above 2147483647 cannot be stored here.
     */
    private int update_time;
    /**
     * Typed as Object, so any value can be stored without conversion; readers must cast what they
     * get back.
     */
    private Object lang;
    private String cci_correlation_index_name;
    private String lang_en_cci_correlation_index_name;
    private String cci_coal_name;
    private String lang_en_cci_coal_name;

    /**
     * The only field with an initializer, it starts false; its accessors are named getBoolean and
     * setBoolean rather than after the field.
     */
    private Boolean mBoolean=false;

    public Boolean getBoolean() {
        return mBoolean;
    }

    /**
     * Accepts null, after which getBoolean returns null and unboxing that to boolean would throw
     * NullPointerException.
     */
    public void setBoolean(Boolean aBoolean) {
        mBoolean = aBoolean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCci_type_name() {
        return cci_type_name;
    }
    public String getCci_class_name() {
        return cci_class_name;
    }

    public void setCci_class_name(String cci_class_name) {
        this.cci_class_name = cci_class_name;
    }

    public void setCci_type_name(String cci_type_name) {
        this.cci_type_name = cci_type_name;
    }

    public int getOrdid() {
        return ordid;
    }

    public void setOrdid(int ordid) {
        this.ordid = ordid;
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

    public String getLang_en_cci_type_name() {
        return lang_en_cci_type_name;
    }

    public void setLang_en_cci_type_name(String lang_en_cci_type_name) {
        this.lang_en_cci_type_name = lang_en_cci_type_name;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public Object getLang() {
        return lang;
    }

    public void setLang(Object lang) {
        this.lang = lang;
    }

    public String getCci_correlation_index_name() {
        return cci_correlation_index_name;
    }

    public void setCci_correlation_index_name(String cci_correlation_index_name) {
        this.cci_correlation_index_name = cci_correlation_index_name;
    }

    public String getLang_en_cci_correlation_index_name() {
        return lang_en_cci_correlation_index_name;
    }

    public void setLang_en_cci_correlation_index_name(String lang_en_cci_correlation_index_name) {
        this.lang_en_cci_correlation_index_name = lang_en_cci_correlation_index_name;
    }

    public String getCci_coal_name() {
        return cci_coal_name;
    }

    public void setCci_coal_name(String cci_coal_name) {
        this.cci_coal_name = cci_coal_name;
    }

    public String getLang_en_cci_coal_name() {
        return lang_en_cci_coal_name;
    }

    public void setLang_en_cci_coal_name(String lang_en_cci_coal_name) {
        this.lang_en_cci_coal_name = lang_en_cci_coal_name;
    }
}
