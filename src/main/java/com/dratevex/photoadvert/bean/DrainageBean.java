/*
 * Plain holder for the drainage popup's settings, read through getters and filled through setters
 * with no checks.
 */
package com.dratevex.photoadvert.bean;

/**
 * Drainage popup content. type 0 opens a link, type 1 copies the official-account name; force hides
 * the cancel button.
 */
public class DrainageBean {
    private String title;
    private String content;
    /**
     * Defaults to false, so a popup whose data leaves force unset keeps its cancel button.
     */
    private boolean force;
    private String sub;
    private String cancel;
    /**
     * Defaults to 0, so an unset type falls into the open-a-link case; only 0 and 1 have a
     * described meaning.
     */
    private int type;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
