package com.selmetix.community;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowRightBean;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeActivity;
import com.selmetix.activity.login.entinfo.industry.TypeBean;
import com.selmetix.activity.mine.directory.MyDirectoryActivity;
import com.selmetix.activity.mine.directory.MyDirectoryBean;
import com.selmetix.activity.mine.yellow.SendYellow1Activity;
import com.selmetix.activity.mine.yellow.SendYellow2Activity;
import com.selmetix.activity.mine.yellow.SendYellow3Activity;
import com.selmetix.activity.mine.yellow.industry.Type2Activity;
import com.selmetix.activity.mine.yellow.industry.TypeBean2;
import com.selmetix.utils.AppUMS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 31: adding my company to the directory in three steps, with its logo. */
@RunWith(AppTestRunner.class)
public class SendYellowTest {

    @After
    public void chinese() {
        AppUMS.setmLanguage("zh");
    }

    @Test
    public void addMyCompanyInThreeStepsThenFindItInTheDirectoryAndUnderMine() throws Exception {
        AppUMS.setmLanguage("en");
        AppRunner.login("lihua", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File logo = logo();
        final String name = "Zenith Coal " + System.nanoTime() % 100000;

        final MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_yellow_page).performClick();
        YellowPageActivity page = AppRunner.follow(main, YellowPageActivity.class).get();
        page.findViewById(R.id.tv_right_menu).performClick();
        SendYellow1Activity step1 = AppRunner.follow(page, SendYellow1Activity.class).get();

        // Step 1: the name is checked first.
        step1.findViewById(R.id.btn_next).performClick();
        assertEquals(step1.getString(R.string.app_com_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.companyName)).setText(name);
        step1.findViewById(R.id.industry).performClick();
        Pickers.choose(step1, TypeActivity.class, o -> ((TypeBean) o).getCode() == 1);
        step1.findViewById(R.id.guimo).performClick();
        Pickers.choose(step1, Type2Activity.class, o -> ((TypeBean2) o).getId() == 2);
        step1.findViewById(R.id.btn_next).performClick();
        assertEquals(step1.getString(R.string.app_choose_type), ShadowToast.getTextOfLatestToast());
        step1.findViewById(R.id.leixing).performClick();
        Pickers.choose(step1, Type2Activity.class, o -> ((TypeBean2) o).getId() == 1);
        step1.findViewById(R.id.tv_shijian1).performClick();
        PopupWindow time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        time.getContentView().findViewById(R.id.btn_sure).performClick();
        String founded = ((TextView) step1.findViewById(R.id.tv_shijian1)).getText().toString();
        assertTrue(founded.length() > 0);

        // The logo through the photo picker (the screen's "no picture" mark is no photo to tick).
        step1.findViewById(R.id.iv_picture).performClick();
        PhotoPickerActivity picker = AppRunner.follow(step1, PhotoPickerActivity.class).get();
        ListView photos = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        for (int i = 0; i < photos.getCount(); i++) {
            Object path = photos.getItemAtPosition(i);
            if (logo.getAbsolutePath().equals(path)) {
                shadowOf(photos).performItemClick(i);
            }
        }
        ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        Pickers.returnResult(step1, picker);
        assertEquals(android.view.View.VISIBLE, step1.findViewById(R.id.iv_delete).getVisibility());
        step1.findViewById(R.id.btn_next).performClick();
        SendYellow2Activity step2 = AppRunner.follow(step1, SendYellow2Activity.class).get();

        // Step 2: a province needs a country first; China needs province and city; a bad website is refused.
        step2.findViewById(R.id.province).performClick();
        assertEquals(step2.getString(R.string.app_first_choose_country), ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.country).performClick();
        Pickers.choose(step2, RegionActivity.class, o -> step2.getString(R.string.app_china).equals(((TypeBean) o).getName()));
        assertEquals(step2.getString(R.string.app_china), ((TextView) step2.findViewById(R.id.country)).getText().toString());
        assertEquals("+86", ((TextView) step2.findViewById(R.id.tv_choose_country)).getText().toString());
        step2.findViewById(R.id.btn_next).performClick();
        assertEquals(step2.getString(R.string.app_choose_3), ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.province).performClick();
        Pickers.choose(step2, RegionActivity.class, o -> ((TypeBean) o).getCode() == 140000);
        step2.findViewById(R.id.city).performClick();
        Pickers.choose(step2, RegionActivity.class, o -> ((TypeBean) o).getCode() == 140100);
        ((EditText) step2.findViewById(R.id.address)).setText("Yingze Street 8");
        ((EditText) step2.findViewById(R.id.dianhua)).setText("0351-1234567");
        ((EditText) step2.findViewById(R.id.youxiang)).setText("sales@zenith.example.com");
        ((EditText) step2.findViewById(R.id.wangzhi)).setText("not a site");
        step2.findViewById(R.id.btn_next).performClick();
        assertEquals(step2.getString(R.string.app_enter_website), ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.wangzhi)).setText("http://zenith.example.com");
        step2.findViewById(R.id.btn_next).performClick();
        final SendYellow3Activity step3 = AppRunner.follow(step2, SendYellow3Activity.class).get();

