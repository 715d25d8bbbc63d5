/*
 * Holds the recommended search keywords returned by the recommend-list request as a single data
 * list of entries. Each entry carries an id, a keyword, an English keyword, a display order, a
 * deletion flag and a creation time. The search screen reads only key_word from each entry to
 * build its recommendation labels.
 */
package com.selmetix.activity.home.interaction.market.search;

import java.util.List;

public class SearchMarketBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recommended keyword entry. display_order and is_del are kept as strings, and create_time
     * as an untyped Object.
     */
    public static class DataBean {

        private int id;
        private String lang_en_key_word;
        private String key_word;
        private String display_order;
        private String is_del;
        private Object create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLang_en_key_word() {
            return lang_en_key_word;
        }

        public void setLang_en_key_word(String lang_en_key_word) {
            this.lang_en_key_word = lang_en_key_word;
        }

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public String getDisplay_order() {
            return display_order;
        }

        public void setDisplay_order(String display_order) {
            this.display_order = display_order;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }
    }
}
