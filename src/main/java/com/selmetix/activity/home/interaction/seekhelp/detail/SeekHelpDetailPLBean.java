package com.selmetix.activity.home.interaction.seekhelp.detail;

import com.selmetix.bean.PraiseListBean;
import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of comments from comment/index, each with its replies (sub_comment) and the users who
 * praised it (praise_list).
 */
public class SeekHelpDetailPLBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String comment_content;
        private String input_time;
        private int count_praise;
        /**
         * 1 when the current user has praised this comment, 0 otherwise.
         */
        private int is_praise;
        private UserInfoBean user_info;
        private List<SubCommentBean> sub_comment;
        private List<PraiseListBean> praise_list;

        public int getId() {
            return id;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getInput_time() {
            return input_time;
        }

        public int getCount_praise() {
            return count_praise;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<SubCommentBean> getSub_comment() {
            return sub_comment;
        }

        public List<PraiseListBean> getPraise_list() {
            return praise_list;
        }

        public static class SubCommentBean {

            private String comment_content;
            private String input_time;
            private UserInfoBean user_info;

            public String getComment_content() {
                return comment_content;
            }

            public String getInput_time() {
                return input_time;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }
        }
    }
}
