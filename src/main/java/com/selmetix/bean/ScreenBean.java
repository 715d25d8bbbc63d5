/*
 * Collects text filter values in three groups: thirteen id and Low/High fields set by the
 * constructor or ScreenBean1, three fields set by ScreenBean0, and three *_name fields set by
 * ScreenBean00, each also reachable through its own getter and setter. Values are stored as given,
 * with no parsing, null checks or comparison between a Low and its High. Because the constructor
 * fills only the first group, the other six fields stay null until their method or setters run.
 */
package com.selmetix.bean;

public class ScreenBean {

    private String order_by;

    private String info_type;

    private String coal_class_id;

    /**
     * Each Low/High pair is two independent strings; nothing checks that either is numeric or that
     * Low does not exceed High, so callers that compare them must parse and order them themselves.
     */
    private String fareliangLow;

    private String fareliangHigh;

    private String quanshuifenLow;

    private String quanshuifenHigh;

    private String huifenLow;

    private String huifenHigh;

    private String quanliufenLow;

    private String quanliufenHigh;

    private String huifafenLow;

    private String huifafenHigh;

    /**
     * chandiId, jiaohuodiId and jiaohuofangshiId hold ids while the matching *_name fields further
     * down hold names; the two sets are written by different methods and are not kept in step.
     */
    private String chandiId;

    private String jiaohuodiId;

    private String jiaohuofangshiId;

    /**
     * An ordinary void method despite its name, not a constructor: it needs an existing instance
     * and overwrites the same thirteen fields the constructor sets, in the same parameter order,
     * leaving the other six untouched. All parameters are String, so swapping two arguments
     * compiles and stores values in the wrong fields.
     */
    public void ScreenBean1(String chandiId, String fareliangLow, String fareliangHigh, String quanshuifenLow, String quanshuifenHigh, String huifenLow, String huifenHigh, String quanliufenLow, String quanliufenHigh, String huifafenLow, String huifafenHigh, String jiaohuodiId, String jiaohuofangshiId) {
        this.chandiId = chandiId;
        this.fareliangLow = fareliangLow;
        this.fareliangHigh = fareliangHigh;
        this.quanshuifenLow = quanshuifenLow;
        this.quanshuifenHigh = quanshuifenHigh;
        this.huifenLow = huifenLow;
        this.huifenHigh = huifenHigh;
        this.quanliufenLow = quanliufenLow;
        this.quanliufenHigh = quanliufenHigh;
        this.huifafenLow = huifafenLow;
        this.huifafenHigh = huifafenHigh;
        this.jiaohuodiId = jiaohuodiId;
        this.jiaohuofangshiId = jiaohuofangshiId;
    }

    /**
     * Also an ordinary method; it sets only three of the fields the constructor skips, so after
     * construction plus this call every field except the three *_name ones is assigned.
     */
    public void ScreenBean0(String order_by, String info_type, String coal_class_id) {
        this.order_by = order_by;
        this.info_type = info_type;
        this.coal_class_id = coal_class_id;
    }
    /**
     * The only constructor, so a ScreenBean cannot be created without these thirteen arguments;
     * passing null for one leaves that field null. Example: after new ScreenBean(...),
     * getOrder_by() returns null until ScreenBean0 or setOrder_by runs.
     */
    public ScreenBean(String chandiId, String fareliangLow, String fareliangHigh, String quanshuifenLow, String quanshuifenHigh, String huifenLow, String huifenHigh, String quanliufenLow, String quanliufenHigh, String huifafenLow, String huifafenHigh, String jiaohuodiId, String jiaohuofangshiId) {
        this.chandiId = chandiId;
        this.fareliangLow = fareliangLow;
        this.fareliangHigh = fareliangHigh;
        this.quanshuifenLow = quanshuifenLow;
        this.quanshuifenHigh = quanshuifenHigh;
        this.huifenLow = huifenLow;
        this.huifenHigh = huifenHigh;
        this.quanliufenLow = quanliufenLow;
        this.quanliufenHigh = quanliufenHigh;
        this.huifafenLow = huifafenLow;
        this.huifafenHigh = huifafenHigh;
        this.jiaohuodiId = jiaohuodiId;
        this.jiaohuofangshiId = jiaohuofangshiId;
    }

