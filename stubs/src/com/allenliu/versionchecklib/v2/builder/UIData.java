/*
 * Stand-in for versionchecklib v2's UIData (not served by any registry): the download URL and
 * the title and text of an update offer.
 */
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String mDownloadUrl;
    private String mTitle;
    private String mContent;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        mTitle = title;
        return this;
    }

    public UIData setContent(String content) {
        mContent = content;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
