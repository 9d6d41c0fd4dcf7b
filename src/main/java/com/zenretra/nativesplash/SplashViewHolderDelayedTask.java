package com.zenretra.nativesplash;

/**
 * Run once the custom splash has been laid out: shows its tapping-hand or shimmer hint.
 */
public final class SplashViewHolderDelayedTask implements Runnable {
    private final NativeSplashAd splash;

    public SplashViewHolderDelayedTask(NativeSplashAd splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        NativeSplashAd.showHandHint(splash);
    }
}
