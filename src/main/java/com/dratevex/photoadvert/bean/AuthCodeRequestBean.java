/*
 * Plain holder for a phone number and an sid, each with a getter and setter; both start out null.
 */
package com.dratevex.photoadvert.bean;

public class AuthCodeRequestBean{
    /**
     * 手机号码
     */
    private String phoneno;
    private String sid;

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
