package com.selmetix.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the served newer version is offered at start and from Mine, and its file is downloaded for install. */
@RunWith(AppTestRunner.class)
public class UpdateTest {

    private static Dialog updateDialog(final Dialog before) throws Exception {
        AppRunner.idleUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d != before && d.isShowing() && d.findViewById(R.id.tv_title_msg) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // Without the storage permission the start offers nothing but says why.
        AppRunner.main();
        Steps.toast(Steps.string(R.string.app_permission_disable));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MainActivity main = AppRunner.main();
        Dialog offer = updateDialog(null);
        assertEquals(Steps.string(R.string.app_update_01),
                ((TextView) offer.findViewById(R.id.tv_title_msg)).getText().toString());
        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        final Intent[] install = new Intent[1];
        AppRunner.idleUntil("the installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = shadowOf(main).getNextStartedActivity();
                return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        // Mine marks the update and offers it again on request.
        final MineFragment mine = Steps.mine(main);
        AppRunner.idleUntil("the update mark", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mine.getView().findViewById(R.id.iv_rad_circular).getVisibility() == View.VISIBLE;
            }
        });
        mine.getView().findViewById(R.id.rlt_version).performClick();
        Dialog again = updateDialog(offer);
        again.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        ShadowToast.reset();
    }
}
