package com.selmetix.buy;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.activity.MainActivity;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.AppUMS;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Shared steps of the buying tests. */
final class BuyHelper {

    private BuyHelper() {
    }

    /** Puts a product in the logged-in user's cart through the app's own request. */
    static void addToCart(String moduleId, String months) throws Exception {
        ApiRetrofit.getInstance().getApiService().AddShopping(BaseContent.Andorid, moduleId, months,
                AppUMS.getmLanguage()).blockingFirst();
    }

    /** Turns the logged-in user's cart into an order through the app's own request, emptying the cart. */
    static void checkout() throws Exception {
        ApiRetrofit.getInstance().getApiService().GenerateOrdersV1(BaseContent.Andorid, AppUMS.getmLanguage()).blockingFirst();
    }

    /** The stand-in's orders of a user. */
    static List<JsonObject> orders(String userId) throws Exception {
        return AppRunner.server().store().where("orders", x -> x.get("user_id").getAsString().equals(userId));
    }

    static List<JsonObject> cart(String userId) throws Exception {
        return AppRunner.server().store().where("cart", x -> x.get("user_id").getAsString().equals(userId));
    }

    /** Opens the Mine tab and taps one of its rows. */
    static void mine(MainActivity main, int row) throws Exception {
        main.findViewById(com.selmetix.R.id.llt_mine).performClick();
        AppRunner.idleUntil("the Mine tab", () -> {
            View v = main.findViewById(row);
            return v != null && v.isShown();
        });
        main.findViewById(row).performClick();
    }

    /** Waits until a list shows at least n rows. */
    static void rows(ListView list, int n) throws Exception {
        AppRunner.idleUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= n
                && list.getChildCount() >= Math.min(n, 1));
    }

    /** Scrolls the list to its end, then pulls its refresh layout up by 300 pixels, as a finger would. */
    static void pullUp(ListView list) {
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {350, 300, 50, 50};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 10, ys[i], 0));
        }
    }

    /** The view of a list's row, as the list's adapter makes it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Confirms the confirmation dialog shown last (its second button). */
    static void confirmDialog() throws Exception {
        AppRunner.idleUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
    }
}
