package com.selmetix.bean;

/**
 * Reply of the quick-login check: res is a number, 1 meaning yes.
 */
public class BaseIntBean {
    private int res;

    public int getRes() {
        return res;
    }
}
