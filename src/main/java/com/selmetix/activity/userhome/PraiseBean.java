package com.selmetix.activity.userhome;

import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * One page of the praises a user received (praise/user_praise_me). A praise of a post carries its
 * action and m_id; a praise of a comment carries the comment, help answer or info record it was
 * given to, each naming its table_name and m_id.
 */
public class PraiseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String action;
        private int m_id;
        private String title;
        private UserInfoBean user_info;
        private CommentBean comment;
        private HelpBean help;
        private InfoBean info;

        public String getAction() {
            return action;
        }

        public int getM_id() {
            return m_id;
        }

        public String getTitle() {
            return title;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public CommentBean getComment() {
            return comment;
        }

        public HelpBean getHelp() {
            return help;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class CommentBean {
            private String table_name;
            private int m_id;

            public String getTable_name() {
                return table_name;
            }

            public int getM_id() {
                return m_id;
            }
        }

        public static class HelpBean {
            private String table_name;
            private int m_id;

            public String getTable_name() {
                return table_name;
            }

            public int getM_id() {
                return m_id;
            }
        }

        public static class InfoBean {
            private String table_name;
            private int m_id;

            public String getTable_name() {
                return table_name;
            }

            public int getM_id() {
                return m_id;
            }
        }
    }
}
