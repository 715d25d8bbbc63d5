/*
 * Holds one record's fields as mutable state with a getter and setter per field and no checks; the
 * four int fields default to 0 and the ten String fields to null until set. UserInfosBean keeps an
 * instance of it in its user_info field.
 */
package com.selmetix.bean;

public class UserInfoBean {

    private String USER_SEX;
    private String MAILBOX;
    private String MOBILE;
    /**
     * CITY_ID, ADDRESS and LAST_NAME are String here but Object in PraiseListBean.UserInfoBeanX,
     * so values from one cannot be assigned to the other without a cast or conversion.
     */
    private String CITY_ID;
    /**
     * my_follow and COMPANY_FLAG exist only in this class, not in UserInfoBeanX; as primitives, an
     * absent value reads as 0.
     */
    private int my_follow;
    private int is_company;
    private String ID;
    private String LOGIN_NAME;
    private String LAST_NAME;
    private String COMPANY;
    private String ADDRESS;
    private String HEADPIC_URL;
    private int vip;
    /**
     * COMPANY_FLAG sits beside is_company as a second int; the code does not relate the two, so
     * each must be set on its own.
     */
    private int COMPANY_FLAG;

    public String getUSER_SEX() {
        return USER_SEX;
    }

    public void setUSER_SEX(String USER_SEX) {
        this.USER_SEX = USER_SEX;
    }

    public String getMAILBOX() {
        return MAILBOX;
    }

    public void setMAILBOX(String MAILBOX) {
        this.MAILBOX = MAILBOX;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public int getMy_follow() {
        return my_follow;
    }

    public void setMy_follow(int my_follow) {
        this.my_follow = my_follow;
    }

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    public String getLAST_NAME() {
        return LAST_NAME;
    }

    public void setLAST_NAME(String LAST_NAME) {
        this.LAST_NAME = LAST_NAME;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getHEADPIC_URL() {
        return HEADPIC_URL;
    }

    public void setHEADPIC_URL(String HEADPIC_URL) {
        this.HEADPIC_URL = HEADPIC_URL;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getCOMPANY_FLAG() {
        return COMPANY_FLAG;
    }

    public void setCOMPANY_FLAG(int COMPANY_FLAG) {
        this.COMPANY_FLAG = COMPANY_FLAG;
    }
}
