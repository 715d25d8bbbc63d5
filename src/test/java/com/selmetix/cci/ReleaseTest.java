package com.selmetix.cci;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.TradeInfoActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply11Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply2Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply3Activity;
import com.selmetix.activity.mine.demand.MyDemandActivity;
import com.selmetix.activity.mine.supply.MySupplyActivity;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 23 and 24: posting a supply offer and a purchase demand in three steps; the stored post
 * then shows in the listings and under Mine.
 */
@RunWith(AppTestRunner.class)
public class ReleaseTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Grants what the steps ask for, and puts four photos in the phone's camera folder. */
    private static void preparePhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        for (int i = 0; i < 4; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dcim, "coal" + i + ".png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Step 1's validity date: the picker opens at today, confirmed as it is. */
    private static void pickValidity(Activity step1) {
        step1.findViewById(R.id.tv_term_of_validity).performClick();
        Ui.popup(step1, "mPopupWindow").findViewById(R.id.btn_sure).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(step1, R.id.tv_term_of_validity));
    }

    /** Step 2: the four required indicators, after the check for a missing one. */
    private static ReleaseSupply3Activity step2(Activity step1, String heat) throws Exception {
        ReleaseSupply2Activity step2 = AppRunner.follow(step1, ReleaseSupply2Activity.class).get();
        type(step2, R.id.tv_calorific_value, heat);
        type(step2, R.id.tv_full_water, "10");
        type(step2, R.id.tv_ash_content, "12");
        type(step2, R.id.tv_total_sulphur, "0.");
        Ui.tapForToast(step2.findViewById(R.id.tv_right), step2.getString(R.string.app_total_sulphur_input2));
        type(step2, R.id.tv_total_sulphur, "0.6");
        Ui.tapForToast(step2.findViewById(R.id.tv_right), step2.getString(R.string.app_volatiles_input2));
        type(step2, R.id.tv_volatiles, "30");
        step2.findViewById(R.id.tv_right).performClick();
        return AppRunner.follow(step2, ReleaseSupply3Activity.class).get();
    }

    /** Step 3: contact from the phone's contacts, three photos (a fourth is refused), remarks, post. */
    private static void step3(final ReleaseSupply3Activity step3, String remarks) throws Exception {
        Uri person = PhoneBook.install(0);
        Ui.tapForToast(step3.findViewById(R.id.tv_right), step3.getString(R.string.app_contacts_input));

        step3.findViewById(R.id.tv_tongxunlu).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(step3).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(step3).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(person));
        assertEquals("Zhang Wei", text(step3, R.id.tv_contacts));
        assertEquals("13800001111", text(step3, R.id.tv_ash_content));

        step3.findViewById(R.id.iv_choose_photo).performClick();
        ActivityController<PhotoPickerActivity> picker = AppRunner.follow(step3, PhotoPickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0);
        ListView photos = (ListView) root.getChildAt(1);
        assertEquals(4, photos.getCount());
        for (int i = 0; i < 4; i++) {
            Ui.tapRow(photos, i);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(step3).receiveResult(picker.getIntent(), shadowOf(picker.get()).getResultCode(),
                shadowOf(picker.get()).getResultIntent());
        assertEquals(3, ((GridView) step3.findViewById(R.id.gv_picture)).getAdapter().getCount());
        Ui.tapForToast(step3.findViewById(R.id.iv_take_photo), step3.getString(R.string.msg_amount_limit));

        type(step3, R.id.ty_content, remarks);
        assertEquals("(" + remarks.length() + "/300)", text(step3, R.id.tv_number));
        step3.findViewById(R.id.tv_right).performClick();
        AppRunner.idleUntil("the post to be stored", step3::isFinishing);
    }

    private static void openMine(final MainActivity main) throws Exception {
        main.findViewById(R.id.llt_mine).performClick();
        AppRunner.idleUntil("the Mine tab", () -> main.findViewById(R.id.tv_demand) != null);
    }

    @Test
    public void supplyOfferPostedInThreeStepsShowsInListingsAndUnderMine() throws Exception {
        // the origin row offers its provinces when China is chosen, and the resources name it in English
        AppUMS.setmLanguage("en");
        try {
            postSupply();
        } finally {
            AppUMS.setmLanguage("zh");
        }
    }

    private static void postSupply() throws Exception {
        AppRunner.login("coalwang", "123456");
        preparePhone();
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_info).performClick();
        ActivityController<TradeInfoActivity> tradeController = AppRunner.follow(main, TradeInfoActivity.class);
        TradeInfoActivity trade = tradeController.get();
        trade.findViewById(R.id.tv_right_menu).performClick();
        Ui.inWindows(R.id.tv_send_gh).performClick();
        ReleaseSupply1Activity step1 = AppRunner.follow(trade, ReleaseSupply1Activity.class).get();

        View next = step1.findViewById(R.id.tv_right);
        Ui.tapForToast(next, step1.getString(R.string.app_supply_unit_input));
        type(step1, R.id.tv_supply_unit, "晋北煤业");
        Ui.tapForToast(next, step1.getString(R.string.app_category_input));
        step1.findViewById(R.id.rlt_category).performClick();
        Ui.choose(step1, 0);
        type(step1, R.id.tv_specific_category, "赌博煤");
        Ui.tapForToast(next, step1.getString(R.string.app_content_sensitiveword));
        type(step1, R.id.tv_specific_category, "晋北5800");
        step1.findViewById(R.id.rlt_place_of_origin).performClick();
        Ui.choose(step1, 0);
        Ui.tapForToast(next, step1.getString(R.string.app_choose_3));
        step1.findViewById(R.id.rlt_place_of_prov).performClick();
        Ui.choose(step1, 0);
        step1.findViewById(R.id.rlt_over_local).performClick();
        Ui.choose(step1, 0);
        step1.findViewById(R.id.rlt_delivery_mode).performClick();
        Ui.choose(step1, 0);
        step1.findViewById(R.id.rlt_pricetype).performClick();
        Ui.choose(step1, 0);
        type(step1, R.id.tv_reference_price, ".");
        assertEquals("0.", text(step1, R.id.tv_reference_price));
        Ui.tapForToast(next, step1.getString(R.string.app_consult_price_input));
        type(step1, R.id.tv_reference_price, "905");
        // The last field lies below the fold: the form is scrolled to it, then it is typed into.
        View last = step1.findViewById(R.id.rlt_tonnage);
        step1.findViewById(R.id.scrollView).scrollTo(0, last.getTop());
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        assertTrue(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight() && seen.height() > 0);
        type(step1, R.id.tv_tonnage, "30000");
        Ui.tapForToast(next, step1.getString(R.string.app_choose_term_of_validity));
        pickValidity(step1);
        next.performClick();

        step3(step2(step1, "5800"), "长期稳定供应");

        // back on the listings, which reload on return
        tradeController.pause().resume();
        final ListView list = trade.findViewById(R.id.listView);
        AppRunner.idleUntil("the offer in the listings", () -> Ui.settled(list)
                && String.join("|", Ui.rowTexts(list, R.id.tv_title)).contains("晋北5800"));
        CoalForBean.DataBean offer = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            CoalForBean.DataBean row = (CoalForBean.DataBean) list.getAdapter().getItem(i);
            if ("晋北5800".equals(row.getConcrete_class())) {
                offer = row;
            }
        }
        assertEquals(0, offer.getInfo_type());
        assertEquals(3, offer.getProduction_place_id());
        assertEquals("905", offer.getPrice());
        assertEquals("13800001111", offer.getLink_tel());
        assertEquals("长期稳定供应", offer.getRemarks());
        assertEquals(3, offer.getImgs().size());
        String validity = "  " + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(String.join("|", Ui.rowTexts(list, R.id.tv_validity)).contains(validity));

        openMine(main);
        main.findViewById(R.id.tv_my_supply).performClick();
        MySupplyActivity mine = AppRunner.follow(main, MySupplyActivity.class).get();
        final ListView mineList = mine.findViewById(R.id.listView);
        AppRunner.idleUntil("the offer under Mine", () -> Ui.settled(mineList)
                && String.join("|", Ui.rowTexts(mineList, R.id.tv_title)).contains("晋北5800"));
        assertTrue(String.join("|", Ui.rowTexts(mineList, R.id.tv_validity)).contains(validity));
    }

    @Test
    public void purchaseDemandPostedInThreeStepsShowsUnderMine() throws Exception {
        AppRunner.login("lihua", "123456");
        preparePhone();
        MainActivity main = AppRunner.main();
        openMine(main);
        main.findViewById(R.id.tv_demand).performClick();
        ReleaseSupply11Activity step1 = AppRunner.follow(main, ReleaseSupply11Activity.class).get();
        assertEquals(step1.getString(R.string.app_send_demand), text(step1, R.id.tv_title));

        View next = step1.findViewById(R.id.tv_right);
        Ui.tapForToast(next, step1.getString(R.string.app_category_input));
        step1.findViewById(R.id.rlt_category).performClick();
        Ui.choose(step1, 1);
        type(step1, R.id.tv_specific_category, "主焦煤求购");
        Ui.tapForToast(next, step1.getString(R.string.app_origin_input));
        step1.findViewById(R.id.rlt_place_of_origin).performClick();
        Ui.choose(step1, 1);
        assertEquals(View.GONE, step1.findViewById(R.id.rlt_place_of_prov).getVisibility());
        Ui.tapForToast(next, step1.getString(R.string.app_local_input));
        step1.findViewById(R.id.rlt_over_local).performClick();
        Ui.choose(step1, 1);
        step1.findViewById(R.id.rlt_delivery_mode).performClick();
        Ui.choose(step1, 1);
        Ui.tapForToast(next, step1.getString(R.string.app_tonnage_input));
        type(step1, R.id.tv_tonnage, "8000");
        Ui.tapForToast(next, step1.getString(R.string.app_money_input));
        step1.findViewById(R.id.rlt_pricetype).performClick();
        Ui.choose(step1, 1);
        Ui.tapForToast(next, step1.getString(R.string.app_choose_term_of_validity));
        pickValidity(step1);
        next.performClick();

        step3(step2(step1, ""), "求购主焦煤");

        main.findViewById(R.id.tv_my_xuqiu).performClick();
        MyDemandActivity mine = AppRunner.follow(main, MyDemandActivity.class).get();
        final ListView mineList = mine.findViewById(R.id.listView);
        AppRunner.idleUntil("the demand under Mine", () -> Ui.settled(mineList)
                && String.join("|", Ui.rowTexts(mineList, R.id.tv_title)).contains("主焦煤求购"));
        // Its heat was left blank: the detail shows "-", not a bare unit.
        int row = 0;
        while (!Ui.rowTexts(mineList, R.id.tv_title).get(row).contains("主焦煤求购")) {
            row++;
        }
        Ui.tapRow(mineList, row);
        CoalForDetailActivity detail = AppRunner.follow(mine, CoalForDetailActivity.class).get();
        AppRunner.idleUntil("the demand's detail", () -> text(detail, R.id.heat_value).length() > 0);
        assertEquals("-", text(detail, R.id.heat_value));
    }
}
