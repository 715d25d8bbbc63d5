package com.selmetix.bean;

/**
 * Reply of the yes/no endpoints (is-login, is-enshrine, enshrine, delete-enshrine, update-
 * password): res is the answer.
 */
public class BaseBean {
    private boolean res;

    public boolean isRes() {
        return res;
    }
}
