package com.zenretra.hads.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad's material as handed to the native-ad wrappers and the native splash views.
 */
public class NativeAdData {
    public String adTitle = "";
    public String adInfo = "";
    public String mainImg = "";
    public String iocImg = "";
    public List<String> imgs = new ArrayList<>();
    public int videoDuration;
    public int adType;
    public int adPatternType;
    public int adOrigin;
    public String title = "";
    public String description = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public int materialType;
    public String mainImageUrl = "";
    public List<String> imageUrls = new ArrayList<>();
}
