package com.zenretra.ad.model;

/**
 * One entry of the stored ad configuration map, keyed by slot id plus ad-kind suffix.
 */
public final class AdCacheEntry {
    public AdInfo adInfo;

    public AdCacheEntry(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
