package com.zalvora.doctor.ui.home.bean;

/**
 * 版本更新信息. forceUpdate 1 = forced.
 */
public class UpdateInfoBean {
    private String versionName;
    private String description;
    private String downloadUrl;
    private int forceUpdate;

    public UpdateInfoBean() {
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
