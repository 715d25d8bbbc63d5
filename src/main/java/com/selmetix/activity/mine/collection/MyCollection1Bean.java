package com.selmetix.activity.mine.collection;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of collected posts (collection/index). Each kind names its block in its own
 * <kind>_coal_type_id field; is_encry 1 and express_block_vip other than 0 mark paid content.
 */
public class MyCollection1Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String input_time;
        private int express_coal_type_id;
        private int express_block_vip;
        private int data_express_coal_type_id;
        private int index_daily_coal_type_id;
        private int price_info_coal_type_id;
        private int prediction_trend_coal_type_id;
        private int is_encry;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInput_time() {
            return input_time;
        }

        public int getExpress_coal_type_id() {
            return express_coal_type_id;
        }

        public int getExpress_block_vip() {
            return express_block_vip;
        }

        public int getData_express_coal_type_id() {
            return data_express_coal_type_id;
        }

        public int getIndex_daily_coal_type_id() {
            return index_daily_coal_type_id;
        }

        public int getPrice_info_coal_type_id() {
            return price_info_coal_type_id;
        }

        public int getPrediction_trend_coal_type_id() {
            return prediction_trend_coal_type_id;
        }

        public int getIs_encry() {
            return is_encry;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
