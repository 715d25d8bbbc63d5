package com.selmetix.activity.mine.service;

/**
 * The customer service contact (me/get-custom-service).
 */
public class CustomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
