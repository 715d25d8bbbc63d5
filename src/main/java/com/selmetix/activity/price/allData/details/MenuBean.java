package com.selmetix.activity.price.allData.details;

import java.util.List;

/**
 * An entry of the price details menu, filled by the app from the raw JSON reply: its code, name,
 * and the entries below it when hasChildren is true.
 */
public class MenuBean {
    private int code;
    private String name;
    private boolean hasChildren;
    private List<ChildrenBean> children;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {
        private int code;
        private String name;
        private boolean hasChildren;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHasChildren(boolean hasChildren) {
            this.hasChildren = hasChildren;
        }
    }
}
