package com.dratevex.photoadvert.bean;

/**
 * group.json: content is the customer-service QQ number, phone the help line.
 */
public class GroupBean {
    private String content;
    private String phone;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
