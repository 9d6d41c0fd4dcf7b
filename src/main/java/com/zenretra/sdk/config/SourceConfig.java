package com.zenretra.sdk.config;

import com.zenretra.ad.model.AdInfo;

import java.util.ArrayList;

/**
 * The ad sources of one slot, in the order they are tried: the slot's own entry, then its sub ads.
 */
public final class SourceConfig {
    public final AdInfo adInfo;
    public final ArrayList<AdInfo> sources = new ArrayList<>();

    public SourceConfig(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /** True until the sources have been read from the slot's entry. */
    public boolean needsRefresh() {
        return sources.isEmpty();
    }
}
