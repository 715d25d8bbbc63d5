/*
 * Sets up process-wide services when the app starts: sharing-platform keys, Umeng analytics and
 * push, Twitter login, the pretty logger, MultiDex, and default SmartRefreshLayout headers and
 * footers. attachBaseContext installs MultiDex before onCreate runs. onCreate then initializes
 * Umeng, installs push handlers and registers through initUpush, configures Twitter, and sets up
 * the logger last. Push messages go through two handlers: one builds a custom heads-up
 * notification or shows custom payloads as a toast, and the other reads the JSON "extra" block of
 * a tapped notification and opens a detail screen chosen by its apptype. The main-looper Handler
 * lets custom-message callbacks update the UI.
 */
package com.selmetix;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.IntentUtil;
import com.selmetix.utils.PrefUtils;
import com.selmetix.utils.StringUtils;
import com.selmetix.version.WakeAndLock;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance initializer below sets each platform's sharing keys while the Application object is
 * constructed, before attachBaseContext or onCreate is called.
 */
public class MyApplication extends Application {
    {
        {
            //微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
            PlatformConfig.setTwitter("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
            //QQ空间
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        }
    }

    /**
     * Broadcast once push registration finishes, on success or on failure, so a receiver can
     * refresh its registration status either way.
     */
    public static final String UPDATE_STATUS_ACTION = "com.selmetix.action.UPDATE_STATUS";

