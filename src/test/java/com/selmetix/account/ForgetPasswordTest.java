package com.selmetix.account;

import android.widget.EditText;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.activity.login.forgetPassword.ForgetPassword;
import com.selmetix.activity.login.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;


/** Job 6: resetting a forgotten password by SMS code; the new password is the one that logs in. */
@RunWith(AppTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        Steps.logOut();
        MainActivity main = AppRunner.main();
        Steps.mine(main).getView().findViewById(R.id.tv_right_menu).performClick();
        LoginActivity login = AppRunner.follow(main, LoginActivity.class).get();
        login.findViewById(R.id.forget_password).performClick();
        final ForgetPassword forget = AppRunner.follow(login, ForgetPassword.class).get();
        EditText phone = forget.findViewById(R.id.et_phone);
        try {
            forget.findViewById(R.id.btn_send_code).performClick();
            Steps.toast(Steps.string(R.string.app_mobile_input));
            phone.setText("13977770000");
            forget.findViewById(R.id.btn_send_code).performClick();
            AppRunner.follow(forget, RegisterActivity.class);

            phone.setText("13800000004");
            forget.findViewById(R.id.btn_send_code).performClick();
            AppRunner.idleUntil("the SMS code", new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return AppRunner.server().store().smsCode("13800000004") != null;
                }
            });
            forget.findViewById(R.id.tv_reset_password).performClick();
            Steps.toast(Steps.string(R.string.app_mobile_code_input));
            ((EditText) forget.findViewById(R.id.et_identifyCode)).setText(AppRunner.server().store().smsCode("13800000004"));
            forget.findViewById(R.id.tv_reset_password).performClick();
            Steps.toast(Steps.string(R.string.app_enter_new_password));
            ((EditText) forget.findViewById(R.id.et_new_password)).setText("fresh99");
            forget.findViewById(R.id.tv_reset_password).performClick();
            AppRunner.idleUntil("the reset", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return forget.isFinishing();
                }
            });
            AppRunner.login("john", "fresh99");
        } finally {
            // Other tests log in as john with the seed password.
            AppRunner.server().store().userByName("john").addProperty("password", "123456");
        }
    }
}
