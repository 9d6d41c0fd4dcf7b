/*
 * Holds a nullable Integer total and a list of Long values, stored and returned without copies or
 * checks.
 */
package com.dratevex.photoadvert.bean;

import java.util.List;

public class UnPayOrderReceiveBean {

    private Integer total;
    private List<Long> items;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Long> getItems() {
        return items;
    }

    public void setItems(List<Long> items) {
        this.items = items;
    }
}
