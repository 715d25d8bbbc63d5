package com.selmetix.actions;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.WBShareActivity;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.base.BaseContent;
import com.selmetix.receiver.MyResultReceiver;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 39: share a market discussion: copy its link, try a platform app that is not installed, and
 * share to Twitter through the system share sheet, which reports the share to the server; the
 * Twitter upload receiver and the Weibo callback screen are registered.
 */
@RunWith(AppTestRunner.class)
public class ShareTest {

    @Test
    public void copyTheLinkTryWeChatAndShareToTwitter() throws Exception {
        MainActivity main = AppRunner.main();
        MarketDiscussionDetailsActivity detail = Ui.openFromHome(main, "market", false, MarketDiscussionDetailsActivity.class).get();
        String id = detail.getIntent().getStringExtra("app_newsId");
        Ui.waitShows(detail, Ui.stored("market", "id", id).get(0).get("title").getAsString());

        PopupWindow popup = openSharePopup(detail);
        View sheet = popup.getContentView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.llt_01).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.llt_02).getVisibility());
        sheet.findViewById(R.id.tv_copy_link).performClick();
        String link = BaseContent.shareMarket + id + "&set_lang=zh";
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
        assertEquals(detail.getString(R.string.app_copy_link_success), ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        openSharePopup(detail).getContentView().findViewById(R.id.tv_weixin).performClick();
        assertEquals(detail.getString(R.string.app_share_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.stored("shares", "url", link).isEmpty());

        final String enLink = BaseContent.shareMarket + id + "&set_lang=en";
        AppUMS.setmLanguage("en");
        try {
            View english = openSharePopup(detail).getContentView();
            assertEquals(View.VISIBLE, english.findViewById(R.id.llt_02).getVisibility());
            english.findViewById(R.id.tv_twitter).performClick();
            ShadowActivity.IntentForResult sheetIntent = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(ShareUtils.TWITTER, sheetIntent.requestCode);
            assertEquals(Intent.ACTION_CHOOSER, sheetIntent.intent.getAction());
            Intent tweet = sheetIntent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).endsWith(enLink));
            shadowOf(detail).receiveResult(sheetIntent.intent, Activity.RESULT_OK, null);
            assertEquals(detail.getString(R.string.app_share_success), ShadowToast.getTextOfLatestToast());
            AppRunner.idleUntil("the Twitter share report", new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return Ui.stored("shares", "url", enLink, "share_type", "17").size() == 1;
                }
            });
        } finally {
            AppUMS.setmLanguage("zh");
        }

        PackageManager pm = detail.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(
                new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(detail.getPackageName()), 0);
        assertEquals(MyResultReceiver.class.getName(), receivers.get(0).activityInfo.name);
        assertEquals(enLink, MyResultReceiver.url);
        assertTrue(pm.resolveActivity(new Intent(detail, WBShareActivity.class), 0) != null);
    }

    private static PopupWindow openSharePopup(Activity detail) {
        detail.findViewById(R.id.tv_shart).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }
}
