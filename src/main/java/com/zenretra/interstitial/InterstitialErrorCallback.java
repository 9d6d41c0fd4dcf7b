package com.zenretra.interstitial;

/**
 * Events of an interstitial ad (InterstitialLoader). A failure while loading is an error.
 */
public interface InterstitialErrorCallback {
    void onAdLoaded();

    void onAdOpened();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();

    void onError(String message);

    default void onAdFailed(String message) {
        onError(message);
    }
}
