package com.selmetix.cci;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmetix.AppRunner;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.coalfor.choose.ChooseActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Small steps the CCI and supply/demand tests share: wait for a list, tap a row, read a popup
 * the screen keeps in a field, drag a picker wheel to one of its ends.
 */
final class Ui {
    private Ui() {
    }

    /** Waits until the list shows at least one row of its own (not counting headers). */
    static void awaitRows(String what, final AdapterView<?> list) throws Exception {
        AppRunner.idleUntil(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
    }

    /** Whether the refresh layout around the list has no refresh or load-more running. */
    static boolean settled(View list) {
        ViewParent p = list.getParent();
        while (p != null && !(p instanceof SmartRefreshLayout)) {
            p = p.getParent();
        }
        return p == null || (Integer) ReflectionHelpers.getField(p, "mState") == 0;
    }

    /** Taps the row at the position, as a user's tap reaches the list's item click listener. */
    static void tapRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** The content of a popup window the activity keeps in the named field (it must be showing). */
    static View popup(Activity activity, String field) {
        PopupWindow window = ReflectionHelpers.getField(activity, field);
        if (window == null || !window.isShowing()) {
            throw new AssertionError(field + " is not showing");
        }
        return window.getContentView();
    }

    /** Drags a picker wheel far down (to its first entry) or far up (to its last). */
    static void dragToEnd(View wheel, boolean toFirst) {
        long t = SystemClock.uptimeMillis();
        float y = toFirst ? 100000f : -100000f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Follows the caller to ChooseActivity, taps the row at the position once the list is loaded,
     * and hands the chosen item back to the caller as Android would.
     */
    static void choose(Activity caller, int position) throws Exception {
        ActivityController<ChooseActivity> controller = AppRunner.follow(caller, ChooseActivity.class);
        ChooseActivity choose = controller.get();
        ListView list = choose.findViewById(R.id.listView);
        awaitRows("the choices", list);
        tapRow(list, position);
        ShadowActivity shadow = shadowOf(choose);
        shadowOf(caller).receiveResult(controller.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** A view shown in any window (popups that the screen does not keep in a field), newest first. */
    static View inWindows(int id) throws Exception {
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** The texts of one view of every row the list shows. */
    static List<String> rowTexts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Clicks the view and waits for the toast with this text. */
    static void tapForToast(View view, String text) throws Exception {
        ShadowToast.reset();
        view.performClick();
        awaitToast(text);
    }

    /** Waits for the toast with this text. */
    static void awaitToast(final String text) throws Exception {
        AppRunner.idleUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
