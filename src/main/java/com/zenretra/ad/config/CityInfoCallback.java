/*
 * Handles the reply to the city lookup sent by SdkInitManager.requestCityInfo. It cuts the text
 * body at its first "{", parses the rest as JSON and reads "cid". It then stores that code, a
 * province code derived from it and the app's current version name in preferences. Any parse or
 * storage error is swallowed, and a failure callback does nothing.
 */
package com.zenretra.ad.config;

import android.content.Context;

import com.zenretra.ad.model.AppInfoProvider;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.util.PrefsUtil;

import org.json.JSONObject;

public final class CityInfoCallback implements HttpResponse.ResponseCallback {
        private final Context context;

        public CityInfoCallback(Context context) {
            this.context = context;
        }

        @Override
        public final void onSuccess(Object data) {
            HttpResponse response = (HttpResponse) data;
            // Only a reply carrying the 263 code passed with the request is parsed; any other code
            // is ignored.
            if (response.code == 263) {
                String res = (String) response.data;
                int i = res.indexOf("{");
                // A body with no "{" has nothing to parse, so nothing is stored.
                if (i < 0) {
                    return;
                } else {
                    res = res.substring(i);
                    try {
                        JSONObject json = new JSONObject(res);
                        String cid = json.optString("cid");
                        String pid = cid;
                        // The province code keeps the first two characters and appends four zeros:
                        // cid "110105" gives "110000". A cid shorter than two characters,
                        // including an empty one, is stored unchanged as both codes.
                        if (cid.length() >= 2) {
                            pid = pid.substring(0, 2) + "0000";
                        }
                        // Storing the version name stops requestSettings from repeating the lookup
                        // until the version name changes.
                        PrefsUtil.put(context, "self_version", AppInfoProvider.from(context).getVersionName());
                        PrefsUtil.put(context, "area_ct", cid);
                        PrefsUtil.put(context, "area_pro", pid);
                    } catch (Exception e) {

                    }
                }
            }
        }

        @Override
        public final void onFailure(Object data) {

        }
    }
