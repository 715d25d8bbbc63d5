package com.selmetix.activity.login;

/**
 * What the registration screens gather, step by step, for the final register call:
 * account (RegisterActivity), person (UserInfoActivity), enterprise (EnterpriseInfoActivity).
 */
public class RegusterUMS {

    private static RegusterUMS instance;

    private String username = "";
    private String password = "";
    private String mobile = "";
    private String phone_code = "";
    private String email = "";
    private String realName = "";
    private String gender = "";
    private String position = "";
    private String companyName = "";
    private String industry = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String address = "";
    private String postcode = "";
    private String telephone = "";
    private String fax = "";

    private RegusterUMS() {
    }

    public static RegusterUMS getInstance() {
        if (instance == null) {
            instance = new RegusterUMS();
        }
        return instance;
    }

    public void setRegisterUMS(String username, String password, String mobile, String phone_code) {
        this.username = username;
        this.password = password;
        this.mobile = mobile;
        this.phone_code = phone_code;
    }

    public void setUserInfoUMS(String realName, String gender, String position) {
        this.realName = realName;
        this.gender = gender;
        this.position = position;
    }

    public void setEnterPriseInfoUMS(String companyName, String industry, String country, String province,
                                     String city, String address, String postcode, String telephone,
                                     String fax) {
        this.companyName = companyName;
        this.industry = industry;
        this.country = country;
        this.province = province;
        this.city = city;
        this.address = address;
        this.postcode = postcode;
        this.telephone = telephone;
        this.fax = fax;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getEmail() {
        return email;
    }

    public String getRealName() {
        return realName;
    }

    public String getGender() {
        return gender;
    }

    public String getPosition() {
        return position;
    }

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

    public String getPostcode() {
        return postcode;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getFax() {
        return fax;
    }
}
