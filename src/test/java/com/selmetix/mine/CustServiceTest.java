package com.selmetix.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.mine.service.MyCustServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 55: contact customer service: its name and number, and the dialer. */
@RunWith(AppTestRunner.class)
public class CustServiceTest {

    @Test
    public void callCustomerService() throws Exception {
        String me = MineSteps.newUser("call");
        MainActivity main = AppRunner.main();
        View tab = MineSteps.mine(main, me).getView();
        assertSame(tab.findViewById(R.id.rlt_base), tab.findViewById(R.id.tv_title).getParent().getParent());
        // The row lies below the screen's fold: it is scrolled into view, then tapped.
        View row = tab.findViewById(R.id.tv_customer_service);
        tab.findViewById(R.id.scrollView).scrollTo(0, row.getTop());
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        assertTrue(row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && seen.height() > 0);
        row.performClick();
        final MyCustServiceActivity service = AppRunner.follow(main, MyCustServiceActivity.class).get();
        final TextView phone = service.findViewById(R.id.tv_service_phone);
        AppRunner.idleUntil("the service number", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "400-000-0000".equals(phone.getText().toString());
            }
        });
        assertEquals("客服中心", ((TextView) service.findViewById(R.id.tv_service_name)).getText().toString());

        // Without the phone permission there is no call.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        MineSteps.toast(MineSteps.string(R.string.app_permission_disable));
        // (the system's permission dialog is asked for, not the dialer)
        assertNotEquals(Intent.ACTION_DIAL, shadowOf(service).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
