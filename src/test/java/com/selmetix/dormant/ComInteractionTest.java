package com.selmetix.dormant;

import android.content.Intent;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.ComInteractionActivity;
import com.selmetix.activity.home.interaction.UnityBean;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.price.PriceNewFragment;
import com.selmetix.activity.record.RecordNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1: the old community hub: its mixed feed, and its bottom bar back to the main tabs. */
@RunWith(AppTestRunner.class)
public class ComInteractionTest {

    @Test
    public void feedAndBottomBar() throws Exception {
        AppRunner.login("demo", "123456");
        AppRunner.main();
        ComInteractionActivity hub = Screens.start(ComInteractionActivity.class);
        ListView feed = hub.findViewById(R.id.listView);
        Screens.waitForRows("the feed", feed, 2);
        int express = -1;
        for (int i = feed.getHeaderViewsCount(); i < feed.getCount() && express < 0; i++) {
            UnityBean.DataBean item = (UnityBean.DataBean) feed.getItemAtPosition(i);
            if ("express".equals(item.getType()) && "0".equals(item.getExpress_block_vip())) {
                express = i;
            }
        }
        assertTrue(express > 0);
        UnityBean.DataBean item = (UnityBean.DataBean) feed.getItemAtPosition(express);
        Screens.tapRow(feed, express);
        Intent detail = AppRunner.follow(hub, ExpressDetailsActivity.class).getIntent();
        assertEquals("" + item.getId(), detail.getStringExtra("app_newsId"));

        // The bottom bar hands its tab to the running MainActivity. (A logout in another test of
        // this run leaves the tabs' reload flags set; a fresh app starts without them.)
        RecordNewFragment.isNeedRef = false;
        PriceNewFragment.isNeedRef = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        hub.findViewById(R.id.llt_record).performClick();
        main.newIntent(shadowOf(hub).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RecordNewFragment && f.isVisible()));
        hub = Screens.start(ComInteractionActivity.class);
        hub.findViewById(R.id.llt_price).performClick();
        main.newIntent(shadowOf(hub).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PriceNewFragment && f.isVisible()));
    }
}
