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
import com.selmetix.activity.record.allData.RecordFragment;
import com.selmetix.activity.record.allData.details.RecordDetailsActivity;
import com.selmetix.activity.record.list.detail.RecordNewDetailActivity;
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

/** Job 42: the Data tab, its indices and their series. */
@RunWith(AppTestRunner.class)
public class DataTabTest {

    /** Chinese: Data tab -> first index -> its series from the stored values -> an end date picked narrows it. */
    @Test
    public void indexSeriesByDate() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_record).performClick();
        AppRunner.idleUntil("the data index list", () -> {
            TextView top1 = main.findViewById(R.id.tv_record_top_coal_name1);
            return top1 != null && top1.getText().length() > 0;
        });
        TextView top1 = main.findViewById(R.id.tv_record_top_coal_name1);
        assertEquals("港口综合指数1", top1.getText().toString());

        main.findViewById(R.id.lt_record_top1).performClick();
        final RecordNewDetailActivity detail = AppRunner.follow(main, RecordNewDetailActivity.class).get();
        final LineChart chart = detail.findViewById(R.id.record_chart);
        AppRunner.idleUntil("the series", () -> !TabsHelper.chartValues(chart).isEmpty());
        // A free index: the unpaid user sees all its values and no subscription prompt.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_record_promot_layout).getVisibility());
        TextView start = detail.findViewById(R.id.tv_record_start_time);
        TextView end = detail.findViewById(R.id.tv_record_end_time);
        List<String> all = TabsHelper.chartValues(chart);
        assertEquals(TabsHelper.stored("1", start.getText().toString(), end.getText().toString()), all);
        assertEquals(30, all.size());

        // The user picks an earlier end date: three days back (or a month back early in a month).
        end.performClick();
        PopupWindow popup = TabsHelper.popup();
        boolean early = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 3;
        TabsHelper.drag(popup.getContentView().findViewById(early ? R.id.time_month : R.id.time_day), 3);
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        AppRunner.idleUntil("the narrower series", () -> TabsHelper.chartValues(chart).size() < 30);
        List<String> picked = TabsHelper.chartValues(chart);
        assertFalse(picked.isEmpty());
        assertNotEquals(all, picked);
        assertEquals(TabsHelper.stored("1", start.getText().toString(), end.getText().toString()), picked);
    }

    /**
     * English: Data tab grid -> a menu's sub-menu -> its table for today and for a picked date,
     * favourite, another sub-menu without the right, add it to the cart.
     */
    @Test
    public void menuTableFavouriteAndCart() throws Exception {
        AppRunner.login("demo", "123456");
        AppUMS.setmLanguage("en");
        try {
            MainActivity main = AppRunner.main();
            main.findViewById(R.id.llt_record).performClick();
            AppRunner.idleUntil("the data menus", () -> {
                RecordFragment tab = TabsHelper.fragment(main, RecordFragment.class);
                View view = tab == null ? null : tab.getView();
                GridView grid = view == null ? null : view.findViewById(R.id.gridView);
                return grid != null && grid.getChildCount() >= 2;
            });
            GridView grid = TabsHelper.fragment(main, RecordFragment.class).getView().findViewById(R.id.gridView);
            assertEquals("Ports", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_content_data)).getText().toString());
            grid.getChildAt(0).findViewById(R.id.data_img).performClick();
            AppRunner.idleUntil("the sub-menus", () -> TabsHelper.popup() != null && TabsHelper.popup().isShowing());
            ListView subMenus = TabsHelper.popup().getContentView().findViewById(R.id.listView);
            assertEquals(2, subMenus.getCount());
            TabsHelper.tapRow(subMenus, 0);
            RecordDetailsActivity detail = AppRunner.follow(main, RecordDetailsActivity.class).get();
            WebView web = detail.findViewById(R.id.webview);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            AppRunner.idleUntil("today's table", () -> TabsHelper.html(web).contains(today));
            for (String v : TabsHelper.storedMenu(101, today)) {
                assertTrue(TabsHelper.html(web).contains(v));
            }

            // Favourite (free item: the user has the right).
            View favourite = detail.findViewById(R.id.tv_right_menu);
            AppRunner.idleUntil("the favourite button", () -> favourite.getVisibility() == View.VISIBLE);
            favourite.performClick();
            AppRunner.idleUntil("the favourite stored", () -> !AppRunner.server().store().where("enshrines",
                    x -> x.get("moduleId").getAsString().equals("101")).isEmpty());

            // A date three days back (or a month back early in a month).
            detail.findViewById(R.id.tv_time_picker).performClick();
            boolean early = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 3;
            TabsHelper.drag(TabsHelper.popup().getContentView().findViewById(early ? R.id.time_month : R.id.time_day), 3);
            TabsHelper.popup().getContentView().findViewById(R.id.btn_sure).performClick();
            final String picked = ((TextView) detail.findViewById(R.id.tv_time_picker)).getText().toString();
            assertNotEquals(today, picked);
            AppRunner.idleUntil("the table of the picked date", () -> TabsHelper.html(web).contains(picked));
            AppRunner.settle();
            List<String> values = TabsHelper.storedMenu(101, picked);
            assertEquals(2, values.size());
            for (String v : values) {
                assertTrue(TabsHelper.html(web).contains(v));
            }

            // Another sub-menu of the same menu: no right, so no values, and the purchase bar.
            GridView menu = detail.findViewById(R.id.gridview);
            menu.performItemClick(menu.getChildAt(1), 1, 1);
            AppRunner.idleUntil("the locked table", () -> TabsHelper.html(web).contains("Outflow"));
            assertTrue(TabsHelper.html(web).contains("--"));
            View buyBar = detail.findViewById(R.id.llt_title);
            AppRunner.idleUntil("the purchase bar", () -> buyBar.getVisibility() == View.VISIBLE);
            // The screen sells the item it was opened with, for the months its price bar shows.
            int before = AppRunner.server().store().where("cart", x -> x.get("moduleId").getAsString().equals("101")
                    && x.get("months").getAsString().equals("3")).size();
            detail.findViewById(R.id.tv_add_to_cart).performClick();
            AppRunner.idleUntil("the cart item", () -> AppRunner.server().store().where("cart",
                    x -> x.get("moduleId").getAsString().equals("101")
                            && x.get("months").getAsString().equals("3")).size() == before + 1);
        } finally {
            AppUMS.setmLanguage("zh");
        }
    }
}
