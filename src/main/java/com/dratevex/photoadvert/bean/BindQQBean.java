package com.dratevex.photoadvert.bean;

import com.dratevex.photoadvert.bean.request.BaseParameter;

/**
 * Request data for binding the QQ account whose access token is qqtoken to the user identified by
 * token.
 */
public class BindQQBean extends BaseParameter {
    private String qqtoken;

    public String getQqtoken() {
        return qqtoken;
    }

    public void setQqtoken(String qqtoken) {
        this.qqtoken = qqtoken;
    }
}
