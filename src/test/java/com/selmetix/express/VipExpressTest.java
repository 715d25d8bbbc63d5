package com.selmetix.express;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.activity.home.interaction.express.vip.VipExpressFragment;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.mine.userdata.updateUserInfo.UpdateUserInfoActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Job 16: a VIP express post stays locked; the profile is completed, then access goes to the cart. */
@RunWith(AppTestRunner.class)
public class VipExpressTest {

    @Test
    public void newUserCompletesProfileThenBuysAccessToVipPost() throws Exception {
        AppRunner.login(ExpressScreens.newUser("vipreader"), "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_express).performClick();
        ExpressActivity express = AppRunner.follow(main, ExpressActivity.class).get();
        ExpressScreens.tap(express, R.string.app_vip_express);
        final ListView list = ExpressScreens.list(express, VipExpressFragment.class);
        AppRunner.idleUntil("VIP express posts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 0;
            }
        });
        int pos = ExpressScreens.position(list, "独家：下月长协价格调整方案");
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        ActivityController<VipExpressDetailsActivity> controller = AppRunner.follow(express, VipExpressDetailsActivity.class);
        final VipExpressDetailsActivity vip = controller.get();
        AppRunner.idleUntil("the complete-profile panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vip.findViewById(R.id.rlt_to_perfect).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, vip.findViewById(R.id.wv_content).getVisibility());
        ExpressScreens.panel(vip, true);

        vip.findViewById(R.id.tv_perfect).performClick();
        final UpdateUserInfoActivity profile = AppRunner.follow(vip, UpdateUserInfoActivity.class).get();
        ((EditText) profile.findViewById(R.id.ev_true_name)).setText("赵新");
        profile.findViewById(R.id.btn_save).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertFalse(profile.isFinishing());
        prompt.dismiss();
        ((EditText) profile.findViewById(R.id.ev_true_position)).setText("采购");
        ((EditText) profile.findViewById(R.id.ev_true_company)).setText("新源煤业");
        profile.findViewById(R.id.btn_save).performClick();
        AppRunner.idleUntil("the profile saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.isFinishing();
            }
        });

        controller.pause().resume();
        AppRunner.idleUntil("the buy panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vip.findViewById(R.id.rlt_to_buy).getVisibility() == View.VISIBLE;
            }
        });
        ExpressScreens.panel(vip, false);
        assertEquals(View.GONE, vip.findViewById(R.id.wv_content).getVisibility());
        final int toasts = ShadowToast.shownToastCount();
        vip.findViewById(R.id.tv_add_to_cart).performClick();
        AppRunner.idleUntil("the cart toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        vip.findViewById(R.id.tv_buy_price_one).performClick();
        vip.findViewById(R.id.tv_buy).performClick();
        AppRunner.follow(vip, ConfirmOrderActivity.class);
    }
}
