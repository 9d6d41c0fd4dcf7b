/*
 * Carries a Boolean force flag, an Integer lastVersion and url, detail and title strings. Every
 * field is boxed or a reference, so each can be null when absent, and getForce can return null
 * rather than false.
 */
package com.dratevex.photoadvert.bean;

public class UpdateBean {

    private Boolean force;
    private Integer lastVersion;
    private String url;
    private String detail;
    private String title;

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public Integer getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(Integer lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
