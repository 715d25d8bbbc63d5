/*
 * Holds the same kinds of text filter values as ScreenBean, plus a province id and name, but every
 * field starts as the empty string instead of null. Two bulk methods fill disjoint groups, the ten
 * Low/High values and the eight id/name values, so they can run in either order without undoing
 * each other; order_by, info_type and coal_class_id are set only through their setters. Together
 * these reach all twenty-one fields, and each field also has a plain getter and setter.
 */
package com.selmetix.bean;

public class TradeInfoBean {

    /**
     * Empty-string defaults mean a fresh instance returns "" from every getter, for example
     * getChandiName() on new TradeInfoBean() gives ""; a setter or init method given null replaces
     * that, after which the getter returns null.
     */
    private String order_by = "";
    private String info_type = "";
    private String coal_class_id = "";

    /**
     * Low and High values are separate strings with no numeric check and no check that Low does
     * not exceed High.
     */
    private String fareliangLow = "";
    private String fareliangHigh = "";
    private String quanshuifenLow = "";
    private String quanshuifenHigh = "";
    private String huifenLow = "";
    private String huifenHigh = "";
    private String quanliufenLow = "";
    private String quanliufenHigh = "";
    private String huifafenLow = "";
    private String huifafenHigh = "";
    private String chandiId = "";
    private String chandiName = "";
    /**
     * chandiProvId and chandiProvName have no counterpart in ScreenBean, so copying values between
     * the two classes has nowhere to put them.
     */
    private String chandiProvId = "";
    private String chandiProvName = "";
    private String jiaohuodiId = "";
    private String jiaohuodiName = "";
    private String jiaohuofangshiId = "";
    private String jiaohuofangshiName = "";

    //初始化
    public void initScreenInfoBean(String fareliangLow, String fareliangHigh,
                                   String quanshuifenLow, String quanshuifenHigh,
                                   String huifenLow, String huifenHigh,
                                   String quanliufenLow, String quanliufenHigh,
                                   String huifafenLow, String huifafenHigh) {
        // Overwrites all ten Low/High fields at once with whatever is passed, null included; to
        // change a single bound use its setter, since this method replaces every other bound too.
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
    }

    /**
     * Sets each id together with its name in one call, so the pairs match only if the caller
     * passes matching values; the separate setters can still change an id without its name.
     */
    public void initScreenInfoBeanIdName(String chandiId, String chandiName, String chandiProvId, String chandiProvName,
                                         String jiaohuodiId, String jiaohuodiName,
                                         String jiaohuofangshiId, String jiaohuofangshiName) {
        this.chandiId = chandiId;
        this.chandiName = chandiName;
        this.chandiProvId = chandiProvId;
        this.chandiProvName = chandiProvName;

        this.jiaohuodiId = jiaohuodiId;
        this.jiaohuodiName = jiaohuodiName;

        this.jiaohuofangshiId = jiaohuofangshiId;
        this.jiaohuofangshiName = jiaohuofangshiName;
    }

    /**
     * order_by, info_type and coal_class_id are outside both init methods, so these setters are
     * the only way to change them.
     */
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

    public String getChandiId() {
        return chandiId;
    }

    public void setChandiId(String chandiId) {
        this.chandiId = chandiId;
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


    /**
     * Name getters and setters act on their own field only; setChandiName, for instance, leaves
     * chandiId unchanged.
     */
    public String getChandiName() {
        return chandiName;
    }

    public void setChandiName(String chandiName) {
        this.chandiName = chandiName;
    }

    public String getJiaohuodiName() {
        return jiaohuodiName;
    }

    public void setJiaohuodiName(String jiaohuodiName) {
        this.jiaohuodiName = jiaohuodiName;
    }

    public String getJiaohuofangshiName() {
        return jiaohuofangshiName;
    }

    public void setJiaohuofangshiName(String jiaohuofangshiName) {
        this.jiaohuofangshiName = jiaohuofangshiName;
    }


    /**
     * Province fields default to "" like the rest and are changed only here or by
     * initScreenInfoBeanIdName.
     */
    public String getChandiProvId() {
        return chandiProvId;
    }

    public void setChandiProvId(String chandiProvId) {
        this.chandiProvId = chandiProvId;
    }

    public String getChandiProvName() {
        return chandiProvName;
    }

    public void setChandiProvName(String chandiProvName) {
        this.chandiProvName = chandiProvName;
    }
}
