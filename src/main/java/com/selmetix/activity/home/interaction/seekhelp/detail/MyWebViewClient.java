package com.selmetix.activity.home.interaction.seekhelp.detail;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client for HTML bodies shown with the MJavascriptInterface bridge, which the callers
 * register under the name "imagelistener". When a page has loaded, every image of it is given a
 * click handler that passes the image's src to imagelistener.openImage, which opens the image
 * viewer.
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Links open inside the same WebView instead of an outside browser.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        addImageClickListener(view);
    }

    /**
     * Script run in the page: images get a click handler that reports their src to the bridge.
     */
    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){window.imagelistener.openImage(this.src);};"
                + "}"
                + "})()");
    }
}
