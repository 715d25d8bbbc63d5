package com.selmetix.actions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.UnityBean;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.Store;

/**
 * Shared steps of the action tests: opening an item of the Home feed as a user taps it, waiting
 * for lists, tapping list rows, and reading what the stand-in stored.
 */
final class Ui {
    private Ui() {
    }

    /** Taps the first Home feed row of the given type (and, for express, plain or VIP) and opens its screen. */
    static <T extends Activity> ActivityController<T> openFromHome(MainActivity main, String type, boolean vip,
                                                                 Class<T> screen) throws Exception {
        ListView list = main.findViewById(R.id.listView);
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof UnityBean.DataBean && type.equals(((UnityBean.DataBean) item).getType())) {
                UnityBean.DataBean bean = (UnityBean.DataBean) item;
                boolean isVip = type.equals("express") ? !"0".equals(bean.getExpress_block_vip()) : bean.getIs_encry() == 1;
                if (isVip == vip) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    return AppRunner.follow(main, screen);
                }
            }
        }
        throw new AssertionError("no " + type + " item on Home");
    }

    /** Taps the Mine tab, then the given entry of it. */
    static void tapInMine(final MainActivity main, final int entry) throws Exception {
        main.findViewById(R.id.llt_mine).performClick();
        AppRunner.idleUntil("the Mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(entry) != null;
            }
        });
        main.findViewById(entry).performClick();
    }

    /** Taps the Home feed row with the given title and opens its screen. */
    static <T extends Activity> ActivityController<T> openFromHome(MainActivity main, String title,
                                                                 Class<T> screen) throws Exception {
        ListView list = main.findViewById(R.id.listView);
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof UnityBean.DataBean && title.equals(((UnityBean.DataBean) item).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return AppRunner.follow(main, screen);
            }
        }
        throw new AssertionError("no " + title + " on Home");
    }

    /** Waits until the list holds more than the given number of rows besides its headers. */
    static void waitRows(final ListView list, final int more, String what) throws Exception {
        AppRunner.idleUntil(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() > more;
            }
        });
    }

    /** The row view of a list item, as the list would show it. */
    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    /** Taps a list row. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    /** Position of the first row whose text view with the given id shows the text, or -1. */
    static int rowWithText(ListView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView t = row(list, i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The stand-in's stored rows of a table (read through its package-private accessor). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> stored(String table) throws Exception {
        Store store = AppRunner.server().store();
        Method m = Store.class.getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        synchronized (store) {
            return new ArrayList<>((List<JsonObject>) m.invoke(store, table));
        }
    }

    /** Adds a row to a table of the stand-in (pairs of name, value), as test data. */
    static void store(String table, String... fieldValues) throws Exception {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fieldValues.length; i += 2) {
            row.addProperty(fieldValues[i], fieldValues[i + 1]);
        }
        Store store = AppRunner.server().store();
        Method m = Store.class.getDeclaredMethod("insert", String.class, JsonObject.class);
        m.setAccessible(true);
        m.invoke(store, table, row);
    }

    /** True when a shown text view of the view tree contains the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the screen shows the text. */
    static void waitShows(final Activity activity, final String text) throws Exception {
        AppRunner.idleUntil(activity.getClass().getSimpleName() + " to show " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(activity.getWindow().getDecorView(), text);
            }
        });
    }

    /** Position of the first row that shows the text, or -1. */
    static int rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(row(list, i), text)) {
                return i;
            }
        }
        return -1;
    }

    /** Stored rows of a table whose given fields hold the given values (pairs of name, value). */
    static List<JsonObject> stored(String table, String... fieldValues) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : stored(table)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                if (!r.has(fieldValues[i]) || !fieldValues[i + 1].equals(r.get(fieldValues[i]).getAsString())) {
                    match = false;
                }
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }
}
