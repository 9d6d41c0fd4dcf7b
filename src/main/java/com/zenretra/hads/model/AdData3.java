package com.zenretra.hads.model;

import com.zenretra.ad.nativead.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad's material, from a channel SDK or the house-ad service, with its reporting URLs.
 */
public class AdData3 {
    public String code = "";
    public String title = "";
    public String desc = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public List<String> imageUrls = new ArrayList<>();
    public String mainImg = "";
    public String iconImg = "";
    public String clickUrl = "";
    public String downloadUrl = "";
    public String deepLink = "";
    public String packageName = "";
    public String appName = "";
    public String adInfo = "";
    public String showType = "";
    public String extraInfo = "";
    public int adType;
    public int layoutType;
    public int width;
    public int height;
    public int creativeType;
    public int interactionType;
    public int materialType;
    public int sourceType;
    public int videoDuration;
    public NativeAdLoader loader;
    public List<String> trackUrls;
    public List<String> noticeUrls;
    public List<String> callbackUrls;
    public List<String> monitorUrls;
    public List<String> reportUrls;
    public List<String> eventUrls;
    public List<String> beaconUrls;
    public List<String> pingUrls;
}