    /**
     * Declared after the constructor but still ordinary instance fields, null at construction like
     * the others.
     */
    private String chandi_name;
    private String jiaohuodi_name;
    private String jiaohuofangshi_name;

    /**
     * Sets the three name fields together; nothing links them to the id fields, so a caller
     * changing an id must also update its name here or through the setters.
     */
    public void ScreenBean00(String chandi_name, String jiaohuodi_name, String jiaohuofangshi_name) {
        this.chandi_name = chandi_name;
        this.jiaohuodi_name = jiaohuodi_name;
        this.jiaohuofangshi_name = jiaohuofangshi_name;
    }

    public String getChandi_name() {
        return chandi_name;
    }

    public void setChandi_name(String chandi_name) {
        this.chandi_name = chandi_name;
    }

    public String getJiaohuodi_name() {
        return jiaohuodi_name;
    }

    public void setJiaohuodi_name(String jiaohuodi_name) {
        this.jiaohuodi_name = jiaohuodi_name;
    }

    public String getJiaohuofangshi_name() {
        return jiaohuofangshi_name;
    }

    public void setJiaohuofangshi_name(String jiaohuofangshi_name) {
        this.jiaohuofangshi_name = jiaohuofangshi_name;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getCoal_class_id() {
        return coal_class_id;
    }

    public void setCoal_class_id(String coal_class_id) {
        this.coal_class_id = coal_class_id;
    }

    public String getChandiId() {
        return chandiId;
    }

    public void setChandiId(String chandiId) {
        this.chandiId = chandiId;
    }

    public String getFareliangLow() {
        return fareliangLow;
    }

    public void setFareliangLow(String fareliangLow) {
        this.fareliangLow = fareliangLow;
    }

    public String getFareliangHigh() {
        return fareliangHigh;
    }

    public void setFareliangHigh(String fareliangHigh) {
        this.fareliangHigh = fareliangHigh;
    }

    public String getQuanshuifenLow() {
        return quanshuifenLow;
    }

    public void setQuanshuifenLow(String quanshuifenLow) {
        this.quanshuifenLow = quanshuifenLow;
    }

    public String getQuanshuifenHigh() {
        return quanshuifenHigh;
    }

    public void setQuanshuifenHigh(String quanshuifenHigh) {
        this.quanshuifenHigh = quanshuifenHigh;
    }

    public String getHuifenLow() {
        return huifenLow;
    }

    public void setHuifenLow(String huifenLow) {
        this.huifenLow = huifenLow;
    }

    public String getHuifenHigh() {
        return huifenHigh;
    }

    public void setHuifenHigh(String huifenHigh) {
        this.huifenHigh = huifenHigh;
    }

    public String getQuanliufenLow() {
        return quanliufenLow;
    }

    public void setQuanliufenLow(String quanliufenLow) {
        this.quanliufenLow = quanliufenLow;
    }

    public String getQuanliufenHigh() {
        return quanliufenHigh;
    }

    public void setQuanliufenHigh(String quanliufenHigh) {
        this.quanliufenHigh = quanliufenHigh;
    }

    public String getHuifafenLow() {
        return huifafenLow;
    }

    public void setHuifafenLow(String huifafenLow) {
        this.huifafenLow = huifafenLow;
    }

    public String getHuifafenHigh() {
        return huifafenHigh;
    }

    public void setHuifafenHigh(String huifafenHigh) {
        this.huifafenHigh = huifafenHigh;
    }

    public String getJiaohuodiId() {
        return jiaohuodiId;
    }

    public void setJiaohuodiId(String jiaohuodiId) {
        this.jiaohuodiId = jiaohuodiId;
    }

    public String getJiaohuofangshiId() {
        return jiaohuofangshiId;
    }

    public void setJiaohuofangshiId(String jiaohuofangshiId) {
        this.jiaohuofangshiId = jiaohuofangshiId;
    }
}
