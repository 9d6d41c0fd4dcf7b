package com.zenretra.ad.cache;

import android.content.Context;
import android.os.Build;

import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.model.AppInfoProvider;
import com.zenretra.api.comm.QaAdConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The ad configuration: builds the init request, parses the service's answer into the map keyed
 * by slot id plus ad-kind suffix ("_native", "_rewardVideo", ...), and hands the map to loaders,
 * filling it from storage when it is still empty.
 */
public final class AdCacheManager {

    private AdCacheManager() {
    }

    /** Body of the init request: {"appKey", "packageName", "versionName", "osVersion", "model"}. */
    public static String buildInitRequest(Context context, QaAdConfig config) {
        JSONObject json = new JSONObject();
        try {
            json.put("appKey", config.getAppKey());
            json.put("packageName", context.getPackageName());
            json.put("versionName", AppInfoProvider.from(context).getVersionName());
            json.put("osVersion", Build.VERSION.SDK_INT);
            json.put("model", Build.MODEL);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /** {"data": {"<slot key>": {AdInfo fields}, ...}} to the configuration map. */
    public static HashMap<String, AdCacheEntry> parseSettings(String json) {
        HashMap<String, AdCacheEntry> map = new HashMap<>();
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data != null) {
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject item = data.optJSONObject(key);
                    if (item != null) {
                        map.put(key, new AdCacheEntry(AdInfo.fromJson(item)));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    public static HashMap<String, AdCacheEntry> getConfigMap(Context context) {
        if (SdkInitManager.settings == null || SdkInitManager.settings.isEmpty()) {
            SdkInitManager.init(context);
        }
        return SdkInitManager.settings;
    }

    public static HashMap<String, AdCacheEntry> getAll(Context context) {
        return getConfigMap(context);
    }

    public static HashMap<String, AdCacheEntry> getCache(Context context) {
        return getConfigMap(context);
    }

    public static HashMap<String, AdCacheEntry> getConfigs(Context context) {
        return getConfigMap(context);
    }

    public static HashMap<String, AdCacheEntry> getAdCache(Context context) {
        return getConfigMap(context);
    }
}
