/*
 * Holds the material of one native ad as public fields that loaders fill and views read, with no
 * behavior of its own: the creative's text, images and links sit beside its layout numbers, the
 * loader that produced it, and lists of reporting URLs.
 */
package com.zenretra.hads.model;

import com.zenretra.ad.nativead.NativeAdLoader;
import com.zenretra.hads.bean.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad's material, from a channel SDK or the house-ad service, with its reporting URLs.
 */
public class AdData3 extends NativeAdData {
    public String code = "";
    public String desc = "";
    public String iconImg = "";
    public String clickUrl = "";
    public String downloadUrl = "";
    public String deepLink = "";
    public String packageName = "";
    public String appName = "";
    public String showType = "";
    public String extraInfo = "";
    public int layoutType;
    public int width;
    public int height;
    public int creativeType;
    public int interactionType;
    public int sourceType;
    public NativeAdLoader loader;
    /**
     * Unlike the string fields, which start empty, these lists start null until something assigns
     * them.
     */
    public List<String> trackUrls;
    public List<String> noticeUrls;
    public List<String> callbackUrls;
    public List<String> monitorUrls;
    public List<String> reportUrls;
    public List<String> eventUrls;
    public List<String> beaconUrls;
    public List<String> pingUrls;
}
