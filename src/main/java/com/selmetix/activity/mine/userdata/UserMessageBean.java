package com.selmetix.activity.mine.userdata;

/**
 * The user's profile (me/base-information, me/basic-operation). gender is 1 to 4 (Mr., Miss, Mrs.,
 * Dr.). The place ids are strings, "" when none is chosen (the screen checks them for empty).
 */
public class UserMessageBean {
    private String accountName;
    private String nickName;
    private String name;
    private int gender;
    private String country;
    private String nationId;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String address;
    private String phone;
    private String position;
    private String company;

    public String getAccountName() {
        return accountName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public String getNationId() {
        return nationId;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }
}
