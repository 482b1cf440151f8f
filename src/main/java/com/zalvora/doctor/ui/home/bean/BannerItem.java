package com.zalvora.doctor.ui.home.bean;

/**
 * 首页banner. type 1: val is an article id; any other type: val is a web URL.
 */
public class BannerItem {
    private int type;
    private String val;
    private String image;

    public BannerItem() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
