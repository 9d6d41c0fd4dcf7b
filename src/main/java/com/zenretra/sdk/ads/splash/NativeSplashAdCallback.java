package com.zenretra.sdk.ads.splash;

import com.zenretra.nativesplash.AdListener;

/**
 * The API-side callback of a native splash: loaded, shown, clicked, dismissed, error, fed by
 * NavSplashAd's events (a failure is an error).
 */
public abstract class NativeSplashAdCallback implements AdListener {

    public abstract void onLoad();

    public abstract void onShow();

    public abstract void onClicked();

    public abstract void onDismissed();

    @Override
    public final void onAdLoaded() {
        onLoad();
    }

    @Override
    public final void onAdShow() {
        onShow();
    }

    @Override
    public final void onAdClicked() {
        onClicked();
    }

    @Override
    public final void onAdDismissed() {
        onDismissed();
    }

    @Override
    public final void onAdFailed(String message) {
        onError(message);
    }
}
