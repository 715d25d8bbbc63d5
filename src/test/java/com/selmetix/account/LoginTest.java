package com.selmetix.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.login.binding.BindingActivity;
import com.selmetix.activity.login.binding.BindingBean;
import com.selmetix.activity.login.register.RegisterActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3 and 4: logging in by name and password, by phone and SMS code, and by a social account. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /** Logged out, the Mine tab's gear passes the login gate to LoginActivity. */
    private static LoginActivity openLogin() throws Exception {
        Steps.logOut();
        MainActivity main = AppRunner.main();
        MineFragment mine = Steps.mine(main);
        mine.getView().findViewById(R.id.tv_right_menu).performClick();
        return AppRunner.follow(main, LoginActivity.class).get();
    }

    private static void waitForLogin(final Activity login, final String userId) throws Exception {
        AppRunner.idleUntil("the login of user " + userId, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() && userId.equals(AppUMS.getUserId());
            }
        });
    }

    @Test
    public void logInWithNameAndPassword() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_login).performClick();
        Steps.toast(Steps.string(R.string.app_username_input));
        ((EditText) login.findViewById(R.id.et_username)).setText("coalwang");
        login.findViewById(R.id.tv_login).performClick();
        Steps.toast(Steps.string(R.string.app_password_input));
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong1");
        login.findViewById(R.id.tv_login).performClick();
        Steps.toast("用户名或密码错误");
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitForLogin(login, "2");
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_login_choose_2).performClick();
        login.findViewById(R.id.btn_send_code).performClick();
        Steps.toast(Steps.string(R.string.app_mobile_input));

        // An unknown number leads to registration.
        ((EditText) login.findViewById(R.id.et_phone)).setText("13911112222");
        login.findViewById(R.id.btn_send_code).performClick();
        RegisterActivity register = AppRunner.follow(login, RegisterActivity.class).get();
        assertEquals(android.view.View.VISIBLE, register.findViewById(R.id.noPhone_register).getVisibility());

        login = openLogin();
        login.findViewById(R.id.tv_login_choose_2).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        final TextView send = login.findViewById(R.id.btn_send_code);
        send.performClick();
        AppRunner.idleUntil("the resend countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !send.isEnabled() && send.getText().toString().contains("(11");
            }
        });
        String code = AppRunner.server().store().smsCode("13800000003");
        login.findViewById(R.id.tv_login).performClick();
        Steps.toast(Steps.string(R.string.app_mobile_code_input));
        ((EditText) login.findViewById(R.id.et_identifyCode)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        Steps.toast("验证码错误");
        ((EditText) login.findViewById(R.id.et_identifyCode)).setText(code);
        login.findViewById(R.id.tv_login).performClick();
        waitForLogin(login, "3");
    }

    @Test
    public void socialLoginReportsNoAppAndBindingLinksTheAccount() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_wx_login).performClick();
        ShadowLooper.idleMainLooper();
        // The stand-in has no WeChat app: no binding screen opens.
        for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNotEquals(BindingActivity.class.getName(), String.valueOf(started.getComponent()));
        }
        assertFalse(login.isFinishing());

        // What LoginActivity opens for an account the platform does not know yet.
        BindingBean bean = new BindingBean("wx-open-77", "Tom", "1", "", "wx-union-77");
        bean.setType("wechat");
        bean.setTypeName(Steps.string(R.string.app_wechat));
        BindingActivity.startActivityForResult(login, bean, 2);
        org.robolectric.android.controller.ActivityController<BindingActivity> c =
                AppRunner.follow(login, BindingActivity.class);
        BindingActivity binding = c.get();
        assertTrue(((TextView) binding.findViewById(R.id.tv_welcome)).getText().toString().contains("Tom"));
        binding.findViewById(R.id.tv_binding).performClick();
        Steps.toast(Steps.string(R.string.app_username_input));
        ((EditText) binding.findViewById(R.id.et_username)).setText("lihua");
        ((EditText) binding.findViewById(R.id.et_password)).setText("nope12");
        binding.findViewById(R.id.tv_binding).performClick();
        Steps.toast("用户名或密码错误");

        ((EditText) binding.findViewById(R.id.et_password)).setText("123456");
        binding.findViewById(R.id.tv_binding).performClick();
        AppRunner.idleUntil("the binding", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return c.get().isFinishing();
            }
        });
        assertEquals("wx-open-77", AppRunner.server().store().userByName("lihua").get("openid_wechat").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        shadowOf(login).receiveResult(c.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(login.isFinishing());

        // No account yet: the way on to registration.
        BindingActivity.startActivityForResult(login, bean, 2);
        BindingActivity again = AppRunner.follow(login, BindingActivity.class).get();
        again.findViewById(R.id.tv_binding_register).performClick();
        AppRunner.follow(again, RegisterActivity.class);
    }
}
