package com.selmetix.account;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.mine.setup.SetUpActivity;
import com.selmetix.activity.mine.setup.SetUpMessageActivity;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.PrefUtils;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 7 and 8: the settings screen (push, cache, about us) and logging out from it. */
@RunWith(AppTestRunner.class)
public class SetUpTest {

    private static SetUpActivity openSettings(MainActivity main, final MineFragment mine, final String name) throws Exception {
        AppRunner.idleUntil("the Mine header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(((TextView) mine.getView().findViewById(R.id.tv_nickname)).getText().toString());
            }
        });
        mine.getView().findViewById(R.id.tv_right_menu).performClick();
        return AppRunner.follow(main, SetUpActivity.class).get();
    }

    private static void pushStored(final SetUpActivity setUp, final boolean on) throws Exception {
        AppRunner.idleUntil("push " + (on ? "on" : "off"), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrefUtils.getBoolean(setUp, "user_push", on) == !on;
            }
        });
    }

    @Test
    public void pushCacheAndAboutUs() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        SetUpActivity setUp = openSettings(main, Steps.mine(main), "demo");

        // The switch shows push on; each tap turns it over and stores the opposite in user_push.
        SwitchButton push = setUp.findViewById(R.id.switch_button);
        assertTrue(push.isChecked());
        push.toggle();
        pushStored(setUp, false);
        push.toggle();
        pushStored(setUp, true);

        File cached = new File(setUp.getCacheDir(), "pictures/old.jpg");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        setUp.findViewById(R.id.rlt_emptying_data_cache).performClick();
        Steps.toast(Steps.string(R.string.app_scavenging_success));
        assertFalse(cached.exists());

        setUp.findViewById(R.id.rlt_about_us).performClick();
        SetUpMessageActivity about = AppRunner.follow(setUp, SetUpMessageActivity.class).get();
        assertEquals("V1.3.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(Steps.string(R.string.app_about_us), ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void logOutClearsTheMineHeader() throws Exception {
        AppRunner.login("lihua", "123456");
        MainActivity main = AppRunner.main();
        final MineFragment mine = Steps.mine(main);
        final SetUpActivity setUp = openSettings(main, mine, "lihua");

        setUp.findViewById(R.id.tv_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(Steps.string(R.string.app_out_login), ((TextView) confirm.findViewById(
                com.gitonway.lee.niftymodaldialogeffects.lib.R.id.message)).getText().toString());
        // Cancel keeps the user logged in.
        confirm.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        assertFalse(setUp.isFinishing());

        setUp.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
        LoginActivity login = AppRunner.follow(setUp, LoginActivity.class).get();
        assertTrue(setUp.isFinishing());
        assertEquals("", AppUMS.getUserId());
        assertEquals("", ((TextView) mine.getView().findViewById(R.id.tv_nickname)).getText().toString());
        // Back from the login screen, an entry of Mine asks for a login again.
        login.finish();
        mine.getView().findViewById(R.id.tv_collection).performClick();
        AppRunner.follow(main, LoginActivity.class);
    }
}
