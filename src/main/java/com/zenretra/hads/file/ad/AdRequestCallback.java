package com.zenretra.hads.file.ad;

import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.hads.model.AdData2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser of a house banner, splash or pop-up answer: the AES-encrypted JSON
 * {"code", "message", "templateType", "html", "trackers": [...]} to an AdData2, whose content is
 * the same HTML.
 */
public final class AdRequestCallback extends BaseParser<AdData2> {

    @Override
    public Object parse(Object body) {
        AdData2 ad = new AdData2();
        try {
            JSONObject json = new JSONObject(CryptoUtil.decrypt(body.toString(), CryptoKeys.responseKey));
            ad.code = json.optInt("code");
            ad.message = json.optString("message");
            ad.templateType = json.optInt("templateType");
            ad.html = json.optString("html");
            ad.content = ad.html;
            JSONArray trackers = json.optJSONArray("trackers");
            if (trackers != null) {
                for (int i = 0; i < trackers.length(); i++) {
                    ad.trackers.add(trackers.optString(i));
                }
            }
            ad.trackingUrls = ad.trackers;
        } catch (Throwable e) {
            ad.code = -1;
            ad.message = "parse error";
        }
        return ad;
    }
}
