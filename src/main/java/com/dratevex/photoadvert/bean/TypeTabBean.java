package com.dratevex.photoadvert.bean;

/**
 * One photo-type tab: id is the spec type, name its label.
 */
public class TypeTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
