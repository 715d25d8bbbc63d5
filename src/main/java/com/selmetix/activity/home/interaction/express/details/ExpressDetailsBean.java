package com.selmetix.activity.home.interaction.express.details;

import com.selmetix.bean.ImgsBean;
import com.selmetix.bean.UserInfoBean;

import java.util.List;

/**
 * An express post from Express_v2/show. info is the post; node says whether the user may read it
 * and what a purchase costs.
 */
public class ExpressDetailsBean {

    private InfoBean info;
    private NodeBean node;

    public InfoBean getInfo() {
        return info;
    }

    public NodeBean getNode() {
        return node;
    }

    public static class InfoBean {

        private int id;
        private String title;
        private String content;
        private String input_time;
        private int hit;
        /**
         * 1 when the current user has praised the post, 0 otherwise.
         */
        private int is_praise;
        /**
         * 1 when the current user has collected the post, 0 otherwise.
         */
        private int is_collection;
        private List<TagBean> tag;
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

        public String getInput_time() {
            return input_time;
        }

        public int getHit() {
            return hit;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * One tag of the post. The screens keep these entries but read none of their fields.
         */
        public static class TagBean {
        }
    }

    public static class NodeBean {

        /**
         * Access state of the viewer: 1 may read everything; 0 and negative values show at most an
         * excerpt, with info as the message to show.
         */
        private int status;
        private String info;
        private String introduce;
        private ModulesBean modules;

        public int getStatus() {
            return status;
        }

        public String getInfo() {
            return info;
        }

        public String getIntroduce() {
            return introduce;
        }

        public ModulesBean getModules() {
            return modules;
        }

        public static class ModulesBean {

            private BagBean bag;
            private OneBean one;

            public BagBean getBag() {
                return bag;
            }

            public OneBean getOne() {
                return one;
            }

            public static class BagBean {

                private String id;
                private PriceBean price;

                public String getId() {
                    return id;
                }

                public PriceBean getPrice() {
                    return price;
                }

                public static class PriceBean {

                    private String unit;
                    private String money;
                    private String months;

                    public String getUnit() {
                        return unit;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getMonths() {
                        return months;
                    }
                }
            }

            public static class OneBean {

                private String id;
                private PriceBean price;

                public String getId() {
                    return id;
                }

                public PriceBean getPrice() {
                    return price;
                }

                public static class PriceBean {

                    private String unit;
                    private String money;

                    public String getUnit() {
                        return unit;
                    }

                    public String getMoney() {
                        return money;
                    }
                }
            }
        }
    }
}
