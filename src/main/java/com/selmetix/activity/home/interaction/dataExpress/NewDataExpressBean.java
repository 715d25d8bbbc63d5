package com.selmetix.activity.home.interaction.dataExpress;

import com.selmetix.bean.ImgsBean;

import java.util.List;

/**
 * One page of data express posts from data_express/index and kind/index. Each post carries the coal
 * type id of its own table (data_express, index_daily, price_info or prediction_trend).
 */
public class NewDataExpressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String content;
        private String coal_name;
        private String input_time;
        private int hit;
        private int count_comment;
        private int count_praise;
        /**
         * 1 marks members-only content.
         */
        private int is_encry;
        private int data_express_coal_type_id;
        private int index_daily_coal_type_id;
        private int price_info_coal_type_id;
        private int prediction_trend_coal_type_id;
        private List<ImgsBean> imgs;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCoal_name() {
            return coal_name;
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

        public int getIs_encry() {
            return is_encry;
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

        public List<ImgsBean> getImgs() {
            return imgs;
        }
    }
}
