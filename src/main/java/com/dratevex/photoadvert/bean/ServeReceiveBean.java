/*
 * Holds one response page of serve entries: the items list plus curv and total, with no logic.
 * items is null until set.
 */
package com.dratevex.photoadvert.bean;

import java.util.List;

public class ServeReceiveBean {
    private int curv;
    private List<ServeBean> items;
    private int total;

    public int getCurv() {
        return curv;
    }

    public List<ServeBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setCurv(int curv) {
        this.curv = curv;
    }

    public void setItems(List<ServeBean> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
