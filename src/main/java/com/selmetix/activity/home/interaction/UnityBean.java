package com.selmetix.activity.home.interaction;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the mixed list from unity/index_data_v1 and unity/sort_all. type names the kind of
 * each entry (express, market, help, info, cci, data_express, ...); each entry fills the fields of
 * its kind.
 */
public class UnityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String type;
        private String block_id;
        private String block_name;
        /**
         * "1" marks a post of a members-only block, "0" a free one.
         */
        private String express_block_vip;
        /**
         * 1 marks members-only content.
         */
        private int is_encry;
        private String title;
        private String content;
        private String input_time;
        private int hit;
        private int count_comment;
        private int count_praise;
        private String cci_class_name;
        private String cci_type_name;
        private String cci_coal_name;
        private String delivery_place;
        private String price;
        private String price_class;
        /**
         * "0" for a supply entry, "1" for a demand entry.
         */
        private String info_type;
        private String info_coal_class_name;
        private String info_delivery_place_name;
        private String validity_time;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getBlock_id() {
            return block_id;
        }

        public String getBlock_name() {
            return block_name;
        }

        public String getExpress_block_vip() {
            return express_block_vip;
        }

        public int getIs_encry() {
            return is_encry;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getInput_time() {
            return input_time;
        }

        public int getHit() {
            return hit;
        }

        public int getCount_comment() {
            return count_comment;
        }

        public int getCount_praise() {
            return count_praise;
        }

        public String getCci_class_name() {
            return cci_class_name;
        }

        public String getCci_type_name() {
            return cci_type_name;
        }

        public String getCci_coal_name() {
            return cci_coal_name;
        }

        public String getDelivery_place() {
            return delivery_place;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_class() {
            return price_class;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getInfo_coal_class_name() {
            return info_coal_class_name;
        }

        public String getInfo_delivery_place_name() {
            return info_delivery_place_name;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
