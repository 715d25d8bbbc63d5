package com.selmetix.activity.home.interaction.yellowpages;

/**
 * A yellow pages company from yellow_page/show.
 */
public class YellowPageDetailBean {

    private String companyName;
    private String industry_name;
    private String scale_name;
    private String type_name;
    private String create_time;
    private String country;
    private String province_name;
    private String city_name;
    private String address;
    private String telephone;
    private String main_product;
    private String email;
    private String enterprise_profile;
    private String url;
    /**
     * 1 when the current user has collected the company, 0 otherwise.
     */
    private int is_collection;

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getScale_name() {
        return scale_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMain_product() {
        return main_product;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterprise_profile() {
        return enterprise_profile;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_collection() {
        return is_collection;
    }
}
