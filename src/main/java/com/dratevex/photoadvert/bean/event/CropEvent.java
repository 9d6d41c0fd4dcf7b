/*
 * Pairs two int values, scale and pointScale, which the constructor sets together; setters can
 * change either afterwards and no range is enforced.
 */
package com.dratevex.photoadvert.bean.event;

public class CropEvent {

    private int scale;
    private int pointScale;
    public CropEvent(int scale,int pointScale){
        this.scale        = scale;
        this.pointScale   = pointScale;
    }
    public int getPointScale() {
        return pointScale;
    }

    public void setPointScale(int pointScale) {
        this.pointScale = pointScale;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
