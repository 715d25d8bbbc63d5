package com.selmetix.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.SplashActivity;
import com.selmetix.activity.SplashWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start screen shows the served start image; a tap opens its page, skip goes on to Main. */
@RunWith(AppTestRunner.class)
public class SplashTest {

    @Test
    public void startImageOpensItsPageAndSkipLeadsToMain() throws Exception {
        AppRunner.server();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.idleUntil("the start image and its countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.findViewById(R.id.layout_skip).getVisibility() == View.VISIBLE
                        && ((TextView) splash.findViewById(R.id.tv_second)).getText().length() > 0;
            }
        });
        splash.findViewById(R.id.iv_splash).performClick();
        SplashWebViewActivity page = AppRunner.follow(splash, SplashWebViewActivity.class).get();
        String url = shadowOf((WebView) page.findViewById(R.id.pwv_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppRunner.server().url() + "/share/"));
        page.findViewById(R.id.tv_back).performClick();
        AppRunner.follow(page, MainActivity.class);

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final View skip = again.findViewById(R.id.layout_skip);
        AppRunner.idleUntil("the skip button", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return skip.getVisibility() == View.VISIBLE;
            }
        });
        skip.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // The countdown that skip cut short opens no second Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }
}
