package com.zenretra.nativesplash;

/**
 * Run once the native splash has been laid out: shows its tapping-hand or shimmer hint.
 */
public final class DelayedLayoutTask implements Runnable {
    private final NavSplashAd ad;

    public DelayedLayoutTask(NavSplashAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        NavSplashAd.showHandGuide(ad);
    }
}
