package com.zenretra.sdk.ads.inter;

/**
 * Events of a pop-up loaded by IntersPopAdLoader.
 */
public interface IntersPopAdCallback {
    void onLoad();

    void onShow();

    void onClicked();

    void onDismissed();

    void onError(String message);
}
