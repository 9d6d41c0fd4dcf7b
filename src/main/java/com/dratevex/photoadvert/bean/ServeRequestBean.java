/*
 * Carries paging-style query values for serves: anchor, curv, limit and sid. The ints default to 0
 * and sid to null when left unset.
 */
package com.dratevex.photoadvert.bean;

public class ServeRequestBean {
    private int anchor;
    private int curv;
    private int limit;
    private String sid;

    public int getAnchor() {
        return anchor;
    }

    public int getCurv() {
        return curv;
    }

    public int getLimit() {
        return limit;
    }

    public String getSid() {
        return sid;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setCurv(int curv) {
        this.curv = curv;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
