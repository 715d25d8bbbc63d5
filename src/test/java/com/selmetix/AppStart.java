package com.selmetix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.selmetix.activity.MainActivity;
import com.selmetix.activity.SplashActivity;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

/**
 * The start (README: "Start the app"), not a test: runs the app the way Android runs it against
 * the backend stand-in, MyApplication, then the launcher SplashActivity, then MainActivity and
 * its four tabs, in Chinese and in English, saving a PNG of each screen under target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner.server();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.idleUntil("the start image", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable() != null
                        || splash.findViewById(R.id.tv_splash_companyName).getVisibility() == View.VISIBLE;
            }
        });
        AppRunner.snapshot(splash, "01-splash");
        MainActivity main = AppRunner.follow(splash, MainActivity.class).get();
        tabs(main, "zh");

        AppUMS.setmLanguage("en");
        SplashActivity splashEn = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = AppRunner.follow(splashEn, MainActivity.class).get();
        tabs(main, "en");
    }

    static void homeLoaded(final MainActivity main) throws Exception {
        AppRunner.idleUntil("the home feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = main.findViewById(R.id.listView);
                return list != null && list.getCount() > list.getHeaderViewsCount();
            }
        });
    }

    private static void bannerShown(final MainActivity main) throws Exception {
        AppRunner.idleUntil("the banner's image", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View page = pager.getChildAt(i);
                    if (page.getLeft() == pager.getScrollX() && ((ImageView) page).getDrawable() != null) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private static void tabs(MainActivity main, String lang) throws Exception {
        homeLoaded(main);
        bannerShown(main);
        AppRunner.snapshot(main, "02-home-" + lang);
        int[] tabs = {R.id.llt_record, R.id.llt_price, R.id.llt_mine};
        String[] names = lang.equals("zh") ? new String[]{"03-data-RecordNewFragment", "04-price-PriceNewFragment", "05-mine"}
                : new String[]{"03-data-RecordFragment", "04-price-PriceFragment", "05-mine"};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            tab.performClick();
            AppRunner.idleUntil("the tab to settle", new Callable<Boolean>() {
                private int steps;

                @Override
                public Boolean call() {
                    return ++steps > 20;
                }
            });
            AppRunner.snapshot(main, names[i] + "-" + lang);
        }
    }
}
