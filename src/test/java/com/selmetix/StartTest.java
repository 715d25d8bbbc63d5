package com.selmetix;

import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.activity.MainActivity;
import com.selmetix.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher screen leads to MainActivity, whose Home tab shows what the stand-in
 * served.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainWhoseHomeShowsServedItems() throws Exception {
        AppRunner.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = AppRunner.follow(splash, MainActivity.class).get();
        AppStart.homeLoaded(main);
        ListView list = main.findViewById(R.id.listView);
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        TextView title = row.findViewById(R.id.tv_title);
        assertTrue(title.getText().length() > 0);
    }
}
