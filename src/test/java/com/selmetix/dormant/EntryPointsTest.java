package com.selmetix.dormant;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.receiver.MyResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The entry points that are not screens: the web page links the app opens, and the share receiver. */
@RunWith(AppTestRunner.class)
public class EntryPointsTest {

    @Test
    public void shareLinksOpenTheirItem() throws Exception {
        AppRunner.main();
        Application app = RuntimeEnvironment.getApplication();
        // A shared express link, as BaseContent builds it, is the app's to open.
        Intent link = view(BaseContent.shareSD + "7&set_lang=zh");
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);

        // Started by the link: the express item opens (its block is unknown, so empty).
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link).setup();
        Intent opened = next(main.get(), ExpressDetailsActivity.class);
        assertEquals("7", opened.getStringExtra("app_newsId"));
        assertEquals("", opened.getStringExtra("app_object_message"));

        // Links reaching the running app: help, supply and demand, a directory entry.
        main.newIntent(view(BaseContent.shareQZ + "2&set_lang=zh"));
        assertEquals("2", next(main.get(), SeekHelpDetailActivity.class).getStringExtra("app_newsId"));
        main.newIntent(view(BaseContent.shareGX + "4&set_lang=en"));
        assertEquals("4", next(main.get(), CoalForDetailActivity.class).getStringExtra("app_newsId"));
        main.newIntent(view(BaseContent.shareQYML + "1&set_lang=zh"));
        assertEquals("1", next(main.get(), YellowPageDetailActivity.class).getStringExtra("app_newsId"));
        // CCI top articles' links, as TopCciDetailActivity builds them: each opens on the latest day of
        // its index's rows up to the link's date, with that day's table; before all rows, the bare table.
        String[][] tops = {{"1", "2024-05-12", "2024年5月10日", "CCI 5500 周报", "日报"},
                {"1", "2024-05-14", "2024年5月14日", "CCI 5500 日报", "周报"},
                {"2", "2024-05-20", "2024年5月15日", "CCI 进口5500 日报", "CCI 5500"},
                {"2", "2024-05-13", "2024年5月13日", "</th></tr></table>", "<td>"}};
        for (String[] t : tops) {
            main.newIntent(view(BaseContent.shareTopCCI + t[0] + "&date=" + t[1]));
            TopCciDetailActivity top = Robolectric.buildActivity(TopCciDetailActivity.class,
                    next(main.get(), TopCciDetailActivity.class)).setup().get();
            TextView title = top.findViewById(R.id.tv_cci_top_title);
            AppRunner.idleUntil("the top article", () -> title.getText().length() > 0);
            assertEquals(t[2] + "  " + top.getString(R.string.app_top_cci), title.getText().toString());
            String table = shadowOf((WebView) top.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
            assertTrue(table, table.contains(t[3]) && !table.contains(t[4]));
        }
        // A link without an item opens no screen of the app.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            continue;
        }
        main.newIntent(view(BaseContent.shareBaseUrl + "express"));
        for (Intent i; (i = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void twitterResultReceiverRuns() throws Exception {
        AppRunner.server();
        Application app = RuntimeEnvironment.getApplication();
        MyResultReceiver.url = BaseContent.shareSD + "1&set_lang=zh";
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS")
                .setPackage(app.getPackageName()).putExtra("EXTRA_TWEET_ID", 42L));
        ShadowLooper.idleMainLooper();
        assertEquals(1, MyResultReceiver.isSuccess);
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL")
                .setPackage(app.getPackageName()).putExtra("EXTRA_RETRY_INTENT", new Intent()));
        ShadowLooper.idleMainLooper();
        assertEquals(2, MyResultReceiver.isSuccess);
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static Intent next(MainActivity main, Class<?> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
