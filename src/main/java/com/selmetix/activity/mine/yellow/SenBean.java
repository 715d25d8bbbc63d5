package com.selmetix.activity.mine.yellow;

import java.io.Serializable;

/**
 * The yellow-page entry being written, filled in three steps and carried between the screens. Each
 * SenBeanN method sets the fields of one step.
 */
public class SenBean implements Serializable {
    private String companyName;
    private String industry;
    private String scale_id;
    private String type_id;
    private String create_time;
    private String logo;
    private String country;
    private String province;
    private String city;
    private String address;
    private String telephone;
    private String email;
    private String url;
    private String enterprise_profile;
    private String main_product;

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getScale_id() {
        return scale_id;
    }

    public String getType_id() {
        return type_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLogo() {
        return logo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getUrl() {
        return url;
    }

    public String getEnterprise_profile() {
        return enterprise_profile;
    }

    public String getMain_product() {
        return main_product;
    }

    /**
     * Step 1: the company, its industry, scale, type, founding time and logo path.
     */
    public void SenBean1(String companyName, String industry, String scale_id, String type_id,
            String create_time, String logo) {
        this.companyName = companyName;
        this.industry = industry;
        this.scale_id = scale_id;
        this.type_id = type_id;
        this.create_time = create_time;
        this.logo = logo;
    }

    /**
     * Step 2: the address and the contact details.
     */
    public void SenBean2(String country, String province, String city, String address,
            String telephone, String email, String url) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.address = address;
        this.telephone = telephone;
        this.email = email;
        this.url = url;
    }

    /**
     * Step 3: the profile and the main products.
     */
    public void SenBean3(String enterprise_profile, String main_product) {
        this.enterprise_profile = enterprise_profile;
        this.main_product = main_product;
    }
}
