package com.selmetix.account;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.price.allData.PriceFragment;
import com.selmetix.activity.price.PriceNewFragment;
import com.selmetix.activity.record.allData.RecordFragment;
import com.selmetix.activity.record.RecordNewFragment;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.ChangeLanguageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: switching between Chinese and English from Home and from Mine. */
@RunWith(AppTestRunner.class)
public class LanguageTest {

    /** The MainActivity the switch starts again, started as Android would. */
    private static MainActivity restarted() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        AppRunner.idleUntil("MainActivity to start again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName());
            }
        });
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    private static boolean shows(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    private static void openTab(MainActivity main, int tab) throws Exception {
        main.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchToEnglishFromHomeAndBackFromMine() throws Exception {
        try {
            MainActivity main = AppRunner.main();
            assertEquals("我的", ((TextView) main.findViewById(R.id.tv_mine)).getText().toString());
            openTab(main, R.id.llt_record);
            assertTrue(shows(main, RecordNewFragment.class));

            main.findViewById(R.id.tv_lang).performClick();
            final MainActivity english = restarted();
            assertEquals("en", AppUMS.getmLanguage());
            AppRunner.idleUntil("the English home feed", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    ListView feed = english.findViewById(R.id.listView);
                    return feed.getCount() > feed.getHeaderViewsCount();
                }
            });
            assertEquals("Mine", ((TextView) english.findViewById(R.id.tv_mine)).getText().toString());
            openTab(english, R.id.llt_record);
            assertTrue(shows(english, RecordFragment.class));
            openTab(english, R.id.llt_price);
            assertTrue(shows(english, PriceFragment.class));

            Steps.mine(english).getView().findViewById(R.id.tv_language).performClick();
            RadioButton chinese = ShadowDialog.getLatestDialog().findViewById(R.id.rb_chinese);
            chinese.performClick();
            MainActivity back = restarted();
            assertEquals("zh", AppUMS.getmLanguage());
            assertEquals("我的", ((TextView) back.findViewById(R.id.tv_mine)).getText().toString());
            openTab(back, R.id.llt_price);
            assertTrue(shows(back, PriceNewFragment.class));
        } finally {
            ChangeLanguageHelper.setLanguage(RuntimeEnvironment.getApplication(), "zh");
        }
    }
}
