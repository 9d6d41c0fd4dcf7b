/*
 * Holds a received page of TypeBean items together with an int total and an int curv, stored and
 * returned by plain getters and setters with no checks.
 */
package com.dratevex.photoadvert.bean;

import java.util.List;

public class TypeReceiveBean {

    private int total;
    private int curv;
    private List<TypeBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurv() {
        return curv;
    }

    public void setCurv(int curv) {
        this.curv = curv;
    }

    public List<TypeBean> getItems() {
        return items;
    }

    public void setItems(List<TypeBean> items) {
        this.items = items;
    }

}
