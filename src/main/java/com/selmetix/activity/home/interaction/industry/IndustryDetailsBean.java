package com.selmetix.activity.home.interaction.industry;

/**
 * A news article from news/tab-information-detail. info is the article; node says whether the user
 * may read it and what a purchase costs.
 */
public class IndustryDetailsBean {

    private InfoBean info;
    private NodeBean node;

    public InfoBean getInfo() {
        return info;
    }

    public NodeBean getNode() {
        return node;
    }

    public static class InfoBean {

        private int status;
        private String title;
        private String content;
        private String contact;
        /**
         * Address used when the article is shared.
         */
        private String enjoyUrl;
        private String time;
        private String source;
        private int click;
        private String author;
        private String tag;
        private String informationModuleId;
        private String oneModuleId;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContact() {
            return contact;
        }

        public String getEnjoyUrl() {
            return enjoyUrl;
        }

        public String getTime() {
            return time;
        }

        public String getSource() {
            return source;
        }

        public int getClick() {
            return click;
        }

        public String getAuthor() {
            return author;
        }

        public String getTag() {
            return tag;
        }

        public String getInformationModuleId() {
            return informationModuleId;
        }

        public String getOneModuleId() {
            return oneModuleId;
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

                private PriceBean price;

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

                private PriceBean price;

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
