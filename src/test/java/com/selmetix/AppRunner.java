package com.selmetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selmetix.activity.MainActivity;
import com.selmetix.activity.SplashActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.price.PriceNewFragment;
import com.selmetix.activity.record.RecordNewFragment;
import com.selmetix.utils.AppUMS;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.Server;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: starts the stand-in once on
 * 127.0.0.1, points the app at it with the selmetix.server setting, lets the main looper and
 * its clock run until a screen shows what it waits for, and saves screens as PNG files.
 */
public final class AppRunner {
    private static Server server;

    private AppRunner() {
    }

    public static synchronized Server server() throws IOException {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("selmetix.server", server.url());
        }
        return server;
    }

    /**
     * Runs the step with the stand-in stopped, as when the network is gone, then starts it again
     * on the same port with the data and the logins it held.
     */
    public static synchronized void offline(Callable<?> step) throws Exception {
        Server before = server();
        int port = before.port();
        before.stop();
        try {
            step.call();
        } finally {
            Constructor<Server> again = Server.class.getDeclaredConstructor(int.class, Store.class);
            again.setAccessible(true);
            server = again.newInstance(port, before.store());
            Field sessions = Server.class.getDeclaredField("sessions");
            sessions.setAccessible(true);
            ((Map<String, String>) sessions.get(server)).putAll((Map<String, String>) sessions.get(before));
        }
    }

    /** Runs the main looper, 100 ms of app time a step, until the condition holds. */
    public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!Boolean.TRUE.equals(condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the app has no request under way: none of RxJava's io threads,
     * which carry the app's requests, is at work and no reply waits on the main looper. A screen
     * may load more than once as it opens (again on resume after a login, say); a reply that came
     * after the test's next step would overwrite what that step did.
     */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            if (ioBusy() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                ShadowLooper.idleMainLooper();
                quiet = 0;
            } else {
                quiet++;
            }
            Thread.sleep(10);
        }
    }

    private static boolean ioBusy() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        while (group.getParent() != null) {
            group = group.getParent();
        }
        Thread[] threads = new Thread[group.activeCount() + 16];
        int n = group.enumerate(threads, true);
        for (int i = 0; i < n; i++) {
            if (threads[i].getName().startsWith("RxCachedThreadScheduler")
                    && threads[i].getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits for the activity to start another one, and starts that one as Android would; returns
     * once it has loaded what it asks the server for.
     */
    public static <T extends Activity> ActivityController<T> follow(final Activity from, final Class<T> type) throws Exception {
        final Intent[] next = new Intent[1];
        idleUntil(type.getSimpleName() + " to be started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null && next[0].getComponent() != null
                        && type.getName().equals(next[0].getComponent().getClassName());
            }
        });
        ActivityController<T> started = Robolectric.buildActivity(type, next[0]).setup();
        settle();
        return started;
    }

    /** Starts the app from its launcher, as Android does, and returns MainActivity once Home shows its feed. */
    public static MainActivity main() throws Exception {
        server();
        // A new process starts with these refresh flags unset; earlier tests in this JVM may have set them.
        RecordNewFragment.isNeedRef = false;
        PriceNewFragment.isNeedRef = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final MainActivity main = follow(splash, MainActivity.class).get();
        idleUntil("the home feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = main.findViewById(R.id.listView);
                return list != null && list.getCount() > list.getHeaderViewsCount();
            }
        });
        settle();
        return main;
    }

    /**
     * Logs in with user name and password on LoginActivity, opened as the login gate opens it
     * (app_type true: back to the caller), and waits until the app knows its user id.
     */
    public static void login(String name, String password) throws Exception {
        server();
        AppUMS.setUserId("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("app_type", true);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        idleUntil("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() && !AppUMS.getUserId().isEmpty();
            }
        });
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File snapshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("selmetix.screens", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
