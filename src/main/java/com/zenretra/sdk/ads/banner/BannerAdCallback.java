package com.zenretra.sdk.ads.banner;

/**
 * Events of a banner loaded by BannerAdLoader.
 */
public interface BannerAdCallback {
    void onLoad();

    void onShow();

    void onClicked();

    void onDismissed();

    void onError(String message);
}
