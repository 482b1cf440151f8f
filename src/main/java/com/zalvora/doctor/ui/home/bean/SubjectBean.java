package com.zalvora.doctor.ui.home.bean;

import java.io.Serializable;

/**
 * 特色栏目
 */
public class SubjectBean implements Serializable {
    private String id;
    private String image;
    private String bigImage;

    public SubjectBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }
}
