package com.selmetix.activity.home.interaction;

import com.selmetix.bean.ImgsBean;
import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of express or market posts from Express_v1/index and Market/index. data holds the posts
 * of the page.
 */
public class NewInterationBean {

    private List<DataBean> data;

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
        private List<ImgsBean> imgs;
        private UserInfoBean user_info;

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

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }
}
