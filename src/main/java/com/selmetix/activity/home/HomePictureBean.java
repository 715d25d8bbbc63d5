/*
 * Holds the home banner response: a list of entries, each giving the image URL to show, the
 * resource URL opened on click and a position value reported back when clicked.
 */
package com.selmetix.activity.home;

import java.util.List;

/**
 * Describe:首页焦点图
 */

public class HomePictureBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String resourceurl;
        private String imgurl;
        /**
         * Sent through setFocusClick when the banner entry is tapped.
         */
        private int position;

        public String getResourceurl() {
            return resourceurl;
        }

        public void setResourceurl(String resourceurl) {
            this.resourceurl = resourceurl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
