package com.selmetix.activity.home.interaction.certified.detail;

import com.selmetix.bean.ImgsBean;

import java.util.List;

/**
 * A company record from company/show. logo and business_license are image urls.
 */
public class BusDetailBean {

    private String companyName;
    private String logo;
    private String realName;
    private String mobile;
    private String enterprise_profile;
    private String main_product;
    private String business_license;
    private List<ImgsBean> imgs;

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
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

    public List<ImgsBean> getImgs() {
        return imgs;
    }
}
