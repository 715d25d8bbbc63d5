/*
 * Bridge object exposed to JavaScript in a WebView. When a page image is clicked, openImage copies
 * all known image URLs into a list. It then finds the clicked URL's position and opens
 * TaskBigImgActivity with the list and that position under "app_newsId".
 */
package com.selmetix.activity.home.interaction.seekhelp.detail;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.utils.IntentUtil;

import java.util.ArrayList;

public class MJavascriptInterface {

    private Context context;
    private String[] imageUrls;

    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * 点击详情中的图片  跳转至图片浏览界面
     * @param img 被点击的图片的链接
     */
    @JavascriptInterface
    public void openImage(String img) {
        ArrayList<String> mDatas = new ArrayList<>();
        //拿到详情里面的图片地址
        for (int i = 0; i < imageUrls.length; i++) {
            mDatas.add(imageUrls[i]);
        }
        Bundle bundle = new Bundle();
        // A null link starts the viewer at position 0.
        if(img==null||img==null){
            bundle.putInt("app_newsId", 0);
        }
        // Each equal URL overwrites the stored position, so duplicates resolve to the last match.
        // For example, with {a, b, a} and a click on a, the position is 2. A non-null link that
        // matches nothing stores no position at all.
        for (int i = 0; i < imageUrls.length; i++) {
            if (img != null && img.equals(imageUrls[i]))
                bundle.putInt("app_newsId", i);
        }

        IntentUtil.getIntentWithListForMsg(context, TaskBigImgActivity.class, bundle, mDatas);

        for (int i = 0; i < imageUrls.length; i++) {
            Log.e("图片地址" + i, imageUrls[i].toString());
        }
    }
}
