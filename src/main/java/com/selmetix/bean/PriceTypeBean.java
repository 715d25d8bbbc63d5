/*
 * Holds three text values set together by the sole constructor and afterwards replaceable one at a
 * time through setters, with no checks on format or null.
 */
package com.selmetix.bean;

/**
 * The fields are package-private, so any class in com.selmetix.bean can change them without going
 * through the setters.
 */
public class PriceTypeBean {
    String newsPrice;
    String informationPrice;
    String moduleId;

    /**
     * The only constructor, so every instance is created with all three values passed in, though
     * any of them may be null.
     */
    public PriceTypeBean(String newsPrice, String informationPrice, String moduleId) {
        this.newsPrice = newsPrice;
        this.informationPrice = informationPrice;
        this.moduleId = moduleId;
    }

    public String getNewsPrice() {
        return newsPrice;
    }

    public void setNewsPrice(String newsPrice) {
        this.newsPrice = newsPrice;
    }

    public String getInformationPrice() {
        return informationPrice;
    }

    public void setInformationPrice(String informationPrice) {
        this.informationPrice = informationPrice;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
