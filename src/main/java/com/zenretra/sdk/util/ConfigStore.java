/*
 * Builds a map of AdSlotConfig from the cached entries that AdCacheManager returns, under the same
 * keys, dropping any entry that is null or has no adInfo.
 */
package com.zenretra.sdk.util;

import android.content.Context;

import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.sdk.config.AdSlotConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad configuration keyed like AdCacheManager's, each entry as an AdSlotConfig.
 */
public final class ConfigStore {

    private ConfigStore() {
    }

    /**
     * A null result from the cache gives an empty map, not null, and each call returns a new map,
     * so callers may change it freely.
     */
    public static HashMap<String, AdSlotConfig> getConfigMap(Context context) {
        HashMap<String, AdSlotConfig> map = new HashMap<>();
        HashMap<String, AdCacheEntry> entries = AdCacheManager.getConfigMap(context);
        if (entries != null) {
            for (Map.Entry<String, AdCacheEntry> entry : entries.entrySet()) {
                if (entry.getValue() != null && entry.getValue().adInfo != null) {
                    map.put(entry.getKey(), new AdSlotConfig(entry.getValue().adInfo));
                }
            }
        }
        return map;
    }
}
