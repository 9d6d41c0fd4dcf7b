package com.dratevex.photoadvert.bean;

/**
 * Server matting result: imgurl is the address of the image with the background removed.
 */
public class ImgMattingReceiveBean {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
