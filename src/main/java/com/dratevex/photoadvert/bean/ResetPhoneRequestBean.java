/*
 * Holds the fields for a phone-number change request: the new phone number, two separate codes in
 * authcode and authcode1, sid and token. There is no logic beyond accessors.
 */
package com.dratevex.photoadvert.bean;

public class ResetPhoneRequestBean {
    private String authcode;
    private String authcode1;
    private String phoneno;
    private String sid;
    private String token;

    public String getAuthcode() {
        return authcode;
    }

    public String getAuthcode1() {
        return authcode1;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setAuthcode1(String authcode1) {
        this.authcode1 = authcode1;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
