package com.zalvora.doctor.ui.mine.entity;

/**
 * 认证图片. url is the uploaded file, path the local one; both null marks the "add picture" item.
 */
public class CertImageBean {
    private String url;
    private String path;
    private boolean newImage;

    public CertImageBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isNewImage() {
        return newImage;
    }

    public void setNewImage(boolean newImage) {
        this.newImage = newImage;
    }
}
