package com.dratevex.photoadvert.bean;

import com.dratevex.photoadvert.bean.request.BaseParameter;

/**
 * Request data for binding the WeChat account of the authorization code wechattoken to the user
 * identified by token.
 */
public class BindWeChatBean extends BaseParameter {
    private String wechattoken;

    public String getWechattoken() {
        return wechattoken;
    }

    public void setWechattoken(String wechattoken) {
        this.wechattoken = wechattoken;
    }
}
