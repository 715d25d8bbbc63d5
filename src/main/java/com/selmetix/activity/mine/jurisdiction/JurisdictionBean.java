package com.selmetix.activity.mine.jurisdiction;

/**
 * One of the user's access rights (me/get-right-list-background): the module, its area, the date it
 * runs to and whether it is still valid (isexpire true) or has expired.
 */
public class JurisdictionBean {
    private String name;
    private String area;
    private String date;
    private boolean isexpire;

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getDate() {
        return date;
    }

    public boolean getIsexpire() {
        return isexpire;
    }
}
