package com.selmetix.market;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.selmetix.AppRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the market discussion and help request tests. */
final class MarketScreens {

    private MarketScreens() {
    }

    /** The view with that id inside the host's fragment of that class. */
    static <T extends View> T inFragment(FragmentActivity host, Class<? extends Fragment> type, int id) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + host);
    }

    /** Waits until the list shows at least that many rows below its headers. */
    static void waitForRows(String what, final ListView list, final int rows) throws Exception {
        AppRunner.idleUntil(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows;
            }
        });
    }

    /** Taps the row at that position (counting headers), as a user's tap does. */
    static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** The text of a view in the list's row at that position (counting headers). */
    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Puts that many small pictures in the device's Pictures folder, where the photo picker finds them. */
    static void photos(int count) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i, 90, 160));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * In the photo picker the screen opened: ticks the first photos (count, or as many as it
     * lets), taps Done, and hands its result back to the screen.
     */
    static void pickPhotos(Activity from, int count) throws Exception {
        PhotoPickerActivity picker = AppRunner.follow(from, PhotoPickerActivity.class).get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView photos = (ListView) root.getChildAt(1);
        for (int i = 0; i < count; i++) {
            tapRow(photos, i);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        AppRunner.idleUntil(what, condition);
    }
}
