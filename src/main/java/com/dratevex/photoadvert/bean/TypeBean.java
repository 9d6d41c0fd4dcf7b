package com.dratevex.photoadvert.bean;

/**
 * Describes one type entry linking its own iid to an imgstyleiid, with a name and index. All
 * fields are boxed, so index can be null, and unboxing it for ordering would then throw.
 */
public class TypeBean {
    private Long iid;
    private Long imgstyleiid;
    private Integer index;
    private String name;

    public Long getIid() {
        return iid;
    }

    public Long getImgstyleiid() {
        return imgstyleiid;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setImgstyleiid(Long imgstyleiid) {
        this.imgstyleiid = imgstyleiid;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
