/*
 * Start-image response data: isshow decides whether a picture is used, imgurl is what gets loaded,
 * and resourceurl is what a tap on the picture passes on.
 */
package com.selmetix.activity;

public class SplashPictureBean {

    private String imgurl;
    private String resourceurl;
    private boolean isshow;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }
}
