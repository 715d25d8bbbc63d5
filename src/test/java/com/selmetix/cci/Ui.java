package com.selmetix.cci;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.selmetix.AppRunner;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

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
