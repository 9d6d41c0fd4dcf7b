package com.dratevex.photoadvert.bean;

/**
 * Holds the request for a login with an external token, made up of token, sid, tradeoutno and
 * bindorder. These are plain accessors; bindorder reads 0 if never set.
 */
public class ThirdLoginBean {
    private int bindorder;
    private String sid;
    private String token;
    private String tradeoutno;

    public int getBindorder() {
        return bindorder;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public String getTradeoutno() {
        return tradeoutno;
    }

    public void setBindorder(int bindorder) {
        this.bindorder = bindorder;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradeoutno(String tradeoutno) {
        this.tradeoutno = tradeoutno;
    }
}
