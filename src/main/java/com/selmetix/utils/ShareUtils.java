/*
 * Runs the share flows. share opens a share board with fixed text; showPopupWindow shows a bottom
 * sheet whose buttons either call shareWeb for one platform or copy the link; getDataApi reports a
 * completed share to the server. shareWeb splits on the platform: Twitter goes through the tweet
 * composer, whose outcome arrives as a broadcast that MyResultReceiver reports using the static
 * url set here, while every other platform uses a UMeng ShareAction whose success callback calls
 * getDataApi directly. Cancels and errors are only toasted, never reported.
 */
package com.selmetix.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetix.R;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;
import com.selmetix.receiver.MyResultReceiver;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *分享
 */

public class ShareUtils {
    /**
     * Request code passed to startActivityForResult when the tweet composer is launched, so that
     * result comes back to the activity tagged with 10000.
     */
    public static final int TWITTER = 10000;//twitter

    /**
     * Shows the UMeng board over nine fixed platforms with the text "hello". Its callbacks only
     * toast and never call getDataApi, so these shares are not reported.
     */
    public static void share(Activity activity) {
        new ShareAction(activity)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.FACEBOOK_MESSAGER, SHARE_MEDIA.TWITTER, SHARE_MEDIA.LINKEDIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(activity, activity.getString(R.string.app_share_success));
                        L.e("share==分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showToast(activity, activity.getString(R.string.app_share_fail));
                        L.e("share==分享失败");
                        L.e("分享失败==" + throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(activity, activity.getString(R.string.app_share_cancel));
                        L.e("share==分享取消");
                    }
                }).open();
    }

    /**
     * Shares url as a titled web link on one platform; content becomes the title and description
     * the summary.
     */
    public static void shareWeb(Activity activity, String url, String content, String description,SHARE_MEDIA shareMeida) {
        //初始化分享接口
        UMShareAPI umShareAPI=UMShareAPI.get(activity);
        // The link card gets the app logo as its thumbnail; only the ShareAction branch below uses
        // it.
        UMWeb web = new UMWeb(url);
        web.setTitle(content);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, R.mipmap.logo));
        // A null shareMeida throws NullPointerException here, before anything is shown.
        if(shareMeida.equals(SHARE_MEDIA.TWITTER)){
            // Set before the composer starts so the receiver reports this link. It is set even if
            // the URL parse below fails, and a later share overwrites it.
            MyResultReceiver.url=url;
            try {
                // new URL rejects a string without a known protocol; for example, "example.com/a"
                // throws MalformedURLException, so no composer opens and only the stack trace is
                // printed.
                TweetComposer.Builder builder = new TweetComposer.Builder(activity)
                        .text(content)
                        .url(new URL(url));
                final Intent intent = builder.createIntent();
                activity.startActivityForResult(intent, TWITTER);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }else {
            // share() sends straight to the chosen platform without showing the board that open()
            // shows in share().
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(shareMeida)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            L.e("分享onStart==onStart");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                            // Only this success callback reports the share, passing the same url
                            // and platform so getDataApi can map them to a share_type.
                            ToastUtils.showToast(activity, activity.getString(R.string.app_share_success));
                            //分享成功
                            getDataApi(url,shareMeida);
                            L.e("分享==分享成功");

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.showToast(activity, activity.getString(R.string.app_share_fail));
                            L.e("分享==" + throwable.toString());
                            L.e("分享==分享失败");

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(activity, activity.getString(R.string.app_share_cancel));
                            L.e("分享==分享取消");

                        }
                    }).share();
        }

    }

    /**
     * Builds a full-width bottom popup from pop_share. Every share button calls shareWeb with the
     * same url, title and description and then dismisses the popup.
     */
    public static void showPopupWindow(final Activity activity, View parent, final String url, final String title, final String description) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_share,
                null);
        final PopupWindow popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);

        // Focusable so the popup takes key events such as back; with the transparent background
        // set below, touches outside also dismiss it.
        popWindow.setFocusable(true);
        LinearLayout llt_01 = view.findViewById(R.id.llt_01);//显示中文
        LinearLayout llt_02 = view.findViewById(R.id.llt_02);//显示英文
        RelativeLayout rlt_out = view.findViewById(R.id.rlt_out);
        // Only the exact code "zh" shows the Chinese row; any other value, such as "en" or
        // "zh-TW", shows the English row instead.
        if (AppUMS.getmLanguage().equals("zh")) {
            llt_01.setVisibility(View.VISIBLE);
            llt_02.setVisibility(View.GONE);
        } else {
            llt_01.setVisibility(View.GONE);
            llt_02.setVisibility(View.VISIBLE);
        }
        TextView tv_weixin = view.findViewById(R.id.tv_weixin);
        TextView tv_weixin_kongjian = view.findViewById(R.id.tv_weixin_kongjian);
        TextView tv_weibo = view.findViewById(R.id.tv_weibo);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        TextView tv_copy_link = view.findViewById(R.id.tv_copy_link);
        TextView tv_weixin_en = view.findViewById(R.id.tv_weixin_en);
        TextView tv_weixin_kongjian_en = view.findViewById(R.id.tv_weixin_kongjian_en);
        TextView tv_facebook = view.findViewById(R.id.tv_facebook);
        TextView tv_twitter = view.findViewById(R.id.tv_twitter);
        TextView tv_linkedln = view.findViewById(R.id.tv_linkedln);
        TextView tv_copy_link_en = view.findViewById(R.id.tv_copy_link_en);
        TextView quxiao = view.findViewById(R.id.quxiao);
        // Tapping the outer area of the layout closes the popup without sharing.
        rlt_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        /**
         * 微信
         */
        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareWeb runs before dismiss, so the share starts while the popup is still
                // shown.
                shareWeb(activity,url,title,description,SHARE_MEDIA.WEIXIN);
                popWindow.dismiss();
            }
        });
        /**
         * 微信朋友圈
         */
        tv_weixin_kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(activity,url,title,description,SHARE_MEDIA.WEIXIN_CIRCLE);

                popWindow.dismiss();
            }
        });
        /**
         * 微博
         */
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(activity,url,title,description,SHARE_MEDIA.SINA);

                popWindow.dismiss();
            }
        });
        /**
         * QQ
         */
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(activity,url,title,description,SHARE_MEDIA.QQ);
                popWindow.dismiss();
            }
        });
        /**
         * 复制链接
         */
        tv_copy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying puts the link on the clipboard as a raw URI under the label "Label". It
                // never calls getDataApi, so copies are not reported.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(url));
                cm.setPrimaryClip(mClipData);
                popWindow.dismiss();
                ToastUtils.showToast(activity, activity.getString(R.string.app_copy_link_success));
            }
        });

        /**
         * 微信
         */
        tv_weixin_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The English row reuses the same WeChat handlers; only which row is visible
                // differs by language.
                shareWeb(activity,url,title,description,SHARE_MEDIA.WEIXIN);
                popWindow.dismiss();
            }
        });
        /**
         * 微信朋友圈
         */
        tv_weixin_kongjian_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(activity,url,title,description,SHARE_MEDIA.WEIXIN_CIRCLE);

                popWindow.dismiss();
            }
        });
        /**
         * facebook
         */
        tv_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(activity,url,title,description,SHARE_MEDIA.FACEBOOK);
                popWindow.dismiss();
            }
        });
        /**
         * twitter
         */
        tv_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Twitter takes the composer branch of shareWeb, so its report comes from
                // MyResultReceiver rather than from a UMeng callback.
                shareWeb(activity,url,title,description,SHARE_MEDIA.TWITTER);

                popWindow.dismiss();
            }
        });
        /**
         * linkedln
         */
        tv_linkedln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(activity,url,title,description,SHARE_MEDIA.LINKEDIN);
                popWindow.dismiss();
            }
        });
        /**
         * 复制链接
         */
        tv_copy_link_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(url));
                cm.setPrimaryClip(mClipData);
                popWindow.dismiss();
                ToastUtils.showToast(activity, activity.getString(R.string.app_copy_link_success));
            }
        });
        /**
         * 取消
         */
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // Fully transparent (alpha 0), so the layout's own background shows while the popup still
        // has a background for outside-touch dismissal.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popWindow.setBackgroundDrawable(dw);
        // The dismiss listener does no work; closing the popup has no side effect beyond hiding
        // it.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // 设置PopupWindow显示在底部居中
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 上报分享记录
     * @param url
     * @param share_MEDIA
     */
    public static void  getDataApi(String url, SHARE_MEDIA share_MEDIA) {

        // Builds the multipart fields: request type, current language, shared url and numeric
        // share type.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody(AppUMS.getmLanguage()));
        map.put("url", RetrofitUtil.convertToRequestBody(url));
        // 0=新浪，1＝微信，2=朋友圈，4=QQ，16=Facebook，17=Twitter，22=领英（linkedin）
        int type=0;
        // Media outside the listed cases, such as FACEBOOK_MESSAGER, keep type 0 and are reported
        // the same as SINA; a null share_MEDIA throws NullPointerException at the switch.
        switch (share_MEDIA){
            case WEIXIN:
                type=1;
                break;
            case WEIXIN_CIRCLE:
                type=2;
                break;
            case SINA:
                type=0;
                break;
            case QQ:
                type=4;
                break;
            case FACEBOOK:
                type=16;
                break;
            case TWITTER:
                type=17;
                break;
            case LINKEDIN:
                type=22;
                break;
        }
        // type+"" turns the int into its decimal text; for example, 16 becomes "16".
        map.put("share_type", RetrofitUtil.convertToRequestBody(type+""));
        // The request is subscribed on an io thread and observed on the main thread; the map step
        // returns the body unchanged.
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
                            // A body that is not JSON or has no int code throws JSONException,
                            // which is caught and printed.
                            int code = new JSONObject(pictureResponse).getInt("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or server failures end here and are only printed; nothing is
                        // retried or shown.
                        throwable.printStackTrace();
                    }
                });
    }

}
