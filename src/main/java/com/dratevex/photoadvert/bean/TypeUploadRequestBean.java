/*
 * Groups sid and token strings with a list of ItemsBean entries, each pairing a long imgstyleiid
 * with an int index and a name. Every accessor stores or returns the value directly, so setItems
 * keeps the very list reference it is given.
 */
package com.dratevex.photoadvert.bean;

import java.util.List;

public class TypeUploadRequestBean {
    private String sid;
    private String token;
    private List<ItemsBean> items;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * The primitive imgstyleiid and index read as 0 when never set, while name stays null.
     */
    public static class ItemsBean {
        private long imgstyleiid;
        private int index;
        private String name;

        public long getImgstyleiid() {
            return imgstyleiid;
        }

        public void setImgstyleiid(long imgstyleiid) {
            this.imgstyleiid = imgstyleiid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
