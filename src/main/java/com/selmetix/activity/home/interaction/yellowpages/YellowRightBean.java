package com.selmetix.activity.home.interaction.yellowpages;

/**
 * One company of the yellow pages list from yellow_page/index. sortLetters is filled by the app for
 * the index bar; it is not part of the reply.
 */
public class YellowRightBean {

    private int id;
    private String companyName;
    private String logo;
    private int vip;
    private String sortLetters;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogo() {
        return logo;
    }

    public int getVip() {
        return vip;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
