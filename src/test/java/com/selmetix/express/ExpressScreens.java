package com.selmetix.express;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.R;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Finds the lists of the tab fragments of the express and data bulletin hubs. */
final class ExpressScreens {
    private ExpressScreens() {
    }

    /**
     * Registers a new user with only a user name and password 123456 (no real name, position or
     * company), as a new account is before its profile is completed, and returns the name.
     */
    static String newUser(String prefix) throws IOException {
        String name = prefix + System.nanoTime();
        URL url = new URL(AppRunner.server().url() + "/register/register?userName=" + name + "&password=123456");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (!reply.contains("\"code\":0")) {
                throw new AssertionError(reply);
            }
        }
        return name;
    }

    /** The position of the list row whose title is the given one. */
    static int position(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(title(list, i))) {
                return i;
            }
        }
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            seen.append(" | ").append(title(list, i));
        }
        throw new AssertionError("no row " + title + " among" + seen);
    }

    /** Taps the view that shows exactly the given text (e.g. a tab title), as a user would. */
    static void tap(Activity activity, int textId) {
        String text = activity.getString(textId);
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The title a row shows (express rows of VIP plates show it in their VIP block). */
    static String title(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        TextView vip = row.findViewById(R.id.tv_vip_title);
        TextView t = vip != null && vip.getText().length() > 0 ? vip : (TextView) row.findViewById(R.id.tv_title);
        return t == null ? null : t.getText().toString();
    }

    static ListView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
