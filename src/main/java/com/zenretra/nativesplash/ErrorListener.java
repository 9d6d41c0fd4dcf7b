package com.zenretra.nativesplash;

/**
 * Events of a native splash ad (NativeSplashAd and the splash controller).
 */
public interface ErrorListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdDismissed();

    void onError(String message);
}
