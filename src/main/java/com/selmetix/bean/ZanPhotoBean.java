/*
 * Mutable data holder for one record with a nested user object. Every field is private and exposed
 * through a getter and setter whose names keep the field's underscores and capitals, so property
 * names match field names exactly. No method validates or converts anything: each setter stores
 * its argument and each getter returns it. The outer record links to a UserInfoBean through
 * user_info, and primitive fields read as 0 until set.
 */
package com.selmetix.bean;

public class ZanPhotoBean {

    private int id;
    /**
     * user_id and m_user_id are separate ints. Nothing here ties one to the other, or to the
     * nested user's ID, which is a String.
     */
    private int user_id;
    private String table_name;
    private int m_id;
    private int device;
    /**
     * Kept as a plain int with no unit conversion in this class, unlike the nested REGISTER_TIME,
     * which is a String.
     */
    private int input_time;
    /**
     * del and status accept any int; no range is enforced here.
     */
    private int del;
    private int status;
    private int m_user_id;
    /**
     * Null until setUser_info is called, so callers of getUser_info must handle null.
     */
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getInput_time() {
        return input_time;
    }

    public void setInput_time(int input_time) {
        this.input_time = input_time;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getM_user_id() {
        return m_user_id;
    }

    public void setM_user_id(int m_user_id) {
        this.m_user_id = m_user_id;
    }

    /**
     * Static nested class, so it can be created without an outer ZanPhotoBean instance; it holds
     * the account fields under upper-case names.
     */
    public static class UserInfoBean {
        /**
         * vip : 1 vip用戶
         * is_company : 0 个人,1 企业
         */

        private String ID;
        private String LOGIN_NAME;
        /**
         * LAST_NAME, ADDRESS, CITY_ID and PROVINCE_ID are typed Object, so any value is stored
         * unchecked and readers must test its type before casting.
         */
        private Object LAST_NAME;
        private String COMPANY;
        private Object ADDRESS;
        private String HEADPIC_URL;
        private String MAILBOX;
        private String MOBILE;
        private Object CITY_ID;
        private Object PROVINCE_ID;
        private String REGISTER_TIME;
        private String USER_SEX;
        /**
         * vip and is_company default to 0 when never set, which under the convention in the
         * comment above reads as a personal account.
         */
        private int vip;
        private int is_company;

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

        public Object getLAST_NAME() {
            return LAST_NAME;
        }

        public void setLAST_NAME(Object LAST_NAME) {
            this.LAST_NAME = LAST_NAME;
        }

        public String getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(String COMPANY) {
            this.COMPANY = COMPANY;
        }

        public Object getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(Object ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getHEADPIC_URL() {
            return HEADPIC_URL;
        }

        public void setHEADPIC_URL(String HEADPIC_URL) {
            this.HEADPIC_URL = HEADPIC_URL;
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

        public Object getCITY_ID() {
            return CITY_ID;
        }

        public void setCITY_ID(Object CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public Object getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(Object PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }

        public String getREGISTER_TIME() {
            return REGISTER_TIME;
        }

        public void setREGISTER_TIME(String REGISTER_TIME) {
            this.REGISTER_TIME = REGISTER_TIME;
        }

        public String getUSER_SEX() {
            return USER_SEX;
        }

        public void setUSER_SEX(String USER_SEX) {
            this.USER_SEX = USER_SEX;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getIs_company() {
            return is_company;
        }

        public void setIs_company(int is_company) {
            this.is_company = is_company;
        }
    }
}