        // Step 3: the profile is required and may hold no sensitive word; then the company is sent with its logo.
        step3.findViewById(R.id.btn_next).performClick();
        assertEquals(step3.getString(R.string.app_choose_10), ShadowToast.getTextOfLatestToast());
        ((EditText) step3.findViewById(R.id.enterprise_profile)).setText("Coal and online gambling.");
        step3.findViewById(R.id.btn_next).performClick();
        assertEquals(step3.getString(R.string.app_content_sensitiveword), ShadowToast.getTextOfLatestToast());
        ((EditText) step3.findViewById(R.id.enterprise_profile)).setText("Washed thermal coal from Shanxi.");
        ((EditText) step3.findViewById(R.id.main_product)).setText("Thermal coal");
        step3.findViewById(R.id.btn_next).performClick();
        AppRunner.idleUntil("the company to be sent", step3::isFinishing);
        assertTrue(step1.isFinishing() && step2.isFinishing());

        // It shows in the directory under its industry ...
        final YellowPageActivity again = org.robolectric.Robolectric.buildActivity(YellowPageActivity.class).setup().get();
        final ListView right = again.findViewById(R.id.lv_ritht);
        AppRunner.idleUntil("the new company in the directory", () -> {
            for (int i = 0; i < right.getCount(); i++) {
                YellowRightBean row = (YellowRightBean) right.getItemAtPosition(i);
                if (name.equals(row.getCompanyName())) {
                    return row.getSortLetters().equals("Z") && row.getLogo() != null && !row.getLogo().isEmpty();
                }
            }
            return false;
        });

        // ... and its page shows the country's name and the year it was founded.
        int at = 0;
        while (!name.equals(((YellowRightBean) right.getItemAtPosition(at)).getCompanyName())) {
            at++;
        }
        shadowOf(right).performItemClick(at);
        YellowPageDetailActivity detail = AppRunner.follow(again, YellowPageDetailActivity.class).get();
        assertEquals("ChinaShanxi", ((TextView) detail.findViewById(R.id.tv_industry_name)).getText().toString());
        assertEquals(founded.substring(0, 4), ((TextView) detail.findViewById(R.id.tv_create_time)).getText().toString());

        // ... and under Mine, in my directory.
        main.findViewById(R.id.llt_mine).performClick();
        AppRunner.idleUntil("the Mine tab", () -> main.findViewById(R.id.tv_reply) != null);
        main.findViewById(R.id.tv_reply).performClick();
        MyDirectoryActivity mine = AppRunner.follow(main, MyDirectoryActivity.class).get();
        final ListView list = mine.findViewById(R.id.listView);
        AppRunner.idleUntil("my directory", () -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof MyDirectoryBean
                        && name.equals(((MyDirectoryBean) list.getItemAtPosition(i)).getCompanyName())) {
                    return true;
                }
            }
            return false;
        });
    }

    private static File logo() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "zenith-logo.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
