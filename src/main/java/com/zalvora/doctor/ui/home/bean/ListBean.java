package com.zalvora.doctor.ui.home.bean;

import java.util.List;

/**
 * 分页数据. total is the count of all items on the server, list one page of them.
 */
public class ListBean<T> {
    private int total;
    private List<T> list;

    public ListBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
