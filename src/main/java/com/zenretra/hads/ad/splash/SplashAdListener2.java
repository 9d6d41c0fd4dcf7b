package com.zenretra.hads.ad.splash;

/**
 * Click and close from a house splash's page.
 */
public interface SplashAdListener2 {
    void onAdClick();

    void onAdClose();
}
