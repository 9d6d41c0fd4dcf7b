/*
 * Sizes the full-screen video container from its width with the 9 and 16 ratio arguments on its
 * first global layout, then stops listening.
 */
package com.zenretra.nativesplash;

import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.util.AdUtils;

public final class SplashViewHolderAltLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NativeSplashAd splash;

    public SplashViewHolderAltLayoutListener(NativeSplashAd splash) {
        this.splash = splash;
    }

    @Override
    @RequiresApi(
            api = 16
    )
    public void onGlobalLayout() {
        // getWidth() is only meaningful after layout, which is why sizing waits for this callback;
        // removeOnGlobalLayoutListener needs API 16, hence the annotation.
        AdUtils.setAspectRatio(this.splash.fullVideoContainer, this.splash.fullVideoContainer.getWidth(), 9, 16);
        this.splash.fullVideoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
