package com.selmetix.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.coalring.CoalRingActivity;
import com.selmetix.activity.home.interaction.express.ExpressDActivity;
import com.selmetix.activity.home.interaction.industry.IndustryNewsActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.api.ApiRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: all menus and my menu: add, open, delete. */
@RunWith(AppTestRunner.class)
public class MyMenuTest {

    @Test
    public void addOpenAndDeleteMenus() throws Exception {
        // Logged out, delete mode asks for a login first.
        AppRunner.server();
        ApiRetrofit.getInstance().getApiService().Logout("", "zh").blockingFirst();
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.tv_right).performClick();
        // Rebuilt from its saved state, as after the system reclaims it, the screen comes back.
        ClassifyActivity classify = AppRunner.follow(main, ClassifyActivity.class).recreate().get();
        ViewPager pager = classify.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        classify.findViewById(R.id.tv_right).performClick();
        AppRunner.follow(classify, LoginActivity.class);

        AppRunner.login("lihua", "123456");
        main.findViewById(R.id.tv_right).performClick();
        classify = AppRunner.follow(main, ClassifyActivity.class).get();
        pager = classify.findViewById(R.id.viewPager);
        final View all = page(pager, 0);
        final ViewGroup data = all.findViewById(R.id.flowlayout_data);
        final ViewGroup shequ = all.findViewById(R.id.flowlayout_shequ);
        AppRunner.idleUntil("the menus", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data.getChildCount() > 1 && shequ.getChildCount() > 1;
            }
        });

        // Add the first data menu and the industry news section to my menu.
        String dataName = label(data.getChildAt(0), R.id.tv_content_data);
        data.getChildAt(0).findViewById(R.id.iv_add_data).performClick();
        AppRunner.idleUntil("the data menu added", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data.getChildAt(0).findViewById(R.id.iv_add_data).getVisibility() == View.GONE;
            }
        });
        child(shequ, "行业资讯").findViewById(R.id.iv_add_shequ_child).performClick();
        AppRunner.idleUntil("the section added", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return child(shequ, "行业资讯").findViewById(R.id.iv_add_shequ_child).getVisibility() == View.GONE;
            }
        });

        // Entries of all menus open their screens: a section, and an express plate from its popup.
        child(shequ, "煤圈").findViewById(R.id.tv_content_shequ).performClick();
        assertEquals(CoalRingActivity.class.getName(), next().getComponent().getClassName());
        ViewGroup consultation = all.findViewById(R.id.flowlayout_consultation);
        child(consultation, "速递").findViewById(R.id.tv_content_shequ).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView plates = popup.getContentView().findViewById(R.id.listView);
        assertTrue(plates.getCount() >= 2);
        plates.performItemClick(plates.getAdapter().getView(0, null, plates), 0, 0);
        assertEquals(ExpressDActivity.class.getName(), next().getComponent().getClassName());

        // My menu shows both; its entry opens the section.
        pager.setCurrentItem(1);
        final View mine = page(pager, 1);
        final ViewGroup myData = mine.findViewById(R.id.flowlayout_data);
        final ViewGroup myShequ = mine.findViewById(R.id.flowlayout_shequ);
        AppRunner.idleUntil("my menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return myData.getChildCount() == 1 && myShequ.getChildCount() == 1;
            }
        });
        assertEquals(dataName, label(myData.getChildAt(0), R.id.tv_content_data));
        myShequ.getChildAt(0).findViewById(R.id.tv_content_shequ).performClick();
        Intent open = next();
        assertEquals(IndustryNewsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(classify.getString(R.string.app_industry_news), open.getStringExtra("block_name"));

        // Delete mode: both entries go.
        classify.findViewById(R.id.tv_right).performClick();
        assertEquals(View.VISIBLE, myData.getChildAt(0).findViewById(R.id.iv_add_data).getVisibility());
        myData.getChildAt(0).findViewById(R.id.iv_add_data).performClick();
        AppRunner.idleUntil("the data entry deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return myData.getChildCount() == 0;
            }
        });
        assertEquals(View.GONE, mine.findViewById(R.id.llt_data_out).getVisibility());
        myShequ.getChildAt(0).findViewById(R.id.iv_add_shequ_child).performClick();
        AppRunner.idleUntil("the section deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return myShequ.getChildCount() == 0;
            }
        });
        // Both are gone for the server too: all menus offers them again.
        pager.setCurrentItem(0);
        AppRunner.idleUntil("all menus reloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data.getChildCount() > 0 && data.getChildAt(0).findViewById(R.id.iv_add_data).getVisibility() == View.VISIBLE
                        && child(shequ, "行业资讯").findViewById(R.id.iv_add_shequ_child).getVisibility() == View.VISIBLE;
            }
        });
    }

    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    private static View page(ViewPager pager, int i) {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        return f.getView();
    }

    private static String label(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static View child(ViewGroup flow, String name) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (name.equals(label(flow.getChildAt(i), R.id.tv_content_shequ))) {
                return flow.getChildAt(i);
            }
        }
        throw new AssertionError("no menu " + name);
    }
}
