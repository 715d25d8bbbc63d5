package com.selmetix.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.utils.AppUMS;
import com.selmetix.view.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the home feed (Chinese and English), its banner, and the feed items' detail screens. */
@RunWith(AppTestRunner.class)
public class HomeFeedTest {

    @Test
    public void feedItemsAndBannerOpenTheirScreens() throws Exception {
        MainActivity main = AppRunner.main();
        ListView list = main.findViewById(R.id.listView);
        assertTrue(list.getCount() - list.getHeaderViewsCount() >= 2);

        // A tap on the header around the banner opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Each kind of item opens its own detail screen.
        assertEquals(ExpressDetailsActivity.class, open(list, "express", "0", -1));
        assertEquals(VipExpressDetailsActivity.class, open(list, "express", "1", -1));
        assertEquals(MarketDiscussionDetailsActivity.class, open(list, "market", null, -1));
        assertEquals(DataExpressDetailsActivity.class, open(list, DATA, null, 0));
        assertEquals(VipDataExpressDetailsActivity.class, open(list, DATA, null, 1));

        // The banner shows the served pictures; a tap opens the picture's link in WebViewActivity.
        final Banner banner = main.findViewById(R.id.banner);
        final ViewPager pager = (ViewPager) banner.getChildAt(0);
        AppRunner.idleUntil("the banner", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() > 1 && current(pager) != null
                        && ((ImageView) current(pager)).getDrawable() != null;
            }
        });
        current(pager).performClick();
        WebViewActivity web = AppRunner.follow(main, WebViewActivity.class).get();
        assertEquals("about:blank", web.getIntent().getStringExtra("app_newsId"));
    }

    @Test
    public void englishFeedOpensArticles() throws Exception {
        AppUMS.setmLanguage("en");
        try {
            MainActivity main = AppRunner.main();
            ListView list = main.findViewById(R.id.listView);
            assertTrue(list.getCount() - list.getHeaderViewsCount() >= 2);
            View row = list.getAdapter().getView(1, null, list);
            String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            list.performItemClick(row, 1, 1);
            final ConsultDetailActivity detail = AppRunner.follow(main, ConsultDetailActivity.class).get();
            AppRunner.idleUntil("the article", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    TextView t = detail.findViewById(R.id.tv_title_deal);
                    return t != null && t.getText().length() > 0;
                }
            });
            assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title_deal)).getText().toString());
        } finally {
            AppUMS.setmLanguage("zh");
        }
    }

    /** Any of the four data kinds. */
    private static final String DATA = " data_express index_daily price_info prediction_trend ";

    private static View current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            if (v instanceof ImageView && v.getLeft() == pager.getScrollX()) {
                return v;
            }
        }
        return pager.getChildCount() > 0 ? pager.getChildAt(0) : null;
    }

    /** Taps the first feed row of the type (and vip flag or is_encry when given); returns the screen it starts. */
    private static Class<?> open(ListView list, String type, String vip, int encry) {
        for (int p = list.getHeaderViewsCount(); p < list.getCount(); p++) {
            UnityBean.DataBean b = (UnityBean.DataBean) list.getItemAtPosition(p);
            if ((type.equals(b.getType()) || type == DATA && DATA.contains(" " + b.getType() + " ")) && (vip == null || vip.equals(b.getExpress_block_vip()))
                    && (encry < 0 || b.getIs_encry() == encry)) {
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertNotNull(next);
                try {
                    Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    Robolectric.buildActivity(screen, next).setup();
                    return screen;
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no feed item of type " + type + " " + vip + " " + encry);
    }
}
