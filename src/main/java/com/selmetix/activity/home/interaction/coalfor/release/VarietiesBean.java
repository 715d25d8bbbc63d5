/*
 * Stores one boxed on/off flag, false at start; setClick can also store null.
 */
package com.selmetix.activity.home.interaction.coalfor.release;

public class VarietiesBean {
    private Boolean isClick = false;

    public Boolean getClick() {
        return isClick;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }
}
