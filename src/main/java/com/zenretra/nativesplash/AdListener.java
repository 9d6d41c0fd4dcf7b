package com.zenretra.nativesplash;

/**
 * Events of a native splash ad shown by NavSplashAd.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailed(String message);

    void onError(String message);
}
