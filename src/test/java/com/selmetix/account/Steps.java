package com.selmetix.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.AppUMS;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the account tests share: ending the session, opening the Mine tab, picking a row on a
 * picker screen and handing its result back, reading strings and toasts.
 */
final class Steps {

    private Steps() {
    }

    /** Ends the app's session on the stand-in (common/logout), as logging out does. */
    static void logOut() throws Exception {
        AppRunner.server();
        ApiRetrofit.getInstance().getApiService().Logout(BaseContent.Andorid, "zh").blockingFirst();
        AppUMS.setUserId("");
        AppUMS.setIsInvalid(true);
    }

    /** Taps the Mine tab and returns its fragment, once its view is there. */
    static MineFragment mine(final MainActivity main) throws Exception {
        main.findViewById(R.id.llt_mine).performClick();
        final MineFragment[] mine = new MineFragment[1];
        AppRunner.idleUntil("the Mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MineFragment && f.getView() != null) {
                        mine[0] = (MineFragment) f;
                    }
                }
                return mine[0] != null;
            }
        });
        return mine[0];
    }

    /**
     * Waits for a picker started for a result, taps its row at position once the list has
     * loaded, and hands the picker's result back to the caller.
     */
    static <T extends Activity> T pick(Activity from, Class<T> picker, final int position) throws Exception {
        ActivityController<T> c = AppRunner.follow(from, picker);
        final T screen = c.get();
        final ListView list = screen.findViewById(R.id.listView);
        AppRunner.idleUntil(picker.getSimpleName() + "'s list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > position;
            }
        });
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(from).receiveResult(c.getIntent(), shadowOf(screen).getResultCode(), result);
        return screen;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits until the latest toast shows the text. */
    static void toast(final String text) throws Exception {
        AppRunner.idleUntil("the toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
