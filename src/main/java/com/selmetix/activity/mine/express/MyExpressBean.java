package com.selmetix.activity.mine.express;

import com.selmetix.bean.ImgsBean;
import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the user's express posts (user_info/express).
 */
public class MyExpressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One post with its author, block, pictures and counters.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String block_name;
        private String input_time;
        private int hit;
        private int count_comment;
        private int count_praise;
        private List<ImgsBean> imgs;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getBlock_name() {
            return block_name;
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
