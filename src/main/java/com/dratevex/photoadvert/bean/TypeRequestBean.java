/*
 * Carries sid and token strings plus Integer anchor and limit fields; the boxed types let anchor
 * and limit stay null when unset, and no setter validates or changes its value.
 */
package com.dratevex.photoadvert.bean;

public class TypeRequestBean {
    private String sid;
    private String token;
    private Integer anchor;
    private Integer limit;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getAnchor() {
        return anchor;
    }

    public void setAnchor(Integer anchor) {
        this.anchor = anchor;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
