package com.selmetix.dormant;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.cci.Trade3InfoActivity;
import com.selmetix.activity.home.interaction.coalfor.CoalForActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D8: the old coal supply and demand list and its CCI/supply prototype. */
@RunWith(AppTestRunner.class)
public class CoalForTest {

    @Test
    public void listsOpenTheirListing() throws Exception {
        AppRunner.login("coalwang", "123456");
        for (Class<? extends Activity> screen : new Class[]{CoalForActivity.class, Trade3InfoActivity.class}) {
            Activity list = Screens.start(screen);
            ListView listings = list.findViewById(R.id.listView);
            Screens.waitForRows(screen.getSimpleName() + "'s listings", listings, 2);
            Screens.tapRow(listings, 1);
            CoalForDetailActivity detail = AppRunner.follow(list, CoalForDetailActivity.class).get();
            assertFalse(detail.getIntent().getStringExtra("app_newsId").isEmpty());
        }

        // The edit icon offers supply or demand in its popup, and opens no other screen over it.
        CoalForActivity list = Screens.start(CoalForActivity.class);
        shadowOf(list).clearNextStartedActivities();
        list.findViewById(R.id.tv_right_menu).performClick();
        PopupWindow publish = shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(publish.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        publish.getContentView().findViewById(R.id.tv_send_gh).performClick();
        AppRunner.follow(list, ReleaseSupply1Activity.class);
    }
}
