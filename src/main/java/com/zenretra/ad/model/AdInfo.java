/*
 * Holds one ad slot's configuration as a mutable bean of public fields and builds it from JSON.
 * fromJson copies each scalar field by its own name with org.json's opt getters, so a missing key
 * leaves "", 0 or false instead of failing; nested ad lists go through infos, which calls fromJson
 * again for every object element, and URL lists go through strings. The has helpers and isValid
 * answer from the parsed lists, which callers also read directly.
 */
package com.zenretra.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad slot's configuration as the ad service sends it at init: which channel (platform / dsp /
 * dspType / source) serves it, the ids on that channel, the reporting URLs, and the sub ads to fall
 * back to. Each JSON field has the name of the member it fills.
 */
public final class AdInfo {

    /**
     * How an entry takes part in a request: NOFILL is the only source, FIRSTAD the first of two,
     * SUBAD a fallback.
     */
    public enum AdType {
        /**
         * Each constant passes its number explicitly, so moving constants changes ordinal() but
         * not code or value.
         */
        NOFILL(0),
        FIRSTAD(1),
        SUBAD(2);

        public final int code;
        public final int value;

        /**
         * code and value are set from the same argument and so are always equal.
         */
        AdType(int code) {
            this.code = code;
            this.value = code;
        }
    }

    /**
     * String fields start as empty strings and list fields as empty lists, so an AdInfo made with
     * new holds no nulls until a caller assigns one.
     */
    public String channel = "";
    public int flag;
    public String platform = "";
    public String dsp = "";
    public String dspType = "";
    public String appId = "";
    public String adId = "";
    public String adSlotId = "";
    public String slotId = "";
    public String posId = "";
    public String placeId = "";
    public String placementId = "";
    public String codeId = "";
    public String source = "";
    public String nativeAdId = "";
    public int adType;
    public int type;
    public int adStyle;
    public int nativeStyle;
    public int layoutType;
    public int interactionType;
    public int downloadConfirm;
    public int touchX;
    public int touchY;
    public String template = "";
    public String requestUrl = "";
    public String errorUrl = "";
    public String errorReportUrl = "";
    public String impressionUrl = "";
    public boolean preload;
    public boolean primary;

    /**
     * Nested entries of this same type; fromJson fills each from an array of objects, so they nest
     * as deep as the JSON does.
     */
    public ArrayList<AdInfo> adList = new ArrayList<>();
    public ArrayList<AdInfo> backupAds = new ArrayList<>();
    public ArrayList<AdInfo> candidates = new ArrayList<>();
    public ArrayList<AdInfo> subInfos = new ArrayList<>();
    public ArrayList<AdInfo> subAds = new ArrayList<>();

    /**
     * URL lists, each read from the JSON array of the same name; this class only stores them.
     */
    public ArrayList<String> clickReportUrls = new ArrayList<>();
    public ArrayList<String> clickTrackers = new ArrayList<>();
    public ArrayList<String> clickUrls = new ArrayList<>();
    public ArrayList<String> completeReportUrls = new ArrayList<>();
    public ArrayList<String> completeUrls = new ArrayList<>();
    public ArrayList<String> exposeReportUrls = new ArrayList<>();
    public ArrayList<String> exposureTrackers = new ArrayList<>();
    public ArrayList<String> feedTrackers = new ArrayList<>();
    public ArrayList<String> filledReportUrls = new ArrayList<>();
    public ArrayList<String> fillReportUrls = new ArrayList<>();
    public ArrayList<String> fillTrackers = new ArrayList<>();
    public ArrayList<String> fillUrls = new ArrayList<>();
    public ArrayList<String> finishUrls = new ArrayList<>();
    public ArrayList<String> impressionUrls = new ArrayList<>();
    public ArrayList<String> loadedReportUrls = new ArrayList<>();
    public ArrayList<String> loadReportUrls = new ArrayList<>();
    public ArrayList<String> loadTrackers = new ArrayList<>();
    public ArrayList<String> loadUrls = new ArrayList<>();
    public ArrayList<String> readyUrls = new ArrayList<>();
    public ArrayList<String> renderReportUrls = new ArrayList<>();
    public ArrayList<String> renderTrackers = new ArrayList<>();
    public ArrayList<String> requestReportUrls = new ArrayList<>();
    public ArrayList<String> requestTrackers = new ArrayList<>();
    public ArrayList<String> requestUrls = new ArrayList<>();
    public ArrayList<String> showReportUrls = new ArrayList<>();
    public ArrayList<String> showUrls = new ArrayList<>();
    public ArrayList<String> trackUrls = new ArrayList<>();
    public ArrayList<String> winTrackers = new ArrayList<>();

    /**
     * The null check covers a caller setting the public field to null; lists built by fromJson are
     * never null.
     */
    public boolean hasBackupAds() {
        return backupAds != null && !backupAds.isEmpty();
    }

    /**
     * hasFallback and hasSubAds both read subAds and always agree.
     */
    public boolean hasFallback() {
        return subAds != null && !subAds.isEmpty();
    }

