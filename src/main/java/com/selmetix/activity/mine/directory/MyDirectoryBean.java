package com.selmetix.activity.mine.directory;

/**
 * One of the user's yellow-page entries (user_info/yellow_page).
 */
public class MyDirectoryBean {
    private int id;
    private String companyName;
    private String logo;
    private int vip;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public int getVip() {
        return vip;
    }
}
