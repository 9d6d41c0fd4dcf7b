package com.dratevex.photoadvert.bean;

import java.util.List;

/**
 * Builds an order request: pay type, token, sid, colour, the image style id, a list of serve ids
 * and a list of ItemsBean entries. Each entry pairs a serve id with an image address. serves holds
 * Long values, whereas ImageInfoBean keeps its serves as Integer, so copying ids between them
 * needs conversion element by element.
 */
public class OrderRequestBean {

    private int paytype;
    private String token;
    private long imgstyleiid;
    private String sid;
    private String color;
    /**
     * Stored by reference, so entries added to the caller's list after setItems become part of
     * this request.
     */
    private List<ItemsBean> items;
    private List<Long> serves;

    public String getColor() {
        return color;
    }

    public long getImgstyleiid() {
        return imgstyleiid;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getPaytype() {
        return paytype;
    }

    public List<Long> getServes() {
        return serves;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImgstyleiid(long imgstyleiid) {
        this.imgstyleiid = imgstyleiid;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setServes(List<Long> serves) {
        this.serves = serves;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested type, so entries can be built without an enclosing OrderRequestBean. Each
     * entry holds one serveiid and the imgurl that goes with it.
     */
    public static class ItemsBean {

        private long serveiid;
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public long getServeiid() {
            return serveiid;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setServeiid(long serveiid) {
            this.serveiid = serveiid;
        }
    }
}
