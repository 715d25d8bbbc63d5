package com.selmetix.tabs;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.record.list.detail.RecordNewDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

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
}
