package com.zalvora.doctor.ui.home.bean;

import java.io.Serializable;

/**
 * 标签. select is kept on the client with the saved tag list.
 */
public class TagBean implements Serializable {
    private int id;
    private String name;
    private boolean select;

    public TagBean() {
    }

    public TagBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
