/*
 * Sizes the inline video container from its width with the 16 and 9 ratio arguments on its first
 * global layout, then removes itself so later layouts leave it alone.
 */
package com.zenretra.nativesplash;

import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.util.AdUtils;

public final class SplashViewHolderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NativeSplashAd splash;

    public SplashViewHolderLayoutListener(NativeSplashAd splash) {
        this.splash = splash;
    }

    @Override
    @RequiresApi(
            api = 16
    )
    public void onGlobalLayout() {
        // The width is read here because before the first layout pass it is still zero.
        AdUtils.setAspectRatio(this.splash.videoContainer, this.splash.videoContainer.getWidth(), 16, 9);
        this.splash.videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
