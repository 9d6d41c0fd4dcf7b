package com.zenretra.hads.ad.splash;

/**
 * Events of a house splash ad.
 */
public interface HadsSplashCallback {
    void onAdLoaded();

    void onAdShow();

    void onAdDisplayed();

    void onAdClick();

    void onAdClose();

    void onError(String message);
}
