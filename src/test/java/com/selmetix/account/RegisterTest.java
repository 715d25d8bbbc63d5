package com.selmetix.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.login.entinfo.EnterpriseInfoActivity;
import com.selmetix.activity.login.entinfo.industry.RegionActivity;
import com.selmetix.activity.login.entinfo.industry.TypeActivity;
import com.selmetix.activity.login.register.ChooseConActivity;
import com.selmetix.activity.login.register.RegisterActivity;
import com.selmetix.activity.login.userinfo.UserInfoActivity;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 5: registering a new account in three steps, then logging in with it. */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerInThreeStepsThenLogIn() throws Exception {
        Steps.logOut();
        MainActivity main = AppRunner.main();
        Steps.mine(main).getView().findViewById(R.id.tv_right_menu).performClick();
        LoginActivity login = AppRunner.follow(main, LoginActivity.class).get();
        login.findViewById(R.id.tv_register).performClick();
        final RegisterActivity register = AppRunner.follow(login, RegisterActivity.class).get();

        // Step 1: name, password, dialling code, mobile and SMS code.
        register.findViewById(R.id.tv_choose_country).performClick();
        Steps.pick(register, ChooseConActivity.class, 1);
        assertEquals("+61", ((TextView) register.findViewById(R.id.tv_choose_country)).getText().toString());
        register.findViewById(R.id.tv_choose_country).performClick();
        Steps.pick(register, ChooseConActivity.class, 0);
        assertEquals("+86", ((TextView) register.findViewById(R.id.tv_choose_country)).getText().toString());
        type(register, R.id.et_username, "demo");
        type(register, R.id.et_password, "secret7");
        type(register, R.id.et_sure_password, "secret8");
        register.findViewById(R.id.btn_next).performClick();
        Steps.toast(Steps.string(R.string.mimabutong));
        type(register, R.id.et_sure_password, "secret7");
        register.findViewById(R.id.btn_next).performClick();
        Steps.toast(Steps.string(R.string.app_mobile_input));
        type(register, R.id.et_mobile, "13955550001");
        register.findViewById(R.id.btn_send_code).performClick();
        AppRunner.idleUntil("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return AppRunner.server().store().smsCode("8613955550001") != null
                        && !register.findViewById(R.id.btn_send_code).isEnabled();
            }
        });
        type(register, R.id.et_code, AppRunner.server().store().smsCode("8613955550001"));
        register.findViewById(R.id.btn_next).performClick();
        Steps.toast("用户名已被注册");
        type(register, R.id.et_username, "newcomer");
        register.findViewById(R.id.btn_next).performClick();
        UserInfoActivity userInfo = AppRunner.follow(register, UserInfoActivity.class).get();

        // Step 2: the person.
        userInfo.findViewById(R.id.btn_next).performClick();
        Steps.toast(Steps.string(R.string.app_name_input));
        type(userInfo, R.id.et_name, "Wang Xin");
        userInfo.findViewById(R.id.btn_next).performClick();
        Steps.toast(Steps.string(R.string.app_email_input));
        type(userInfo, R.id.et_email, "wang@example.com");
        type(userInfo, R.id.et_position, "Buyer");
        userInfo.findViewById(R.id.btn_next).performClick();
        final EnterpriseInfoActivity ent = AppRunner.follow(userInfo, EnterpriseInfoActivity.class).get();

        // Step 3: the company, with the pickers and the user agreement.
        ent.findViewById(R.id.btn_next).performClick();
        Steps.toast(Steps.string(R.string.app_com_name_empty));
        type(ent, R.id.et_company_name, "Newcomer Coal Ltd");
        ent.findViewById(R.id.btn_next).performClick();
        Steps.toast(Steps.string(R.string.app_xieyi_please_ok));
        ent.findViewById(R.id.rlt_enterprise_province).performClick();
        Steps.toast(Steps.string(R.string.app_first_choose_country));
        ent.findViewById(R.id.rlt_industry).performClick();
        Steps.pick(ent, TypeActivity.class, 0);
        assertTrue(((TextView) ent.findViewById(R.id.tv_industry)).getText().length() > 0);
        ent.findViewById(R.id.rlt_enterprise_country).performClick();
        // Sorted by initial: 澳大利亚 (A), 中国 (Z).
        Steps.pick(ent, RegionActivity.class, 1);
        assertEquals(View.VISIBLE, ent.findViewById(R.id.rlt_enterprise_province).getVisibility());
        ent.findViewById(R.id.rlt_enterprise_city).performClick();
        Steps.toast(Steps.string(R.string.app_first_choose_province));
        ent.findViewById(R.id.rlt_enterprise_province).performClick();
        Steps.pick(ent, RegionActivity.class, 0);
        assertEquals("北京", ((TextView) ent.findViewById(R.id.tv_enterprise_province)).getText().toString());
        ent.findViewById(R.id.rlt_enterprise_city).performClick();
        Steps.pick(ent, RegionActivity.class, 0);
        assertTrue(((TextView) ent.findViewById(R.id.tv_enterprise_city)).getText().length() > 0);
        ent.findViewById(R.id.tv_agreement).performClick();
        WebViewActivity agreement = AppRunner.follow(ent, WebViewActivity.class).get();
        assertEquals(Steps.string(R.string.app_user_agreement),
                ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        ((CheckBox) ent.findViewById(R.id.cb_agreement)).setChecked(true);
        ent.findViewById(R.id.btn_next).performClick();
        AppRunner.idleUntil("the registration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ent.isFinishing();
            }
        });

        JsonObject user = AppRunner.server().store().userByName("newcomer");
        assertNotNull(user);
        assertEquals("Newcomer Coal Ltd", user.get("COMPANY").getAsString());
        assertEquals("wang@example.com", user.get("MAILBOX").getAsString());
        assertEquals("110000", user.get("province").getAsString());
        AppRunner.login("newcomer", "secret7");
        assertEquals(user.get("ID").getAsString(), AppUMS.getUserId());
    }
}
