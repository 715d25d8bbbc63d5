package com.selmetix.activity.login.login;

/**
 * Yes/no reply of the foreigner, user-name and SMS-code checks: res is the answer.
 */
public class ForeignerBean {
    private boolean res;

    public boolean isRes() {
        return res;
    }
}
