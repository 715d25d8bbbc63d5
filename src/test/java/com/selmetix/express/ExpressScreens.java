package com.selmetix.express;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.selmetix.AppRunner;
import com.selmetix.R;

import org.robolectric.RuntimeEnvironment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Shared steps of the express and data bulletin tests: users, device photos, tabs, lists and results. */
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

    /**
     * Puts count small PNG files into the device's Pictures folder, where the photo picker looks,
     * and grants the permissions the publishing screens ask for.
     */
    static void devicePhotos(int count) throws IOException {
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", Base64.DEFAULT);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                out.write(png);
            }
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Picks the first count photos in the photo picker that the activity opened, taps its Done
     * button and hands the picker's result back to the activity.
     */
    static void pickPhotos(Activity from, int count) throws Exception {
        ActivityController<PhotoPickerActivity> c = AppRunner.follow(from, PhotoPickerActivity.class);
        PhotoPickerActivity picker = c.get();
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            photos.performItemClick(photos.getAdapter().getView(i, null, photos), i, i);
        }
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        ShadowActivity result = Shadows.shadowOf(picker);
        Shadows.shadowOf(from).receiveResult(c.getIntent(), result.getResultCode(), result.getResultIntent());
    }

    /** Hands the result of the activity that from started for a result (and that has finished) back to from. */
    static void returnResult(Activity from, ActivityController<? extends Activity> started) {
        ShadowActivity result = Shadows.shadowOf(started.get());
        Shadows.shadowOf(from).receiveResult(started.getIntent(), result.getResultCode(), result.getResultIntent());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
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
    /** Asserts which panel of a VIP screen shows its buttons: complete the profile, or buy. */
    static void panel(Activity vip, boolean perfect) {
        org.junit.Assert.assertEquals(perfect, vip.findViewById(R.id.tv_perfect).isShown());
        org.junit.Assert.assertEquals(!perfect, vip.findViewById(R.id.tv_buy).isShown());
        org.junit.Assert.assertEquals(!perfect, vip.findViewById(R.id.tv_add_to_cart).isShown());
    }

    static String title(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        TextView vip = row.findViewById(R.id.tv_vip_title);
        TextView t = vip != null && vip.getText().length() > 0 ? vip : (TextView) row.findViewById(R.id.tv_title);
        return t == null ? null : t.getText().toString();
    }

    /** With the network gone, pulls the refresh of the tab's list and waits for its spinner to stop. */
    static void refreshOffline(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        final SmartRefreshLayout refresh = (SmartRefreshLayout) list(activity, type).getParent();
        AppRunner.offline(() -> {
            refresh.autoRefresh();
            AppRunner.idleUntil("the failed refresh to end", () -> refresh.getState() == RefreshState.None);
            return null;
        });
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
