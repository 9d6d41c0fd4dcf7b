/*
 * Holds one response page of image specifications: the items list plus curv and total counters,
 * with no logic of its own. items stays null until set.
 */
package com.dratevex.photoadvert.bean;

import java.util.List;

public class ImageInfoReceiveBean {
    private int curv;
    private List<ImageInfoBean> items;
    private int total;

    public int getCurv() {
        return curv;
    }

    public List<ImageInfoBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setCurv(int curv) {
        this.curv = curv;
    }

    public void setItems(List<ImageInfoBean> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
