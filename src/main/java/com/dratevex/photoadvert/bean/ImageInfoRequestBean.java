/*
 * Carries the parameters of an image-specification query: anchor, curv, limit, sid and type. It
 * has the same fields as ServeRequestBean plus type. Numbers default to 0 and sid to null until
 * set.
 */
package com.dratevex.photoadvert.bean;

public class ImageInfoRequestBean {
    private int anchor;
    private int curv;
    private int limit;
    private String sid;
    private int type;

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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
