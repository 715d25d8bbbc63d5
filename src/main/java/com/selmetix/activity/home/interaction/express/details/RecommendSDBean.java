package com.selmetix.activity.home.interaction.express.details;

import com.selmetix.bean.ImgsBean;

import java.util.List;

/**
 * One page of express posts from Express_v1/index or user_info/express, used for related and
 * recommended lists. total is the number of posts on all pages.
 */
public class RecommendSDBean {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int block_id;
        private String block_name;
        /**
         * 1 marks a post of a members-only block, 0 a free one.
         */
        private int express_block_vip;
        private String title;
        private String content;
        private String input_time;
        private int hit;
        private int count_comment;
        private int count_praise;
        private int is_praise;
        private List<ImgsBean> imgs;

        public int getId() {
            return id;
        }

        public int getBlock_id() {
            return block_id;
        }

        public String getBlock_name() {
            return block_name;
        }

        public int getExpress_block_vip() {
            return express_block_vip;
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

        public int getIs_praise() {
            return is_praise;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }
    }
}