    public boolean hasSubAds() {
        return subAds != null && !subAds.isEmpty();
    }

    /** True when the entry races a backup ad (its first backupAds entry). */
    public boolean isValid() {
        // Example: a backupAds array holding one object makes this true; a missing or empty array,
        // or one holding only strings, gives false because infos skips non-objects.
        return hasBackupAds();
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isPrimary() {
        return primary;
    }

    public static AdInfo fromJson(JSONObject json) {
        AdInfo info = new AdInfo();
        // optString gives "" for a missing key, the same value the field starts with; optInt and
        // optBoolean likewise give 0 and false.
        info.channel = json.optString("channel");
        // optInt also accepts a numeric string such as "3"; a value it cannot convert gives 0.
        info.flag = json.optInt("flag");
        info.platform = json.optString("platform");
        info.dsp = json.optString("dsp");
        info.dspType = json.optString("dspType");
        info.appId = json.optString("appId");
        info.adId = json.optString("adId");
        info.adSlotId = json.optString("adSlotId");
        info.slotId = json.optString("slotId");
        info.posId = json.optString("posId");
        info.placeId = json.optString("placeId");
        info.placementId = json.optString("placementId");
        info.codeId = json.optString("codeId");
        info.source = json.optString("source");
        info.nativeAdId = json.optString("nativeAdId");
        info.adType = json.optInt("adType");
        info.type = json.optInt("type");
        info.adStyle = json.optInt("adStyle");
        info.nativeStyle = json.optInt("nativeStyle");
        info.layoutType = json.optInt("layoutType");
        info.interactionType = json.optInt("interactionType");
        info.downloadConfirm = json.optInt("downloadConfirm");
        info.touchX = json.optInt("touchX");
        info.touchY = json.optInt("touchY");
        info.template = json.optString("template");
        info.requestUrl = json.optString("requestUrl");
        info.errorUrl = json.optString("errorUrl");
        info.errorReportUrl = json.optString("errorReportUrl");
        info.impressionUrl = json.optString("impressionUrl");
        // optBoolean accepts true or the string "true" in any case; anything else, including the
        // number 1, gives false.
        info.preload = json.optBoolean("preload");
        info.primary = json.optBoolean("primary");
        // Each list field is replaced by a fresh list from infos or strings, so its initial list
        // is discarded, not appended to.
        info.adList = infos(json, "adList");
        info.backupAds = infos(json, "backupAds");
        info.candidates = infos(json, "candidates");
        info.subInfos = infos(json, "subInfos");
        info.subAds = infos(json, "subAds");
        info.clickReportUrls = strings(json, "clickReportUrls");
        info.clickTrackers = strings(json, "clickTrackers");
        info.clickUrls = strings(json, "clickUrls");
        info.completeReportUrls = strings(json, "completeReportUrls");
        info.completeUrls = strings(json, "completeUrls");
        info.exposeReportUrls = strings(json, "exposeReportUrls");
        info.exposureTrackers = strings(json, "exposureTrackers");
        info.feedTrackers = strings(json, "feedTrackers");
        info.filledReportUrls = strings(json, "filledReportUrls");
        info.fillReportUrls = strings(json, "fillReportUrls");
        info.fillTrackers = strings(json, "fillTrackers");
        info.fillUrls = strings(json, "fillUrls");
        info.finishUrls = strings(json, "finishUrls");
        info.impressionUrls = strings(json, "impressionUrls");
        info.loadedReportUrls = strings(json, "loadedReportUrls");
        info.loadReportUrls = strings(json, "loadReportUrls");
        info.loadTrackers = strings(json, "loadTrackers");
        info.loadUrls = strings(json, "loadUrls");
        info.readyUrls = strings(json, "readyUrls");
        info.renderReportUrls = strings(json, "renderReportUrls");
        info.renderTrackers = strings(json, "renderTrackers");
        info.requestReportUrls = strings(json, "requestReportUrls");
        info.requestTrackers = strings(json, "requestTrackers");
        info.requestUrls = strings(json, "requestUrls");
        info.showReportUrls = strings(json, "showReportUrls");
        info.showUrls = strings(json, "showUrls");
        info.trackUrls = strings(json, "trackUrls");
        info.winTrackers = strings(json, "winTrackers");
        return info;
    }

    /**
     * A missing key or a non-array value gives an empty list, and elements that are not objects
     * are skipped, so positions need not match the JSON array's.
     */
    private static ArrayList<AdInfo> infos(JSONObject json, String name) {
        ArrayList<AdInfo> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    // The recursive call parses the element fully, including its own nested lists,
                    // before the loop moves on.
                    list.add(fromJson(item));
                }
            }
        }
        return list;
    }

    /**
     * Unlike infos, this keeps every element: optString turns numbers and booleans into their
     * text, so the list is as long as the array.
     */
    private static ArrayList<String> strings(JSONObject json, String name) {
        ArrayList<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
