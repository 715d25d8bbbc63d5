package com.selmetix.activity.home.interaction.cci;

/**
 * Reply of cci/cci_user_is.
 */
public class IsFollowBean {

    /**
     * 1 when the user has opted out of the CCI subscription.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
