/*
 * Turns an encrypted ad-server response into an AdData3. parse decrypts the input's string form
 * with CryptoUtil and the response key, then reads a status code. Only when that code is "200"
 * does it copy fields from the nested data object, some of whose keys are built with new String
 * from HadsKeys fields. parseStringList fills every URL list. Failures are caught, and the caller
 * gets back the AdData3 as filled up to the point where parsing stopped.
 */
package com.zenretra.hads.file.ad;

import android.text.TextUtils;

import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.hads.model.AdData3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseParser extends BaseParser<AdData3> {
    /**
     * Returns null both when the key is missing and when the array has no elements, never an empty
     * list, so each list this sets on AdData3 is either null or non-empty. A value that is not an
     * array makes getJSONArray throw, and parse catches that.
     */
    private static List<String> parseStringList(JSONObject jSONObject, String str) throws JSONException {
        if (!jSONObject.has(str)) {
            return null;
        }
        JSONArray jSONArray = jSONObject.getJSONArray(str);
        if (jSONArray != null && jSONArray.length() != 0) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jSONArray.getString(i));
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Each field read is independent and is skipped when its key is absent, which leaves that
     * field untouched on the new object. Keys are matched exactly as written, so "iocImg" feeds
     * iconImg.
     */
    @Override
    public final Object parse(Object obj) {
        AdData3 adData3 = new AdData3();
        try {
            // Decryption and JSON parsing come before any assignment, so if either throws, the
            // catch returns an AdData3 with nothing set.
            JSONObject jSONObject = new JSONObject(CryptoUtil.decrypt(obj.toString(), CryptoKeys.responseKey));
            adData3.code = BaseParser.readString(jSONObject, new String(HadsKeys.codeKey));
            // A null code would throw here and land in the catch. Any code other than "200"
            // returns the object with only code set.
            if (adData3.code.equals("200")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject(new String(HadsKeys.dataKey));
                if (jSONObject2.has("clickURL")) {
                    adData3.clickUrl = jSONObject2.getString("clickURL");
                }
                if (jSONObject2.has(new String(HadsKeys.trackUrlsKey))) {
                    adData3.trackUrls = parseStringList(jSONObject2, new String(HadsKeys.trackUrlsKey));
                }
                if (jSONObject2.has(new String(HadsKeys.noticeUrlsKey))) {
                    adData3.noticeUrls = parseStringList(jSONObject2, new String(HadsKeys.noticeUrlsKey));
                }
                if (jSONObject2.has(new String(HadsKeys.callbackUrlsKey))) {
                    adData3.callbackUrls = parseStringList(jSONObject2, new String(HadsKeys.callbackUrlsKey));
                }
                if (jSONObject2.has(new String(HadsKeys.monitorUrlsKey))) {
                    adData3.monitorUrls = parseStringList(jSONObject2, new String(HadsKeys.monitorUrlsKey));
                }
                if (jSONObject2.has("adType")) {
                    adData3.adType = jSONObject2.getInt("adType");
                }
                if (jSONObject2.has("showType")) {
                    adData3.showType = jSONObject2.getString("showType");
                }
                // isDigitsOnly is true for an empty string, so the isEmpty test is what keeps
                // Integer.parseInt away from "". Example: "250" gives height 250, while "250px" or
                // "-5" leave height unset. A digit run too long for an int still throws, and the
                // catch returns the fields set so far.
                if (jSONObject2.has("h") && !TextUtils.isEmpty(jSONObject2.getString("h")) && TextUtils.isDigitsOnly(jSONObject2.getString("h"))) {
                    adData3.height = Integer.parseInt(jSONObject2.getString("h"));
                }
                if (jSONObject2.has("w") && !TextUtils.isEmpty(jSONObject2.getString("w")) && TextUtils.isDigitsOnly(jSONObject2.getString("w"))) {
                    adData3.width = Integer.parseInt(jSONObject2.getString("w"));
                }
                if (jSONObject2.has("title")) {
                    adData3.title = jSONObject2.getString("title");
                }
                if (jSONObject2.has("mainImg")) {
                    adData3.mainImg = jSONObject2.getString("mainImg");
                }
                if (jSONObject2.has("downloadURL")) {
                    adData3.downloadUrl = jSONObject2.getString("downloadURL");
                }
                if (jSONObject2.has("iocImg")) {
                    adData3.iconImg = jSONObject2.getString("iocImg");
                }
                if (jSONObject2.has("adInfo")) {
                    adData3.adInfo = jSONObject2.getString("adInfo");
                }
                if (jSONObject2.has("deepLink")) {
                    adData3.deepLink = jSONObject2.getString("deepLink");
                }
                if (jSONObject2.has("packageName")) {
                    adData3.packageName = jSONObject2.getString("packageName");
                }
                if (jSONObject2.has("appName")) {
                    adData3.appName = jSONObject2.getString("appName");
                }
                if (jSONObject2.has(new String(HadsKeys.reportUrlsKey))) {
                    adData3.reportUrls = parseStringList(jSONObject2, new String(HadsKeys.reportUrlsKey));
                }
                if (jSONObject2.has(new String(HadsKeys.extraInfoKey))) {
                    // Unlike the other string fields, extraInfo goes through
                    // BaseParser.readString, the same helper that reads the status code.
                    adData3.extraInfo = BaseParser.readString(jSONObject2, new String(HadsKeys.extraInfoKey));
                }
                if (jSONObject2.has(new String(HadsKeys.eventUrlsKey))) {
                    adData3.eventUrls = parseStringList(jSONObject2, new String(HadsKeys.eventUrlsKey));
                }
                if (jSONObject2.has(new String(HadsKeys.beaconUrlsKey))) {
                    adData3.beaconUrls = parseStringList(jSONObject2, new String(HadsKeys.beaconUrlsKey));
                }
                if (jSONObject2.has(new String(HadsKeys.pingUrlsKey))) {
                    adData3.pingUrls = parseStringList(jSONObject2, new String(HadsKeys.pingUrlsKey));
                }
                return adData3;
            }
            return adData3;
        } catch (Throwable unused) {
            // Catching Throwable ends parsing quietly on any error, not only on JSONException, and
            // the caller gets no sign of where it stopped.
            return adData3;
        }
    }
}
