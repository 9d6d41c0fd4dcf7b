package com.zenretra.ad.config;

/**
 * Told whether the stored ad configuration could be loaded.
 */
public interface AdStateListener {
    void onSettingsLoaded();

    void onSettingsFailed();
}
