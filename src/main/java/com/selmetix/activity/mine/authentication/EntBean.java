package com.selmetix.activity.mine.authentication;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The enterprise certification form, filled in three steps and carried between the screens. Each
 * EntBeanN method sets the fields of one step.
 */
public class EntBean implements Serializable {
    private String companyName;
    private String industry;
    private String country;
    private String province;
    private String city;
    private String address;
    private String telephone;
    private String fax;
    private String postcode;
    private String logo;
    private String realName;
    private String gender;
    private String link_tel;
    private String mobile;
    private String email;
    private String position;
    private String enterprise_profile;
    private String main_product;
    private String business_license;
    private ArrayList<String> product_img;

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustry() {
        return industry;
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

    public String getFax() {
        return fax;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getLogo() {
        return logo;
    }

    public String getRealName() {
        return realName;
    }

    public String getGender() {
        return gender;
    }

    public String getLink_tel() {
        return link_tel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPosition() {
        return position;
    }

    public String getEnterprise_profile() {
        return enterprise_profile;
    }

    public String getMain_product() {
        return main_product;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public ArrayList<String> getProduct_img() {
        return product_img;
    }

    public void setProduct_img(ArrayList<String> product_img) {
        this.product_img = product_img;
    }

    /**
     * Step 1: the company and its address.
     */
    public void EntBean1(String companyName, String industry, String country, String province,
            String city, String address, String telephone, String fax, String postcode,
            String logo) {
        this.companyName = companyName;
        this.industry = industry;
        this.country = country;
        this.province = province;
        this.city = city;
        this.address = address;
        this.telephone = telephone;
        this.fax = fax;
        this.postcode = postcode;
        this.logo = logo;
    }

    /**
     * Step 2: the contact person.
     */
    public void EntBean2(String realName, String gender, String link_tel, String mobile,
            String email, String position) {
        this.realName = realName;
        this.gender = gender;
        this.link_tel = link_tel;
        this.mobile = mobile;
        this.email = email;
        this.position = position;
    }

    /**
     * Step 3: the profile, the main products and the business licence picture.
     */
    public void EntBean3(String enterprise_profile, String main_product,
            String business_license) {
        this.enterprise_profile = enterprise_profile;
        this.main_product = main_product;
        this.business_license = business_license;
    }
}
