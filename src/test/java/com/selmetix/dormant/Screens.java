package com.selmetix.dormant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.selmetix.AppRunner;
import com.selmetix.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers the tests of screens nothing in the app starts share. */
final class Screens {

    private Screens() {
    }

    /** Starts a screen by the intent its starter code builds (extras as name/value pairs). */
    static <T extends Activity> T start(Class<T> type, String... extras) throws Exception {
        AppRunner.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Registers a new user on the stand-in (register/register, as the app's registration does)
     * and logs in as that user; returns the user's id.
     */
    static String newUser(String prefix) throws Exception {
        String name = prefix + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server().url() + "/register/register").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("requestType=1&lang=zh&userName=" + URLEncoder.encode(name, "UTF-8")
                + "&password=123456").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        AppRunner.login(name, "123456");
        return AppRunner.server().store().userByName(name).get("ID").getAsString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and checks the toast it shows. */
    static void tapForToast(Activity a, int id, int message) {
        a.findViewById(id).performClick();
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        AppRunner.idleUntil(what, condition);
    }

    /** Waits until the list shows at least that many rows besides its headers and footers. */
    static void waitForRows(String what, final AdapterView<?> list, final int rows) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int extra = list instanceof ListView
                        ? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
                return list.getAdapter() != null && list.getCount() - extra >= rows;
            }
        });
    }

    /** Taps the row at that position (counting headers), as a user's tap does. */
    static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    static String rowText(AdapterView<?> list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Waits for a picker started for a result, taps the row that shows that name once its list
     * has loaded, and hands the picker's result back.
     */
    static void pick(Activity from, Class<? extends Activity> picker, final String name) throws Exception {
        ActivityController<? extends Activity> c = AppRunner.follow(from, picker);
        Activity screen = c.get();
        final ListView list = screen.findViewById(R.id.listView);
        final int[] row = {-1};
        waitFor(name + " in " + picker.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
                    if (name.equals(rowText(list, i, R.id.tv_name))) {
                        row[0] = i;
                    }
                }
                return row[0] >= 0;
            }
        });
        tapRow(list, row[0]);
        shadowOf(from).receiveResult(c.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** As pick by name, for a picker whose rows are taken by position. */
    static void pick(Activity from, Class<? extends Activity> picker, int position) throws Exception {
        ActivityController<? extends Activity> c = AppRunner.follow(from, picker);
        Activity screen = c.get();
        ListView list = screen.findViewById(R.id.listView);
        waitForRows(picker.getSimpleName() + "'s list", list, position + 1);
        tapRow(list, position);
        shadowOf(from).receiveResult(c.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The text of the screen's title bar (tv_title outside its lists, whose rows reuse the id). */
    static String screenTitle(Activity a) {
        TextView title = outsideLists(a.getWindow().getDecorView(), R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    private static TextView outsideLists(View v, int id) {
        if (v.getId() == id && v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts that many small pictures in the device's Pictures folder, where the photo picker finds them. */
    static void photos(int count) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(30 * i, 120, 60));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "ent" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * In the photo picker the screen opened: unticks any ticked entry that is no photo file (the
     * screens hand their "no picture" marker in as ticked), ticks the first count photos, taps
     * Done, and hands the result back.
     */
    static void pickPhotos(Activity from, int count) throws Exception {
        PhotoPickerActivity picker = AppRunner.follow(from, PhotoPickerActivity.class).get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView photos = (ListView) root.getChildAt(1);
        for (int i = 0; i < photos.getCount(); i++) {
            Object path = photos.getAdapter().getItem(i);
            if (path != null && !new File((String) path).isFile()) {
                tapRow(photos, i);
            }
        }
        for (int i = 0, ticked = 0; ticked < count; i++) {
            Object path = photos.getAdapter().getItem(i);
            if (path != null && new File((String) path).isFile()) {
                tapRow(photos, i);
                ticked++;
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

}
