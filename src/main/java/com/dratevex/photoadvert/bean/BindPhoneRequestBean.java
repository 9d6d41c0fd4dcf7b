/*
 * Plain holder for four strings, token, phoneno, authcode and sid, each with a getter and setter.
 * All four start out null, so a request built without calling every setter carries nulls for the
 * missing values.
 */
package com.dratevex.photoadvert.bean;

public class BindPhoneRequestBean{
    /**
     * 用户唯一标识
     */
    private String token;
    /**
     * 手机号码
     */
    private String phoneno;
    /**
     * 验证码
     */
    private String authcode;
    private String sid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
