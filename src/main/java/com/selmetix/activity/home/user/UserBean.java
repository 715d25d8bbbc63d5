package com.selmetix.activity.home.user;

import java.util.List;

/**
 * Reply of common/basicinfo-search: people and companies matching a search word.
 */
public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BasedataBean> basedata;

        public List<BasedataBean> getBasedata() {
            return basedata;
        }

        public static class BasedataBean {

            private String id;
            /**
             * "0" or "1" for a person, other values for a company.
             */
            private String type;
            private String name;
            private String companyName;
            private String headimg;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
