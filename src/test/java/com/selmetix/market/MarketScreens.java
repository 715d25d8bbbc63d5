package com.selmetix.market;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selmetix.AppRunner;

import java.util.concurrent.Callable;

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

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        AppRunner.idleUntil(what, condition);
    }
}
