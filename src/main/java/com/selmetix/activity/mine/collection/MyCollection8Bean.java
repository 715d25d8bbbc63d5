package com.selmetix.activity.mine.collection;

import java.util.List;

/**
 * One page of collected CCI records (collection/index). A record of table cci_correlation_index is
 * a top index with its default_time and cci_title; the others are prices.
 */
public class MyCollection8Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String table_name;
        private String cci_title;
        private String default_time;
        private String cci_type_name;
        private String cci_class_name;
        private String price;
        private String price_class;
        private String input_time;

        public int getId() {
            return id;
        }

        public String getTable_name() {
            return table_name;
        }

        public String getCci_title() {
            return cci_title;
        }

        public String getDefault_time() {
            return default_time;
        }

        public String getCci_type_name() {
            return cci_type_name;
        }

        public String getCci_class_name() {
            return cci_class_name;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_class() {
            return price_class;
        }

        public String getInput_time() {
            return input_time;
        }
    }
}
