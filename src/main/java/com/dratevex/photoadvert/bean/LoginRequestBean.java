package com.dratevex.photoadvert.bean;

/**
 * Holds the account-and-password login request: acc, pwd, sid, tradeoutno and bindorder. pwd is
 * kept as a plain String and returned as is by its getter.
 */
public class LoginRequestBean {
    private String acc;
    private int bindorder;
    private String pwd;
    private String sid;
    private String tradeoutno;

    public String getAcc() {
        return acc;
    }

    public int getBindorder() {
        return bindorder;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSid() {
        return sid;
    }

    public String getTradeoutno() {
        return tradeoutno;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setBindorder(int bindorder) {
        this.bindorder = bindorder;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTradeoutno(String tradeoutno) {
        this.tradeoutno = tradeoutno;
    }
}
