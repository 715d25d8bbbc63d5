package com.selmetix.activity.home.interaction.certified;

import java.io.Serializable;
import java.util.List;

/**
 * One group (name) of certified companies from company/company_auth. It is Serializable because a
 * picked group is returned as an Intent extra.
 */
public class CertifiedBean implements Serializable {

    private String name;
    private List<ItemBean> item;

    public String getName() {
        return name;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean implements Serializable {

        private int id;
        private String companyName;

        public int getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
