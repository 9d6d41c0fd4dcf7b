/*
 * Groups the values sent for a login by authcode: the code, phone number, sid, tradeoutno and
 * bindorder. These are plain accessors with no validation, so empty or null values pass through
 * unchanged.
 */
package com.dratevex.photoadvert.bean;

public class LoginAuthBean {
    private String authcode;
    /**
     * A primitive, so it reads as 0 when never set rather than being absent.
     */
    private int bindorder;
    private String phoneno;
    private String sid;
    private String tradeoutno;

    public String getAuthcode() {
        return authcode;
    }

    public int getBindorder() {
        return bindorder;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getSid() {
        return sid;
    }

    public String getTradeoutno() {
        return tradeoutno;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setBindorder(int bindorder) {
        this.bindorder = bindorder;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTradeoutno(String tradeoutno) {
        this.tradeoutno = tradeoutno;
    }
}
