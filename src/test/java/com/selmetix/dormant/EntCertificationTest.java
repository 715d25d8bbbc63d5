package com.selmetix.dormant;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.home.interaction.certified.detail.BusDetailBean;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeActivity;
import com.selmetix.activity.login.register.ChooseConActivity;
import com.selmetix.activity.mine.authentication.EntCertificationActivity;
import com.selmetix.activity.mine.authentication.EntIntroPictActivity;
import com.selmetix.activity.mine.authentication.EntSuccessActivity;
import com.selmetix.activity.mine.authentication.EntUserMessActivity;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.selmetix.dormant.Screens.tapForToast;
import static com.selmetix.dormant.Screens.text;
import static com.selmetix.dormant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D2: applying for enterprise certification in four steps (Company/register). */
@RunWith(AppTestRunner.class)
public class EntCertificationTest {

    @Test
    public void applyInFourSteps() throws Exception {
        Screens.photos(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String me = Screens.newUser("ent");
        // Started as ClassifyActivity starts it: no extras.
        EntCertificationActivity step1 = Screens.start(EntCertificationActivity.class);

        // Step 1: company, industry, country (China asks for province and city), address, phones.
        tapForToast(step1, R.id.btn_next, R.string.app_company_name_input);
        String company = "Datong Mining " + System.nanoTime();
        type(step1, R.id.companyName, company);
        tapForToast(step1, R.id.btn_next, R.string.app_choose_1);
        step1.findViewById(R.id.industry).performClick();
        Screens.pick(step1, TypeActivity.class, "煤炭贸易");
        assertEquals("煤炭贸易", text(step1, R.id.industry));
        tapForToast(step1, R.id.btn_next, R.string.app_choose_2);
        tapForToast(step1, R.id.province, R.string.app_first_choose_country);
        step1.findViewById(R.id.country).performClick();
        Screens.pick(step1, RegionActivity.class, "中国");
        assertEquals(View.VISIBLE, step1.findViewById(R.id.sheng).getVisibility());
        tapForToast(step1, R.id.btn_next, R.string.app_choose_3);
        tapForToast(step1, R.id.city, R.string.app_first_choose_province);
        step1.findViewById(R.id.province).performClick();
        Screens.pick(step1, RegionActivity.class, "山西");
        tapForToast(step1, R.id.btn_next, R.string.app_choose_4);
        step1.findViewById(R.id.city).performClick();
        Screens.pick(step1, RegionActivity.class, "太原");
        assertEquals("太原", text(step1, R.id.city));
        tapForToast(step1, R.id.btn_next, R.string.app_choose_5);
        type(step1, R.id.address, "1 Yingze Street");
        tapForToast(step1, R.id.btn_next, R.string.app_choose_6);
        type(step1, R.id.telephone, "0351-1234567");
        tapForToast(step1, R.id.btn_next, R.string.app_choose_7);
        type(step1, R.id.fax, "0351-7654321");
        step1.findViewById(R.id.iv_picture).performClick();
        Screens.pickPhotos(step1, 1);
        assertEquals(View.VISIBLE, step1.findViewById(R.id.iv_delete).getVisibility());
        step1.findViewById(R.id.btn_next).performClick();
        EntUserMessActivity step2 = AppRunner.follow(step1, EntUserMessActivity.class).get();

        // Step 2: contact; mobile, e-mail and the agreement are required.
        tapForToast(step2, R.id.btn_next, R.string.app_choose_8);
        step2.findViewById(R.id.tv_choose_country).performClick();
        Screens.pick(step2, ChooseConActivity.class, 1);
        assertEquals("+61", text(step2, R.id.tv_choose_country));
        type(step2, R.id.mobile, "412345678");
        tapForToast(step2, R.id.btn_next, R.string.app_choose_9);
        type(step2, R.id.email, "sales@datong.example.com");
        type(step2, R.id.realName, "Zhao Lei");
        step2.findViewById(R.id.rv_woman).performClick();
        tapForToast(step2, R.id.btn_next, R.string.app_xieyi_please_ok);
        step2.findViewById(R.id.tv_agreement).performClick();
        WebViewActivity agreement = AppRunner.follow(step2, WebViewActivity.class).get();
        assertEquals(BaseContent.userXY + "zh", shadowOf((WebView) agreement.findViewById(R.id.pwv_view)).getLastLoadedUrl());
        assertEquals(step2.getString(R.string.app_user_agreement), text(agreement, R.id.tv_title));
        ((CheckBox) step2.findViewById(R.id.cb_agreement)).setChecked(true);
        step2.findViewById(R.id.btn_next).performClick();
        EntIntroPictActivity step3 = AppRunner.follow(step2, EntIntroPictActivity.class).get();

        // Step 3: profile and main product; two product photos and a licence.
        tapForToast(step3, R.id.btn_next, R.string.app_choose_10);
        type(step3, R.id.enterprise_profile, "Thermal coal from our own mines.");
        tapForToast(step3, R.id.btn_next, R.string.app_choose_11);
        type(step3, R.id.main_product, "Thermal coal 5500");
        GridView grid = step3.findViewById(R.id.gv_picture);
        Screens.tapRow(grid, 0);
        Screens.pickPhotos(step3, 2);
        assertEquals(4, grid.getCount());
        step3.findViewById(R.id.iv_picture).performClick();
        Screens.pickPhotos(step3, 1);
        step3.findViewById(R.id.btn_next).performClick();
        EntSuccessActivity done = AppRunner.follow(step3, EntSuccessActivity.class).get();

        // The stand-in holds the application: the user's company, pending, with its pictures.
        JsonObject user = AppRunner.server().store().user(me);
        assertEquals(company, user.get("COMPANY").getAsString());
        assertEquals(2, user.get("COMPANY_FLAG").getAsInt());
        BusDetailBean mine = ApiRetrofit.getInstance().getApiService3()
                .CompanyShow2(BaseContent.Andorid, "0", "zh").blockingFirst().getData();
        assertEquals(company, mine.getCompanyName());
        assertEquals(2, mine.getImgs().size());
        assertTrue(mine.getLogo().contains("/files/") && mine.getBusiness_license().contains("/files/"));

        // Done closes the four steps.
        done.findViewById(R.id.btn_next).performClick();
        assertTrue(done.isFinishing());
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertTrue(step3.isFinishing());
    }
}
