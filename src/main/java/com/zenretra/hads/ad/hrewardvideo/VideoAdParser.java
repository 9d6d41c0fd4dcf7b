/*
 * Decrypts a response body with the service's response key, copies each scalar field of the JSON
 * into a new VideoAdEntity, then appends the tracking-URL arrays into the entity's lists through
 * fill. Any failure along the way, including a null body, ends the parse with null instead of a
 * partly filled entity.
 */
package com.zenretra.hads.ad.hrewardvideo;

import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.hads.file.ad.BaseParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parser of a house reward-video answer: AES-encrypted JSON whose fields carry the names of
 * VideoAdEntity's members, to a VideoAdEntity (null when unreadable).
 */
public final class VideoAdParser extends BaseParser<VideoAdEntity> {

    @Override
    public Object parse(Object body) {
        try {
            // CryptoKeys.responseKey is a public static that can be reassigned, so the key is read
            // at each call rather than fixed when the parser is built.
            JSONObject json = new JSONObject(CryptoUtil.decrypt(body.toString(), CryptoKeys.responseKey));
            VideoAdEntity ad = new VideoAdEntity();
            // The opt getters return 0, "" or false for a missing or mistyped field instead of
            // throwing, so an answer lacking fields still yields an entity.
            ad.code = json.optInt("code");
            ad.msg = json.optString("msg");
            ad.adInfo = json.optString("adInfo");
            ad.mainImg = json.optString("mainImg");
            ad.iocImg = json.optString("iocImg");
            ad.clickURL = json.optString("clickURL");
            ad.showType = json.optString("showType");
            ad.htmlSnippet = json.optString("htmlSnippet");
            ad.title = json.optString("title");
            ad.reportType = json.optInt("reportType");
            ad.adType = json.optInt("adType");
            ad.videoUrl = json.optString("videoUrl");
            ad.packageName = json.optString("packageName");
            ad.appName = json.optString("appName");
            ad.endcardhtml = json.optString("endcardhtml");
            ad.touch = json.optBoolean("touch");
            // fill appends to the lists the entity already holds and never assigns new ones.
            fill(json, "showFollowURL", ad.showFollowURL);
            fill(json, "clickFollowURL", ad.clickFollowURL);
            fill(json, "appActiveFinishFollowUrl", ad.appActiveFinishFollowUrl);
            fill(json, "downloadFinishFollowURL", ad.downloadFinishFollowURL);
            fill(json, "installStartFollowURL", ad.installStartFollowURL);
            fill(json, "downloadStartFollowURL", ad.downloadStartFollowURL);
            fill(json, "installFinishFollowURL", ad.installFinishFollowURL);
            fill(json, "videoLoaded", ad.videoLoaded);
            fill(json, "videoStartUrl", ad.videoStartUrl);
            fill(json, "videoEndUrl", ad.videoEndUrl);
            fill(json, "videoClose", ad.videoClose);
            fill(json, "error", ad.error);
            fill(json, "resume", ad.resume);
            fill(json, "pause", ad.pause);
            return ad;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A missing name, or a value that is not an array, leaves the list as it was; each element
     * goes in as its text, so a number 5 is stored as "5".
     */
    private static void fill(JSONObject json, String name, ArrayList<String> list) {
        JSONArray array = json.optJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
    }
}
