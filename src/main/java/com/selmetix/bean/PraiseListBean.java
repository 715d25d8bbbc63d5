/*
 * Holds one record as plain mutable state: ten scalar fields plus a nested UserInfoBeanX
 * reference, each read and written only through its matching getter and setter, with no
 * validation, defaults or derived values. Nothing ties the fields together, so setters may be
 * called in any order and an instance may be left partly filled. Field names keep their
 * underscores and upper case, so any code that maps values onto these objects by field or property
 * name depends on those exact spellings.
 */
package com.selmetix.bean;

public class PraiseListBean {

    /**
     * Null until setUser_info is called; the setter stores the given reference itself, so later
     * changes made through that object are seen here as well.
     */
    private UserInfoBeanX user_info;
    /**
     * Every int field here is a primitive, so one never set reads as 0 and cannot be told apart
     * from an explicit 0; values must fit the signed 32-bit range.
     */
    private int id;
    private int status;
    private int input_time;
    private int m_user_id;
    /**
     * The only String field at this level, so it reads as null rather than 0 when unset.
     */
    private String table_name;
    private int device;
    private int m_id;
    private int del;
    private int user_id;

    public UserInfoBeanX getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBeanX user_info) {
        this.user_info = user_info;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInput_time() {
        return input_time;
    }

    public void setInput_time(int input_time) {
        this.input_time = input_time;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public int getM_user_id() {
        return m_user_id;
    }

    public void setM_user_id(int m_user_id) {
        this.m_user_id = m_user_id;
    }

    /**
     * Static, so instances are built without an enclosing PraiseListBean and can be passed around
     * on their own; like the outer class it has nothing but fields and accessors.
     */
    public static class UserInfoBeanX {

        private String USER_SEX;
        /**
         * CITY_ID, ADDRESS, LAST_NAME and PROVINCE_ID are typed Object, so any value fits and
         * readers must check the runtime type before casting; the first three are String in
         * UserInfoBean.
         */
        private Object CITY_ID;
        private Object ADDRESS;
        private Object LAST_NAME;
        private String HEADPIC_URL;
        private Object PROVINCE_ID;
        private String LOGIN_NAME;
        private String MAILBOX;
        private String COMPANY;
        private int vip;
        private String MOBILE;
        private int is_company;
        /**
         * ID and REGISTER_TIME are text here, while id and input_time on the outer record are int,
         * so comparing across the two levels needs a conversion.
         */
        private String ID;
        private String REGISTER_TIME;

        public String getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(String COMPANY) {
            this.COMPANY = COMPANY;
        }

        public Object getCITY_ID() {
            return CITY_ID;
        }

        public void setCITY_ID(Object CITY_ID) {
            this.CITY_ID = CITY_ID;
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

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

        public String getUSER_SEX() {
            return USER_SEX;
        }

        public void setUSER_SEX(String USER_SEX) {
            this.USER_SEX = USER_SEX;
        }

        public Object getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(Object PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }

        public String getMAILBOX() {
            return MAILBOX;
        }

        public void setMAILBOX(String MAILBOX) {
            this.MAILBOX = MAILBOX;
        }

        public Object getLAST_NAME() {
            return LAST_NAME;
        }

        public void setLAST_NAME(Object LAST_NAME) {
            this.LAST_NAME = LAST_NAME;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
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

        public String getREGISTER_TIME() {
            return REGISTER_TIME;
        }

        public void setREGISTER_TIME(String REGISTER_TIME) {
            this.REGISTER_TIME = REGISTER_TIME;
        }
    }
}
