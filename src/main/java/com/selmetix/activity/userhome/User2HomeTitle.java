package com.selmetix.activity.userhome;

/**
 * One tab of the user home page title grid: a name, the count shown above it and whether it is
 * the selected tab. UserTitleAdapter draws it.
 */
public class User2HomeTitle {

    private int id;
    private String name;
    /**
     * Shown as it is, so it is kept as text. User2HomeActivity fills it from the user's counts.
     */
    private String number;
    private Boolean isClick = false;

    public User2HomeTitle(int id, String name, String number, Boolean isClick) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.isClick = isClick;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getClick() {
        return isClick;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }
}
