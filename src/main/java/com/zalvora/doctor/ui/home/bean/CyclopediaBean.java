/*
 * Encyclopedia entry with a name, alias, image, description text and a list of titled sections,
 * each a nested bean; FastJson builds both types through their no-arg constructors and setters.
 */
package com.zalvora.doctor.ui.home.bean;

import java.util.List;

/**
 * 百科
 */
public class CyclopediaBean {
    private String name;
    private String aliasName;
    private String image;
    /**
     * Field and accessors both use the name describle, so FastJson binds it to that exact key.
     */
    private String describle;
    /**
     * Null when the key is absent; the getter returns the stored list, not a copy.
     */
    private List<CyclopediaDetailVOListBean> cyclopediaDetailVOList;

    public CyclopediaBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescrible() {
        return describle;
    }

    public void setDescrible(String describle) {
        this.describle = describle;
    }

    public List<CyclopediaDetailVOListBean> getCyclopediaDetailVOList() {
        return cyclopediaDetailVOList;
    }

    public void setCyclopediaDetailVOList(List<CyclopediaDetailVOListBean> cyclopediaDetailVOList) {
        this.cyclopediaDetailVOList = cyclopediaDetailVOList;
    }

    /**
     * Static, so it can be created without an enclosing CyclopediaBean, as a parser building list
     * elements needs.
     */
    public static class CyclopediaDetailVOListBean {
        private String title;
        private String content;

        public CyclopediaDetailVOListBean() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
