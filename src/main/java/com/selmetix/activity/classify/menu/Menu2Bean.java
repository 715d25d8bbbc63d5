/*
 * Holds one parsed menu entry with a name, lang_en_name, action string, is_collection flag, m_id
 * and a list of ItemBean children. Each child carries the same fields plus block_name and
 * lang_en_block_name. Values are only stored through plain getters and setters with no checks, so
 * unset strings and the list stay null and unset ints stay 0.
 */
package com.selmetix.activity.classify.menu;

import java.util.List;

public class Menu2Bean {
    private String name;
    private String lang_en_name;
    private String action;
    /**
     * Stored as an int, not a boolean, and nothing here limits it to particular values.
     */
    private int is_collection;
    private int m_id;
    /**
     * getItem returns this same list object, so changes a caller makes to it are seen by the bean;
     * it is null until setItem is called.
     */
    private List<ItemBean> item;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLang_en_name() {
        return lang_en_name;
    }

    public void setLang_en_name(String lang_en_name) {
        this.lang_en_name = lang_en_name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static, so an ItemBean can be built without any outer Menu2Bean instance.
     */
    public static class ItemBean {
        private String block_name;
        private String lang_en_block_name;
        private String lang_en_name;
        private String action;
        private int is_collection;
        private int m_id;

        public String getBlock_name() {
            return block_name;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public String getLang_en_block_name() {
            return lang_en_block_name;
        }

        public void setLang_en_block_name(String lang_en_block_name) {
            this.lang_en_block_name = lang_en_block_name;
        }

        public String getLang_en_name() {
            return lang_en_name;
        }

        public void setLang_en_name(String lang_en_name) {
            this.lang_en_name = lang_en_name;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getM_id() {
            return m_id;
        }

        public void setM_id(int m_id) {
            this.m_id = m_id;
        }
    }
}
