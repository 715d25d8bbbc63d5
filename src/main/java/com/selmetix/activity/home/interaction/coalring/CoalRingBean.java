/*
 * Holds one response payload in three parts: a city with a name and its list of user entries, a
 * cafe list of user entries, and a my_link_user list of contacts that each wrap one more user
 * entry. The three entry types UserListBean, CafeBean and LinkInfoBean carry the same twelve int
 * fields. They differ only in the type of their user_info, so data from one cannot be assigned to
 * another without copying it field by field. CoalRingPresenter receives this bean as the body of a
 * BaseModel and passes it to the view in onCoalRingSuccess. Every class here only stores values:
 * no method validates, copies or derives anything.
 */
package com.selmetix.activity.home.interaction.coalring;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * Getters return the same list objects that were set. Adding or removing items through getCafe or
 * getMy_link_user therefore changes what this bean holds, and what any other holder of that list
 * sees.
 */
public class CoalRingBean {


    /**
     * Null until setCity is called, so a caller reading getCity().getName() must check it first.
     */
    private CityBean city;
    /**
     * May be null when nothing was set, which is a different case from an empty list; callers
     * iterating it need to tell the two apart.
     */
    private List<CafeBean> cafe;
    /**
     * Each element is a MyLinkUserBean, which wraps a name, a tel and a selection flag around one
     * LinkInfoBean.
     */
    private List<MyLinkUserBean> my_link_user;

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public List<CafeBean> getCafe() {
        return cafe;
    }

    public void setCafe(List<CafeBean> cafe) {
        this.cafe = cafe;
    }

    public List<MyLinkUserBean> getMy_link_user() {
        return my_link_user;
    }

    public void setMy_link_user(List<MyLinkUserBean> my_link_user) {
        this.my_link_user = my_link_user;
    }

    /**
     * Pairs a city name with the user entries for that city; both fields stay null until their
     * setters run.
     */
    public static class CityBean {

        private String name;
        /**
         * These entries use the imported UserInfoBean for their user_info, unlike the cafe and
         * contact entries, which use nested types.
         */
        private List<UserListBean> user_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        /**
         * A user entry under a city. Its int fields default to 0 when never set, so a 0 here
         * cannot tell an absent value from a real zero.
         */
        public static class UserListBean {

            private int id;
            private int user_id;
            private int invite_user_id;
            /**
             * Stored as a 32-bit signed int, so it holds values only up to 2147483647; nothing
             * larger fits in this field.
             */
            private int last_week_start_time;
            private int last_week_score;
            private int reciprocal_follow_user_count;
            private int score;
            private int vip;
            private int device;
            private int del;
            private int status;
            private int follow_me_count;

            /**
             * Returns 0 if setFollow_me_count was never called.
             */
            public int getFollow_me_count() {
                return follow_me_count;
            }

            public void setFollow_me_count(int follow_me_count) {
                this.follow_me_count = follow_me_count;
            }

            /**
             * Declared between accessor methods but still an ordinary instance field. It is null
             * until setUser_info is called, so chained reads through getUser_info need a null
             * check.
             */
            private UserInfoBean user_info;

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

            public int getInvite_user_id() {
                return invite_user_id;
            }

            public void setInvite_user_id(int invite_user_id) {
                this.invite_user_id = invite_user_id;
            }

            public int getLast_week_start_time() {
                return last_week_start_time;
            }

            public void setLast_week_start_time(int last_week_start_time) {
                this.last_week_start_time = last_week_start_time;
            }

            public int getLast_week_score() {
                return last_week_score;
            }

            public void setLast_week_score(int last_week_score) {
                this.last_week_score = last_week_score;
            }

            public int getReciprocal_follow_user_count() {
                return reciprocal_follow_user_count;
            }

            public void setReciprocal_follow_user_count(int reciprocal_follow_user_count) {
                this.reciprocal_follow_user_count = reciprocal_follow_user_count;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }


        }
    }

    /**
     * Has the same twelve int fields as UserListBean, but its user_info is the nested
     * UserInfoBeanX. A UserListBean therefore cannot be passed where a CafeBean is expected, even
     * when the data matches.
     */
    public static class CafeBean {

        private int id;
        private int user_id;
        private int invite_user_id;
        private int last_week_start_time;
        private int last_week_score;
        private int reciprocal_follow_user_count;
        private int score;
        /**
         * This vip is separate from the vip inside user_info, and nothing here keeps the two in
         * step.
         */
        private int vip;
        private int device;
        private int del;
        private int status;
        private int follow_me_count;
        /**
         * Typed as UserInfoBeanX, not the imported UserInfoBean used by UserListBean.
         */
        private UserInfoBeanX user_info;

        public int getFollow_me_count() {
            return follow_me_count;
        }

