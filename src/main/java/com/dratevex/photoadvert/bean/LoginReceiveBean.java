package com.dratevex.photoadvert.bean;

import com.dratevex.photoadvert.bean.me.VipInfo;

/**
 * Receives the logged-in account's profile: identity, binding flags, nickname, head image address,
 * points fields, role, token and VipInfo. Nearly all fields are boxed, so a value missing from the
 * response stays null. integral and intexccash instead start at 0.
 */
public class LoginReceiveBean {
    private String acc;

    private Integer bindqq;

    private Integer bindwechat;

    /**
     * A boxed Long that may be null; unboxing it directly into a long would throw
     * NullPointerException.
     */
    private Long birthday;

    private String gender;

    private String headurl;

    private Long iid;

    /**
     * Starts at 0, so getIntegral returns 0 when nothing assigns it. A setter call with null still
     * replaces that default.
     */
    private Integer integral = 0;

    /**
     * Defaults to 0 for the same reason as integral, so arithmetic on a fresh instance does not
     * unbox null.
     */
    private Integer intexccash = 0;

    private Integer logintype;

    private String nickname;

    private String phoneno;

    private Integer roletype;

    private String token;

    /**
     * Stored by reference; this class does nothing beyond holding it.
     */
    private VipInfo vipinfo;

    public String getAcc() {
        return acc;
    }

    public Integer getBindqq() {
        return bindqq;
    }

    public Integer getBindwechat() {
        return bindwechat;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadurl() {
        return headurl;
    }

    public Long getIid() {
        return iid;
    }

    public Integer getIntegral() {
        return integral;
    }

    public Integer getIntexccash() {
        return intexccash;
    }

    public Integer getLogintype() {
        return logintype;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public Integer getRoletype() {
        return roletype;
    }

    public String getToken() {
        return token;
    }

    public VipInfo getVipinfo() {
        return vipinfo;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setBindqq(Integer bindqq) {
        this.bindqq = bindqq;
    }

    public void setBindwechat(Integer bindwechat) {
        this.bindwechat = bindwechat;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public void setIntexccash(Integer intexccash) {
        this.intexccash = intexccash;
    }

    public void setLogintype(Integer logintype) {
        this.logintype = logintype;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setRoletype(Integer roletype) {
        this.roletype = roletype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVipinfo(VipInfo vipinfo) {
        this.vipinfo = vipinfo;
    }
}
