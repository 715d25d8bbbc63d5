package com.selmetix.activity.classify.menu;

import java.util.List;

/**
 * The community menu (all_menu_v2/menu_list): the information packs, each with its items, and the
 * panel discussions. is_collection 1 means the entry is already in the user's menu.
 */
public class MenuListBean {
    private List<InformationPack> informationPack;
    private List<PanelDiscussion> panelDiscussion;

    public List<InformationPack> getInformationPack() {
        return informationPack;
    }

    public List<PanelDiscussion> getPanelDiscussion() {
        return panelDiscussion;
    }

    public static class InformationPack {
        private String name;
        private String action;
        private int m_id;
        private int is_collection;
        private List<ItemBean> item;

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }

        public int getM_id() {
            return m_id;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String type_name;
            private int m_id;
            private int is_collection;

            public String getType_name() {
                return type_name;
            }

            public int getM_id() {
                return m_id;
            }

            public int getIs_collection() {
                return is_collection;
            }
        }
    }

    public static class PanelDiscussion {
        private String name;
        private String action;
        private int m_id;
        private int is_collection;

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }

        public int getM_id() {
            return m_id;
        }

        public int getIs_collection() {
            return is_collection;
        }
    }
}
