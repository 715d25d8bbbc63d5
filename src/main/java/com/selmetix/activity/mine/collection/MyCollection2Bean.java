package com.selmetix.activity.mine.collection;

import java.util.List;

/**
 * The collected price or data modules (me/get-favorite-list).
 */
public class MyCollection2Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
