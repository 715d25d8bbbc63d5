package com.selmetix.dormant;

import android.app.Activity;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.cci.Trade3InfoActivity;
import com.selmetix.activity.home.interaction.coalfor.CoalForActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;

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
    }
}
