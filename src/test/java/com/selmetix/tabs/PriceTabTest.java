package com.selmetix.tabs;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.price.allData.PriceFragment;
import com.selmetix.activity.price.allData.PriceNewActivity;
import com.selmetix.activity.price.allData.details.PriceDetailsActivity;
import com.selmetix.activity.price.list.detail.PriceNewDetailActivity;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 43: the Price tab, its indices and their series. */
@RunWith(AppTestRunner.class)
public class PriceTabTest {

    /**
     * Chinese: Price tab -> first index -> its series from the stored values, a later start date
     * picked; "see all" -> a menu's sub-menu -> another sub-menu picked on the detail screen
     * reloads the detail (no right there: the purchase bar) and the table.
     */
    @Test
    public void indexSeriesAndMenus() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_price).performClick();
        AppRunner.idleUntil("the price index list", () -> {
            TextView top1 = main.findViewById(R.id.tv_price_top_coal_name1);
            return top1 != null && top1.getText().length() > 0;
        });
        assertEquals("港口指数指数1", ((TextView) main.findViewById(R.id.tv_price_top_coal_name1)).getText().toString());
        main.findViewById(R.id.lt_price_top1).performClick();
        PriceNewDetailActivity detail = AppRunner.follow(main, PriceNewDetailActivity.class).get();
        LineChart chart = detail.findViewById(R.id.chart);
        AppRunner.idleUntil("the series", () -> !TabsHelper.chartValues(chart).isEmpty());
        // A free index: the unpaid user sees all its values and no subscription prompt.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_promot_layout).getVisibility());
        TextView start = detail.findViewById(R.id.tv_start_time);
        TextView end = detail.findViewById(R.id.tv_end_time);
        List<String> all = TabsHelper.chartValues(chart);
        assertEquals(TabsHelper.stored("17", start.getText().toString(), end.getText().toString()), all);

        // A start date three days back (or a month back early in a month).
        start.performClick();
        PopupWindow popup = TabsHelper.popup();
        boolean early = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 3;
        TabsHelper.drag(popup.getContentView().findViewById(early ? R.id.time_month : R.id.time_day), 3);
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        AppRunner.idleUntil("the new series", () -> !TabsHelper.chartValues(chart).equals(all));
        List<String> picked = TabsHelper.chartValues(chart);
        assertFalse(picked.isEmpty());
        assertEquals(TabsHelper.stored("17", start.getText().toString(), end.getText().toString()), picked);
        detail.finish();

        main.findViewById(R.id.tv_price_see_all).performClick();
        PriceNewActivity all2 = AppRunner.follow(main, PriceNewActivity.class).get();
        AppRunner.idleUntil("the price menus", () -> ((GridView) all2.findViewById(R.id.gridView)).getChildCount() >= 2);
        ((GridView) all2.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.price_img).performClick();
        AppRunner.idleUntil("the sub-menus", () -> TabsHelper.popup() != null && TabsHelper.popup().isShowing()
                && TabsHelper.popup() != popup);
        TabsHelper.tapRow((ListView) TabsHelper.popup().getContentView().findViewById(R.id.listView), 0);
        PriceDetailsActivity prices = AppRunner.follow(all2, PriceDetailsActivity.class).get();
        WebView web = prices.findViewById(R.id.webview);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppRunner.idleUntil("today's table", () -> TabsHelper.html(web).contains(today));
        for (String v : TabsHelper.storedMenu(301, today)) {
            assertTrue(TabsHelper.html(web).contains(v));
        }
        View buyBar = prices.findViewById(R.id.llt_title);
        AppRunner.idleUntil("the detail with the right", () -> buyBar.getVisibility() == View.GONE
                && prices.findViewById(R.id.rlt_genduo).getVisibility() == View.VISIBLE);

        GridView menu = prices.findViewById(R.id.gridview);
        AppRunner.idleUntil("the menu", () -> menu.getChildCount() >= 2);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals("坑口价", ((TextView) prices.findViewById(R.id.tv_title)).getText().toString());
        AppRunner.idleUntil("the detail without the right", () -> buyBar.getVisibility() == View.VISIBLE);
        AppRunner.idleUntil("the locked table", () -> TabsHelper.html(web).contains("大同5500"));
        assertTrue(TabsHelper.html(web).contains("--"));
    }

    /** English, logged out: Price tab grid -> a sub-menu -> the login prompt leads to the login screen. */
    @Test
    public void loginPromptWhenLoggedOut() throws Exception {
        TabsHelper.logout();
        AppUMS.setmLanguage("en");
        try {
            MainActivity main = AppRunner.main();
            main.findViewById(R.id.llt_price).performClick();
            AppRunner.idleUntil("the price menus", () -> {
                PriceFragment tab = TabsHelper.fragment(main, PriceFragment.class);
                GridView grid = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.gridView);
                return grid != null && grid.getChildCount() >= 2;
            });
            GridView grid = TabsHelper.fragment(main, PriceFragment.class).getView().findViewById(R.id.gridView);
            grid.getChildAt(0).findViewById(R.id.price_img).performClick();
            AppRunner.idleUntil("the sub-menus", () -> TabsHelper.popup() != null && TabsHelper.popup().isShowing());
            TabsHelper.tapRow((ListView) TabsHelper.popup().getContentView().findViewById(R.id.listView), 1);
            PriceDetailsActivity prices = AppRunner.follow(main, PriceDetailsActivity.class).get();
            TextView click = prices.findViewById(R.id.tv_click);
            AppRunner.idleUntil("the login prompt", () -> click.getText().toString().equals(prices.getString(R.string.app_login)));
            assertNotEquals(View.VISIBLE, prices.findViewById(R.id.tv_right_menu).getVisibility());
            click.performClick();
            AppRunner.follow(prices, LoginActivity.class);
        } finally {
            AppUMS.setmLanguage("zh");
        }
    }
}
