package com.selmetix.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.mine.userdata.UserMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 48: view and edit my profile, with country, province and city; my QR card. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row that opens RegionActivity, picks the place by name and hands the result back. */
    private static void pick(Activity from, int row, final String name) throws Exception {
        from.findViewById(row).performClick();
        ActivityController<RegionActivity> c = AppRunner.follow(from, RegionActivity.class);
        RegionActivity region = c.get();
        final ListView list = region.findViewById(R.id.listView);
        final int[] at = {-1};
        AppRunner.idleUntil(name + " in the region list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    if (name.equals(((TypeBean) list.getAdapter().getItem(i)).getName())) {
                        at[0] = i;
                    }
                }
                return at[0] >= 0;
            }
        });
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        Intent result = shadowOf(region).getResultIntent();
        shadowOf(from).receiveResult(c.getIntent(), shadowOf(region).getResultCode(), result);
    }

    private static void save(UserMessageActivity screen, int toast) throws Exception {
        screen.findViewById(R.id.tv_submit).performClick();
        MineSteps.toast(MineSteps.string(toast));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void editProfileWithPlaceAndShowQrCard() throws Exception {
        final String me = MineSteps.newUser("prof");
        MainActivity main = AppRunner.main();
        MineFragment mine = MineSteps.mine(main, me);

        // The QR card shows its picture, small on Mine and big in the dialog that a tap on the picture closes.
        assertNotNull(((ImageView) mine.getView().findViewById(R.id.code_small)).getDrawable());
        mine.getView().findViewById(R.id.code_small).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        AppRunner.settle();
        ImageView code = card.findViewById(R.id.iv_close);
        assertTrue(code.getDrawable() != null && code.isShown() && code.getWidth() > 0 && code.getHeight() > 0);
        code.performClick();
        assertFalse(card.isShowing());

        mine.getView().findViewById(R.id.tv_user_infomation).performClick();
        final UserMessageActivity profile = AppRunner.follow(main, UserMessageActivity.class).get();
        // The certification state comes with a second request, sent once the profile has arrived.
        AppRunner.idleUntil("my profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return me.equals(text(profile, R.id.tv_login_name)) && !text(profile, R.id.tv_authentication).isEmpty();
            }
        });
        assertEquals("Tester", text(profile, R.id.tv_user_name));
        assertEquals(MineSteps.string(R.string.app_man), text(profile, R.id.tv_sex));
        assertEquals(MineSteps.string(R.string.app_uncertified), text(profile, R.id.tv_authentication));

        // Edit mode; each missing field stops the save with its prompt.
        profile.findViewById(R.id.tv_submit).performClick();
        assertEquals(MineSteps.string(R.string.baocun), text(profile, R.id.tv_submit));
        assertTrue(profile.findViewById(R.id.rv_man).isShown() && profile.findViewById(R.id.tv_nickname).isFocusable());
        save(profile, R.string.app_update_infos_nick_name);
        ((TextView) profile.findViewById(R.id.tv_nickname)).setText("Coal Fan");
        save(profile, R.string.app_update_infos_country_choose);
        profile.findViewById(R.id.rlt_update_infos_city).performClick();
        MineSteps.toast(MineSteps.string(R.string.app_first_choose_province));

        pick(profile, R.id.rlt_update_infos_country, "中国");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rlt_update_infos_province).getVisibility());
        save(profile, R.string.app_update_infos_province_choose);
        pick(profile, R.id.rlt_update_infos_province, "山西");
        save(profile, R.string.app_update_infos_city_choose);
        pick(profile, R.id.rlt_update_infos_city, "太原");
        save(profile, R.string.app_update_infos_address_input);
        ((TextView) profile.findViewById(R.id.et_update_infos_address)).setText("Yingze Street 1");
        profile.findViewById(R.id.tv_submit).performClick();
        AppRunner.idleUntil("the saved profile to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.isFinishing();
            }
        });

        // Opened again, it shows what the server stored.
        mine.getView().findViewById(R.id.tv_user_infomation).performClick();
        final UserMessageActivity again = AppRunner.follow(main, UserMessageActivity.class).get();
        AppRunner.idleUntil("the stored profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Coal Fan".equals(text(again, R.id.tv_nickname));
            }
        });
        assertEquals("山西太原", text(again, R.id.tv_location));
        again.findViewById(R.id.tv_submit).performClick();
        assertEquals("中国", text(again, R.id.tv_update_infos_country));
        assertEquals("太原", text(again, R.id.tv_update_infos_city));
        assertEquals("Yingze Street 1", text(again, R.id.et_update_infos_address));
    }
}
