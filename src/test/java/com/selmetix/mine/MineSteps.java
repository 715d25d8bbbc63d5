package com.selmetix.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.api.ApiServer;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.RetrofitUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.RequestBody;

/**
 * Steps the Mine tests share: a fresh user of their own (so that other tests' data stays
 * untouched), posts made as that user, the Mine tab, lists, the delete prompt, strings and toasts.
 */
final class MineSteps {

    private static final AtomicInteger USERS = new AtomicInteger();

    private MineSteps() {
    }

    /** Registers a new user through the app's registration request, logs in as it and returns its name. */
    static String newUser(String prefix) throws Exception {
        AppRunner.server();
        String name = prefix + System.currentTimeMillis() % 100000 + USERS.incrementAndGet();
        ApiRetrofit.getInstance().getApiService().Register(BaseContent.Andorid, name, "123456", "Tester", "1",
                "Buyer", "", "Test Coal Co.", "1", "", "", "", "", "", "", "", "", "", "1", "zh").blockingFirst();
        AppRunner.login(name, "123456");
        return name;
    }

    static ApiServer api3() {
        return ApiRetrofit.getInstance().getApiService3();
    }

    /** A multipart field map from name/value pairs, with requestType and lang. */
    static Map<String, RequestBody> fields(String... pairs) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        map.put("lang", RetrofitUtil.convertToRequestBody("zh"));
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], RetrofitUtil.convertToRequestBody(pairs[i + 1]));
        }
        return map;
    }

    /** Taps the Mine tab and returns its fragment once it shows the user's name. */
    static MineFragment mine(final MainActivity main, final String name) throws Exception {
        main.findViewById(R.id.llt_mine).performClick();
        final MineFragment[] mine = new MineFragment[1];
        AppRunner.idleUntil("the Mine tab of " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MineFragment && f.getView() != null) {
                        mine[0] = (MineFragment) f;
                    }
                }
                return mine[0] != null && name.equals(((android.widget.TextView) mine[0].getView()
                        .findViewById(R.id.tv_nickname)).getText().toString());
            }
        });
        return mine[0];
    }

    /** Waits until the screen's listView holds count rows. */
    static ListView rows(Activity screen, final int count) throws Exception {
        final ListView list = screen.findViewById(R.id.listView);
        try {
            AppRunner.idleUntil(count + " rows on " + screen.getClass().getSimpleName(), new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
                            - list.getFooterViewsCount() == count;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; rows: " + (list.getAdapter() == null ? "none"
                    : list.getAdapter().getCount()) + ", toast: " + ShadowToast.getTextOfLatestToast());
        }
        return list;
    }

    /** Answers the latest delete prompt: yes (button2) or cancel (button1). */
    static void answer(boolean yes) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(yes ? com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2
                : com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