        public void setFollow_me_count(int follow_me_count) {
            this.follow_me_count = follow_me_count;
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

        public int getInvite_user_id() {
            return invite_user_id;
        }

        public void setInvite_user_id(int invite_user_id) {
            this.invite_user_id = invite_user_id;
        }

        public int getLast_week_start_time() {
            return last_week_start_time;
        }

        public void setLast_week_start_time(int last_week_start_time) {
            this.last_week_start_time = last_week_start_time;
        }

        public int getLast_week_score() {
            return last_week_score;
        }

        public void setLast_week_score(int last_week_score) {
            this.last_week_score = last_week_score;
        }

        public int getReciprocal_follow_user_count() {
            return reciprocal_follow_user_count;
        }

        public void setReciprocal_follow_user_count(int reciprocal_follow_user_count) {
            this.reciprocal_follow_user_count = reciprocal_follow_user_count;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public UserInfoBeanX getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBeanX user_info) {
            this.user_info = user_info;
        }

        /**
         * Profile data of one cafe entry. Field names keep their upper-case spelling, and the
         * accessors mirror it, as in getLOGIN_NAME and getHEADPIC_URL.
         */
        public static class UserInfoBeanX {

            private String LOGIN_NAME;
            private int is_company;
            private String COMPANY;
            private String HEADPIC_URL;
            /**
             * ID is a String here, while the entry's id and user_id are int. Comparing them needs
             * a conversion such as String.valueOf or Integer.parseInt, and Integer.parseInt throws
             * NumberFormatException on non-numeric text.
             */
            private String ID;
            /**
             * LAST_NAME, ADDRESS and CITY_ID are typed Object, so they can hold a value of any
             * kind. A caller must check the runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object LAST_NAME;
            private String MAILBOX;
            private String MOBILE;
            private Object ADDRESS;
            private Object CITY_ID;
            private int vip;
            /**
             * Stored as given with no range check, so any int, including a negative one, is kept.
             */
            private int my_follow;

            public int getMy_follow() {
                return my_follow;
            }

            public void setMy_follow(int my_follow) {
                this.my_follow = my_follow;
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

    /**
     * A contact row: name and tel as plain strings, link_info holding the linked user entry, and a
     * Boolean flag that starts as false.
     */
    public static class MyLinkUserBean {

        private String name;
        private String tel;
        /**
         * Null until setLink_info is called. Reaching the nested user_info therefore needs two
         * null checks, one on this field and one on LinkInfoBean's user_info.
         */
        private LinkInfoBean link_info;
        /**
         * A boxed Boolean starting at false; its accessors are named getBoolean and setBoolean
         * rather than after the field.
         */
        private Boolean mBoolean=false;

        public Boolean getBoolean() {
            return mBoolean;
        }

        /**
         * Accepts null, after which getBoolean returns null. Unboxing that result to a primitive
         * boolean, as in if (bean.getBoolean()), then throws NullPointerException.
         */
        public void setBoolean(Boolean aBoolean) {
            mBoolean = aBoolean;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }


        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public void setLink_info(LinkInfoBean link_info) {
            this.link_info = link_info;
        }

        /**
         * Has the same twelve int fields as the other entry types, listed in a different order;
         * its user_info is the nested UserInfoBeanXX.
         */
        public static class LinkInfoBean {

            private int id;
            private int user_id;
            private int invite_user_id;
            private int last_week_start_time;
            private int last_week_score;
            private int reciprocal_follow_user_count;
            private int score;
            private int vip;
            private int device;
            private int follow_me_count;
            private int del;
            private int status;
            /**
             * UserInfoBeanXX has the same twelve fields as UserInfoBeanX but is a separate type,
             * so a value cannot be cast from one to the other.
             */
            private UserInfoBeanXX user_info;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getDevice() {
                return device;
            }

            public void setDevice(int device) {
                this.device = device;
            }

            public int getInvite_user_id() {
                return invite_user_id;
            }

            public void setInvite_user_id(int invite_user_id) {
                this.invite_user_id = invite_user_id;
            }

            public int getLast_week_start_time() {
                return last_week_start_time;
            }

            public void setLast_week_start_time(int last_week_start_time) {
                this.last_week_start_time = last_week_start_time;
            }

            public int getLast_week_score() {
                return last_week_score;
            }

            public void setLast_week_score(int last_week_score) {
                this.last_week_score = last_week_score;
            }

            public int getReciprocal_follow_user_count() {
                return reciprocal_follow_user_count;
            }

            public void setReciprocal_follow_user_count(int reciprocal_follow_user_count) {
                this.reciprocal_follow_user_count = reciprocal_follow_user_count;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFollow_me_count() {
                return follow_me_count;
            }

            public void setFollow_me_count(int follow_me_count) {
                this.follow_me_count = follow_me_count;
            }

            public UserInfoBeanXX getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBeanXX user_info) {
                this.user_info = user_info;
            }

            /**
             * Profile data of a linked contact's user entry, with the same field names and types
             * as UserInfoBeanX.
             */
            public static class UserInfoBeanXX {

                private String ID;
                private String LOGIN_NAME;
                private String MOBILE;
                private String MAILBOX;
                /**
                 * Object-typed, like ADDRESS and CITY_ID below, so any cast of it needs an
                 * instanceof check first.
                 */
                private Object LAST_NAME;
                private String COMPANY;
                private Object ADDRESS;
                private Object CITY_ID;
                private String HEADPIC_URL;
                private int vip;
                private int is_company;
                /**
                 * Defaults to 0 when never set, as vip and is_company do.
                 */
                private int my_follow;


                public int getMy_follow() {
                    return my_follow;
                }

                public void setMy_follow(int my_follow) {
                    this.my_follow = my_follow;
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

                public String getMOBILE() {
                    return MOBILE;
                }

                public void setMOBILE(String MOBILE) {
                    this.MOBILE = MOBILE;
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

                public Object getCITY_ID() {
                    return CITY_ID;
                }

                public void setCITY_ID(Object CITY_ID) {
                    this.CITY_ID = CITY_ID;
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

                /**
                 * Kept as an int rather than a boolean, so any int value can be stored; no method
                 * here maps it to true or false.
                 */
                public int getIs_company() {
                    return is_company;
                }

                public void setIs_company(int is_company) {
                    this.is_company = is_company;
                }
            }
        }
    }
}
