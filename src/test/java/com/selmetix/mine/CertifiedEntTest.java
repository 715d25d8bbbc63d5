package com.selmetix.mine;

import android.widget.GridView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.mine.userdata.UserMessageActivity;
import com.selmetix.activity.mine.userdata.renzheng.BusinessLicenseActivity;
import com.selmetix.activity.mine.userdata.renzheng.CertifiedEntActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import android.graphics.Color;
import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 50: view my certified enterprise, its pictures, and replace its business licence. */
@RunWith(AppTestRunner.class)
public class CertifiedEntTest {

    /** Taps the licence picture and returns the pictures the viewer opens with. */
    private static List<String> licenceShown(CertifiedEntActivity ent) throws Exception {
        ent.findViewById(R.id.iv_picture).performClick();
        ActivityController<TaskBigImgActivity> c = AppRunner.follow(ent, TaskBigImgActivity.class);
        assertEquals("1/1", ((TextView) c.get().findViewById(R.id.tv_position)).getText().toString());
        return c.getIntent().getStringArrayListExtra("app_message");
    }

    @Test
    public void viewEnterpriseAndReplaceLicence() throws Exception {
        // coalwang's company is certified in the seed.
        AppRunner.login("coalwang", "123456");
        File licence = AvatarTest.photo("licence.png", Color.GREEN);
        MainActivity main = AppRunner.main();
        MineFragment mine = MineSteps.mine(main, "coalwang");
        mine.getView().findViewById(R.id.tv_user_infomation).performClick();
        final UserMessageActivity profile = AppRunner.follow(main, UserMessageActivity.class).get();
        AppRunner.idleUntil("the certified mark", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MineSteps.string(R.string.app_has_uncertified).equals(
                        ((TextView) profile.findViewById(R.id.tv_authentication)).getText().toString());
            }
        });
        profile.findViewById(R.id.rlt_qiyerenzheng).performClick();
        ActivityController<CertifiedEntActivity> ec = AppRunner.follow(profile, CertifiedEntActivity.class);
        final CertifiedEntActivity ent = ec.get();
        AppRunner.idleUntil("the company", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "晋中能源集团".equals(((TextView) ent.findViewById(R.id.tv_companyName)).getText().toString());
            }
        });
        assertEquals("王强", ((TextView) ent.findViewById(R.id.tv_lianxiren)).getText().toString());

        // The product pictures open in the viewer at the tapped one.
        GridView grid = ent.findViewById(R.id.gv_picture);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ActivityController<TaskBigImgActivity> viewer = AppRunner.follow(ent, TaskBigImgActivity.class);
        assertEquals("2/2", ((TextView) viewer.get().findViewById(R.id.tv_position)).getText().toString());
        final String before = licenceShown(ent).get(0);

        ent.findViewById(R.id.xiugai).performClick();
        ActivityController<BusinessLicenseActivity> lc = AppRunner.follow(ent, BusinessLicenseActivity.class);
        BusinessLicenseActivity edit = lc.get();
        assertEquals(before, lc.getIntent().getStringExtra("strUrl"));
        // Without a picture the save asks for one.
        edit.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.iv_delete).getVisibility());
        edit.findViewById(R.id.tv_right).performClick();
        MineSteps.toast(MineSteps.string(R.string.xuanzetupian));

        AvatarTest.grantStorageAndCamera();
        edit.findViewById(R.id.tv_choose_picture).performClick();
        AvatarTest.pickPhoto(edit, licence);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_delete).getVisibility());
        edit.findViewById(R.id.tv_right).performClick();
        MineSteps.toast("成功");

        // Back on the enterprise screen, it reloads and shows the new licence.
        ec.pause();
        edit.finish();
        ec.resume();
        final String[] now = new String[1];
        AppRunner.idleUntil("the new licence", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                now[0] = licenceShown(ent).get(0);
                return !before.equals(now[0]);
            }
        });
        assertTrue(now[0], now[0].endsWith(".png"));
    }
}
