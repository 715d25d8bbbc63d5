package com.selmetix.dormant;

import android.app.Application;
import android.content.Intent;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.MyApplication;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.utils.PrefUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyApplication's push handling, reached through the handlers it registers with the push SDK. */
@RunWith(AppTestRunner.class)
public class PushTest {

    @Test
    public void notificationOpensTheScreenItsExtraNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UmengNotificationClickHandler click = (UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler();

        click.dealWithCustomAction(app, message("{\"id\":7,\"apptype\":\"express\",\"block_id\":2,\"express_block_vip\":0}"));
        Intent opened = opened(ExpressDetailsActivity.class);
        assertEquals("7", opened.getStringExtra("app_newsId"));
        assertEquals("2", opened.getStringExtra("app_object_message"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        click.dealWithCustomAction(app, message("{\"id\":3,\"apptype\":\"express\",\"block_id\":3,\"express_block_vip\":1}"));
        assertEquals("3", opened(VipExpressDetailsActivity.class).getStringExtra("app_newsId"));

        click.dealWithCustomAction(app, message("{\"id\":5,\"apptype\":\"market\"}"));
        assertEquals("5", opened(MarketDiscussionDetailsActivity.class).getStringExtra("app_newsId"));

        click.dealWithCustomAction(app, message("{\"id\":9,\"apptype\":\"cci\"}"));
        opened = opened(CciDetailActivity.class);
        assertEquals("9", opened.getStringExtra("app_newsId"));
        assertEquals(0, opened.getIntExtra("app_come_from", -1));

        // An express message without its block opens no detail screen.
        click.dealWithCustomAction(app, message("{\"id\":7,\"apptype\":\"express\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A custom message shows its payload.
        UMessage custom = message("{}");
        custom.custom = "New CCI index is out";
        ((UmengMessageHandler) PushAgent.getInstance(app).getMessageHandler()).dealWithCustomMessage(app, custom);
        ShadowLooper.idleMainLooper();
        assertEquals("New CCI index is out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceTokenIsSavedAndSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IUmengRegisterCallback registered = PushAgent.getInstance(app).getRegisterCallback();
        String token = "token-" + System.nanoTime();
        registered.onSuccess(token);
        assertEquals(token, PrefUtils.getString(app, "device_token", ""));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> MyApplication.UPDATE_STATUS_ACTION.equals(i.getAction())));

        AppRunner.login("lihua", "123456");
        AppRunner.main();
        Screens.waitFor("the token to reach the server", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return token.equals(AppRunner.server().store().userByName("lihua").get("device_tokens").getAsString());
            }
        });
    }

    private static UMessage message(String extra) throws Exception {
        return new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"CCI\",\"text\":\"update\",\"after_open\":\"go_custom\"},\"extra\":" + extra + "}"));
    }

    private static Intent opened(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
