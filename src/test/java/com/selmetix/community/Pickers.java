package com.selmetix.community;

import android.app.Activity;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.R;

import org.robolectric.shadows.ShadowActivity;

import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the list pickers that a form starts for a result, as a user would. */
final class Pickers {

    private Pickers() {
    }

    /**
     * Follows the form to the picker it started, waits for the picker's list (R.id.listView) to
     * load, taps the first row whose item matches, and hands the picker's result back to the form.
     */
    static <T extends Activity> void choose(Activity form, Class<T> picker, final Predicate<Object> row) throws Exception {
        final T screen = AppRunner.follow(form, picker).get();
        final ListView list = screen.findViewById(R.id.listView);
        final int[] at = {-1};
        AppRunner.idleUntil("a matching row in " + picker.getSimpleName(), () -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (row.test(list.getItemAtPosition(i))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        shadowOf(list).performItemClick(at[0]);
        assertTrue(screen.isFinishing());
        returnResult(form, screen);
    }

    /** The result a started activity gave back, handed to the activity that started it. */
    static void returnResult(Activity form, Activity started) {
        ShadowActivity shadow = shadowOf(started);
        shadowOf(form).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
