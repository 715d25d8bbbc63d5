package com.selmetix.bean;

/**
 * The company_info object of a user's info: the id of the user's company.
 */
public class CompanyInfo {
    private int id;

    public int getId() {
        return id;
    }
}
