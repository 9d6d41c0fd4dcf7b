package com.zenretra.hads.model;

import com.oppo.mobad.api.params.INativeAdData;

import java.util.ArrayList;

/**
 * A house banner ad as the ad service returns it: status, the HTML content and its trackers.
 */
public class AdData {
    public int code;
    public String message = "";
    public int templateType;
    public String content = "";
    public String source = "";
    public INativeAdData nativeAdData;
    public ArrayList<String> trackingUrls = new ArrayList<>();
}
