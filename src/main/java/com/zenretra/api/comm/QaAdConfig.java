package com.zenretra.api.comm;

/**
 * The settings the host app starts the SDK with: its app key on the ad service.
 */
public final class QaAdConfig {
    private final int appKey;

    public QaAdConfig(int appKey) {
        this.appKey = appKey;
    }

    public int getAppKey() {
        return appKey;
    }
}
