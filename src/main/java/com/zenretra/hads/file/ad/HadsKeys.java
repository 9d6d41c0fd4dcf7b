/*
 * Holds the names of the JSON fields and intent extras used in house-ad requests and answers,
 * stored as char arrays. Users turn a key into a String with new String(key) at each use, as
 * HadsRewardVideoAdActivity does with its extras, so the text of each key lives in one place.
 */
package com.zenretra.hads.file.ad;

/**
 * JSON field names and intent extras of the house-ad exchange, kept as character arrays.
 */
public final class HadsKeys {
    /**
     * The arrays are public and mutable: changing an element changes the key for every later new
     * String(key) call in every user.
     */
    public static final char[] adIdKey = "adId".toCharArray();
    public static final char[] appIdKey = "appId".toCharArray();
    public static final char[] appNameKey = "appName".toCharArray();
    public static final char[] beaconUrlsKey = "beaconUrls".toCharArray();
    public static final char[] callbackUrlsKey = "callbackUrls".toCharArray();
    /**
     * Used as the intent extra naming the click tracker list of a reward video.
     */
    public static final char[] clickTrackersKey = "clickTrackers".toCharArray();
    public static final char[] clickUrlKey = "clickUrl".toCharArray();
    public static final char[] codeKey = "code".toCharArray();
    public static final char[] dataKey = "data".toCharArray();
    public static final char[] deviceInfoKey = "deviceInfo".toCharArray();
    public static final char[] deviceKey = "device".toCharArray();
    public static final char[] downloadFinishTrackersKey = "downloadFinishTrackers".toCharArray();
    public static final char[] downloadStartTrackersKey = "downloadStartTrackers".toCharArray();
    public static final char[] errorTrackersKey = "errorTrackers".toCharArray();
    public static final char[] eventUrlsKey = "eventUrls".toCharArray();
    public static final char[] extraInfoKey = "extraInfo".toCharArray();
    public static final char[] htmlKey = "html".toCharArray();
    public static final char[] installFinishTrackersKey = "installFinishTrackers".toCharArray();
    public static final char[] installStartTrackersKey = "installStartTrackers".toCharArray();
    public static final char[] mainImgKey = "mainImg".toCharArray();
    public static final char[] monitorUrlsKey = "monitorUrls".toCharArray();
    public static final char[] noticeUrlsKey = "noticeUrls".toCharArray();
    public static final char[] packageNameKey = "packageName".toCharArray();
    public static final char[] packagesKey = "packages".toCharArray();
    public static final char[] pauseTrackersKey = "pauseTrackers".toCharArray();
    public static final char[] pingUrlsKey = "pingUrls".toCharArray();
    public static final char[] placeIdKey = "placeId".toCharArray();
    public static final char[] placementIdKey = "placementId".toCharArray();
    public static final char[] reportUrlsKey = "reportUrls".toCharArray();
    public static final char[] resumeTrackersKey = "resumeTrackers".toCharArray();
    public static final char[] showTrackersKey = "showTrackers".toCharArray();
    public static final char[] touchKey = "touch".toCharArray();
    public static final char[] trackUrlsKey = "trackUrls".toCharArray();
    public static final char[] videoStartTrackersKey = "videoStartTrackers".toCharArray();
    /**
     * Used as the intent extra for the reward video's URL; its digest also names the cached file.
     */
    public static final char[] videoUrlKey = "videoUrl".toCharArray();

    private HadsKeys() {
    }
}
