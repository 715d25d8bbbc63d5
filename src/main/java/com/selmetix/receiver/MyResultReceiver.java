/*
 * Handles the result broadcast of the Twitter tweet composer. The success action sets the shared
 * isSuccess flag to 1 and reports a share of the static url to the server; any other action sets
 * the flag to 2. The url field must be assigned before the broadcast arrives, which
 * ShareUtils.shareWeb does just before launching the composer. The report runs on an RxJava io
 * thread, and its response is only parsed, never acted on.
 */
package com.selmetix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.L;
import com.selmetix.utils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyResultReceiver extends BroadcastReceiver {
    /**
     * Static and process-wide. It starts empty, so a success broadcast before any assignment
     * reports an empty url, and a later share overwrites an earlier one.
     */
    public static String url="";
    /**
     * Written only in onReceive and never reset to 0 in this code.
     */
    public static int isSuccess=0;//0=初始化，1=成功，2=失败
    @Override
    public void onReceive(Context context, Intent intent) {
        L.e("twitter"+intent.getAction());
        // Calling equals on the constant avoids a null check; any other action, including a null
        // one, takes the failure branch.
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            // Success
            Long tweetId = intent.getLongExtra("EXTRA_TWEET_ID", 0);
            isSuccess=1;
            L.e("twitter成功");
            getDataApi(url);
        } else {
            // Failure
            Intent retryIntent = intent.getParcelableExtra("EXTRA_RETRY_INTENT");
            isSuccess=2;
            L.e("twitter失败");
        }
    }

    /**
     * 分享次数
     * @param url
     */
    private static void  getDataApi(String url) {

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        map.put("url", RetrofitUtil.convertToRequestBody(url));
        // 17=Twitter
        map.put("share_type", RetrofitUtil.convertToRequestBody(17+""));
        // Same request pattern as ShareUtils.getDataApi, with share_type fixed at 17; the identity
        // map passes the body through unchanged.
        ApiRetrofit.getInstance().getApiService4().Share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String objectBaseModel) throws Exception {
                        return objectBaseModel;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pictureResponse) throws Exception {
                        try {
                            int code = new JSONObject(pictureResponse).getInt("code");
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks an int code is caught here and only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
