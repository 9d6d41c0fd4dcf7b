package com.dratevex.photoadvert.bean;

/**
 * A garment picked in the clothes tab: its label and the drawable resource id of its image.
 */
public class DrawableBean {
    private String name;
    private int path;

    public DrawableBean(String name, int path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getPath() {
        return path;
    }
}
