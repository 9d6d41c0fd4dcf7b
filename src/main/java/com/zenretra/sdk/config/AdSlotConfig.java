package com.zenretra.sdk.config;

import com.zenretra.ad.model.AdInfo;

/**
 * One slot of the ad configuration, as the API-side loaders see it.
 */
public final class AdSlotConfig {
    public final SourceConfig sourceConfig;

    public AdSlotConfig(AdInfo adInfo) {
        this.sourceConfig = new SourceConfig(adInfo);
    }
}