    /**
     * Null until initUpush assigns it on the main looper; dealWithCustomMessage posts through it
     * so the tracking call and Toast run on the main thread.
     */
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        //友盟初始化
        AppUMS.initUMS(this);
        // Runs before initUpush, so Umeng is already initialized when PushAgent is configured; the
        // second argument is the Umeng device type.
        UMConfigure.init(this, 1, "YOUR_UMENG_PUSH_SECRET");
        //配置debug模式
        UMConfigure.setLogEnabled(BaseContent.DEBUG);
        //推送初始化
        initUpush();
        //推特
        Twitter.initialize(this);
        // Builds an explicit config with the consumer key pair, debug-level logging and
        // BaseContent.DEBUG, then initializes Twitter again with it.
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY",
                        "YOUR_TWITTER_CONSUMER_SECRET"))
                .debug(BaseContent.DEBUG)
                .build();
        Twitter.initialize(config);

        initLogger();
    }

    static {

        //SmartRefreshLayout 默认刷新头部和底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called by SmartRefreshLayout for each layout that has no header of its own; it is
            // registered in a static block, so it is in place before any screen inflates a refresh
            // layout.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                layout.setPrimaryColorsId(R.color.transparent, android.R.color.white);//全局设置主题颜色
                return new MaterialHeader(context);//指定为 MaterialHeader
            }
        });
        // Default load-more footer: a classic text footer with drawable size 20 and title text
        // size 14.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context)
                        .setDrawableSize(20)
                        .setTextSizeTitle(14);
            }
        });
    }


    /**
     * Configures the orhanobut Logger with no thread info, no method stack lines and one fixed tag
     * for every entry.
     */
    private void initLogger() {
        //日志
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(0)         // How many method lines to show
                .methodOffset(7)        // Hides internal method calls up to offset
                .tag("My custom tag")   // Global tag for every log
                .build();

        // isLoggable ignores priority and tag, so every level is printed when BaseContent.DEBUG is
        // true and nothing is printed otherwise, including the Logger.e calls in the register
        // callbacks.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BaseContent.DEBUG;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Placed in attachBaseContext, the earliest hook, so classes in secondary dex files can
        // load before onCreate touches any SDK; it comes after super because it needs the base
        // context.
        MultiDex.install(this);
    }



    //umeng推送
    private void initUpush() {
        // Configures PushAgent, installs the message and click handlers, and only then calls
        // register.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setResourcePackageName("com.selmetix");//设置资源文件
        // Must be assigned before any custom message arrives, since dealWithCustomMessage posts
        // through it.
        handler = new Handler(getMainLooper());

        //通知的声音、呼吸灯和振动
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setNotificationPlayLights(1);
        mPushAgent.setNotificationPlayVibrate(1);
        mPushAgent.setDisplayNotificationNumber(0);
        // Handles what the push SDK delivers to the app: custom messages, which get no
        // notification, and the building of the notification for each notification message.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // With the flag set to true, every custom message is recorded as clicked;
                // msg.custom, the message body, is then shown as a long toast.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                //点亮屏幕
                new WakeAndLock().screenOn();
                // Returns the Notification the SDK posts for each notification message, after
                // waking the screen. Android O and later use a NotificationCompat builder tied to
                // channel_id_1, and older versions use the platform Notification.Builder. Both
                // show msg.title in the notification_view layout.
                Notification myNotify;
                // API 26 and up need a channel. Re-creating an existing channel on each message
                // only updates its name and description; importance, lights and vibration keep
                // their first values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    NotificationCompat.Builder mBuilder;
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // IMPORTANCE_HIGH lets the notification appear as a heads-up banner.
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel("channel_id_1", "channel_name_1", importance);
                        mChannel.setDescription("渠道的描述");
                        mChannel.enableLights(true);
                        //小红点颜色
                        mChannel.setLightColor(Color.RED);
                        //是否振动
                        mChannel.enableVibration(true);
                        // Alternates off and on durations in milliseconds: wait 1 s, vibrate 2 s,
                        // pause 1 s, vibrate 3 s.
                        mChannel.setVibrationPattern(new long[]{1000, 2000, 1000, 3000});
                        mNotificationManager.createNotificationChannel(mChannel);
                    }
                    // Must use the same id as the channel created above, because on O and later a
                    // notification posted to a channel that does not exist is not shown.
                    mBuilder = new NotificationCompat.Builder(context, "channel_id_1");
                    Intent mainIntent = new Intent();
                    // Request code 1 with FLAG_UPDATE_CURRENT, so every notification shares one
                    // PendingIntent, and each new one replaces its extras.
                    PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                    //设置通知栏自定义View的文字
                    myNotificationView.setTextViewText(R.id.notification_text, msg.title);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                        mBuilder.setFullScreenIntent(mainPendingIntent, false);
                    }

                    // setContent replaces the standard layout with the custom view, DEFAULT_ALL
                    // asks for the default sound, vibration and lights, and setAutoCancel removes
                    // the notification once it is tapped. getSmallIconId supplies the SDK's icon
                    // for the message.
                    mBuilder.setContent(myNotificationView)
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setTicker(msg.ticker)
                            .setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_MAX)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setAutoCancel(true);
                    myNotify = mBuilder.build();
                } else {
                    // Pre-O path: no channel is needed, so priority and defaults on the builder
                    // alone decide sound and heads-up behaviour.
                    Intent mainIntent = new Intent();
                    PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Notification.Builder builder = new Notification.Builder(context);
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                    //设置通知栏自定义View的文字
                    myNotificationView.setTextViewText(R.id.notification_text, msg.title);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                        builder.setFullScreenIntent(mainPendingIntent, false);
                    }


                    builder.setContent(myNotificationView)
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setTicker(msg.ticker)
                            .setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_MAX)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setAutoCancel(true);
                    // getNotification is the older, deprecated name for build on
                    // Notification.Builder.
                    myNotify = builder.getNotification();
                }


                return myNotify;
            }
        };

        mPushAgent.setMessageHandler(messageHandler);
        // Runs when the user taps a notification; launchApp lets the SDK open the app first, then
        // routes to a detail screen from the message's extra JSON.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                try {
                    // extra must hold id and apptype. A missing key throws JSONException, which is
                    // only printed, so the user stays wherever launchApp left them.
                    JSONObject jsonObject = msg.getRaw().getJSONObject("extra");
                    int id = jsonObject.getInt("id");
                    final Bundle bundle = new Bundle();
                    // Ids travel as strings, e.g. id 57 becomes "57" under app_newsId.
                    bundle.putString("app_newsId", "" + id);
                    // Express messages also need block_id and express_block_vip. For example,
                    // express_block_vip 0 opens ExpressDetailsActivity, and 1 or any other value
                    // opens VipExpressDetailsActivity.
                    if (StringUtils.equals("express", jsonObject.getString("apptype"))) {
                        int blockId = jsonObject.getInt("block_id");
                        bundle.putString("app_object_message", "" + blockId);

                        int isVip = jsonObject.getInt("express_block_vip");
                        if (isVip == 0) {
                            //0没有权限
                            IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), ExpressDetailsActivity.class, bundle);
                        } else {
                            IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), VipExpressDetailsActivity.class, bundle);
                        }
                    } else if (StringUtils.equals("market", jsonObject.getString("apptype"))) {
                        // Market messages carry only the news id.
                        IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), MarketDiscussionDetailsActivity.class, bundle);

                    } else {
                        // Any other apptype, including an unknown one, falls through to
                        // CciDetailActivity with app_come_from set to 0.
                        bundle.putInt("app_come_from", 0);
                        IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), CciDetailActivity.class, bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }

            // Leaves URL opening entirely to the SDK's default handling.
            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);

            }

            // Leaves activity opening entirely to the SDK's default handling.
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);

            }

            // Called for notifications whose click action is custom. It routes exactly like
            // launchApp but does not call super first, so only IntentUtil.getIntentWithPush starts
            // a screen.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {

                msg.getRaw();

                try {
                    // Same keys, throwing rules and routing as launchApp; the two blocks have to
                    // be changed together.
                    JSONObject jsonObject = msg.getRaw().getJSONObject("extra");
                    int id = jsonObject.getInt("id");
                    final Bundle bundle = new Bundle();
                    bundle.putString("app_newsId", "" + id);
                    if (StringUtils.equals("express", jsonObject.getString("apptype"))) {
                        int blockId = jsonObject.getInt("block_id");
                        bundle.putString("app_object_message", "" + blockId);

                        int isVip = jsonObject.getInt("express_block_vip");
                        if (isVip == 0) {
                            //0没有权限
                            IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), ExpressDetailsActivity.class, bundle);
                        } else {
                            IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), VipExpressDetailsActivity.class, bundle);
                        }
                    } else if (StringUtils.equals("market", jsonObject.getString("apptype"))) {
                        IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), MarketDiscussionDetailsActivity.class, bundle);

                    } else {
                        bundle.putInt("app_come_from", 0);
                        IntentUtil.getIntentWithPush(MyApplication.this.getApplicationContext(), CciDetailActivity.class, bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // The outcome arrives through this callback, and both branches broadcast
        // UPDATE_STATUS_ACTION so listeners hear either way.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Logger.e("友盟 device token: %s", deviceToken);
                // On success the token is also stored in preferences under device_token for other
                // code to read.
                sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
                //把device_token 存到sp
                PrefUtils.setString(getApplicationContext(), "device_token", deviceToken);

            }

            @Override
            public void onFailure(String s, String s1) {
                // s and s1 are the failure details reported by the SDK; no token is saved here, so
                // any earlier stored device_token value is kept.
                Logger.e("友盟 register failed: s=  %s", s);
                Logger.e("友盟 register failed: s1=  %s", s1);
                sendBroadcast(new Intent(UPDATE_STATUS_ACTION));

            }
        });
    }
}
