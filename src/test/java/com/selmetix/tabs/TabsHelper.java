package com.selmetix.tabs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.AppUMS;


import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the data and price tab tests. */
final class TabsHelper {

    private TabsHelper() {
    }

    /** Logs the app out on the server (the session cookie is dropped) and forgets the user id. */
    static void logout() throws Exception {
        AppRunner.server();
        ApiRetrofit.getInstance().getApiService().Logout(BaseContent.Andorid, AppUMS.getmLanguage()).blockingFirst();
        AppUMS.setUserId("");
    }

    /** The y values the chart holds in its first line. */
    static List<String> chartValues(LineChart chart) {
        List<String> out = new ArrayList<>();
        LineData data = chart.getData();
        if (data == null || data.getDataSetCount() == 0) {
            return out;
        }
        ILineDataSet set = data.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(String.format("%.2f", set.getEntryForIndex(i).getY()));
        }
        return out;
    }

    /** The stand-in's stored values of a series from start to end (inclusive). */
    static List<String> stored(String seriesId, String start, String end) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject v : AppRunner.server().store().where("series_values",
                x -> x.get("series_id").getAsString().equals(seriesId))) {
            String day = v.get("date").getAsString();
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                out.add(v.get("value").getAsString());
            }
        }
        return out;
    }

    /** The stand-in's stored values of a data/price menu's rows on a date. */
    static List<String> storedMenu(int code, String date) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject v : AppRunner.server().store().where("menu_values",
                x -> x.get("menuId").getAsInt() == code && x.get("date").getAsString().equals(date))) {
            out.add(v.get("value").getAsString());
        }
        return out;
    }

    /** The HTML a web view was given last ("" before any). */
    static String html(WebView view) {
        ShadowWebView.LoadDataWithBaseURL last = Shadows.shadowOf(view).getLastLoadDataWithBaseURL();
        return last == null ? "" : last.data;
    }

    /** Clicks a row of a list as the user's tap does. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** The first fragment of this type the activity holds, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The popup shown last. */
    static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags a picker wheel by whole rows (positive: to earlier entries) and lets go. */
    static void drag(View wheel, int rows) throws Exception {
        AppRunner.idleUntil("the wheel to show", () -> wheel.getHeight() > 0);
        float row = wheel.getHeight() / 7.0f / 2f * 2.8f;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < Math.abs(rows); i++) {
            y += Math.signum(rows) * row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.idleUntil("the wheel to settle", () -> true);
    }
}

