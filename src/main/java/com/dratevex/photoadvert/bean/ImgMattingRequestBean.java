package com.dratevex.photoadvert.bean;

import com.dratevex.photoadvert.bean.request.BaseParameter;

/**
 * Request data for server matting of the uploaded image at imgurl.
 */
public class ImgMattingRequestBean extends BaseParameter {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
