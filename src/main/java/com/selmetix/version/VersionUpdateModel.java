package com.selmetix.version;

/**
 * Latest app version from me/app-latest-version: version code, version name, download address of
 * the apk, and whether the update is mandatory.
 */
public class VersionUpdateModel {

    private int code;
    private String name;
    private String url;
    private boolean mandatory_upgrade;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMandatory_upgrade() {
        return mandatory_upgrade;
    }

    public void setMandatory_upgrade(boolean mandatory_upgrade) {
        this.mandatory_upgrade = mandatory_upgrade;
    }
}
