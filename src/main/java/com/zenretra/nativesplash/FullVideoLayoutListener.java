/*
 * Gives the full-screen video frame its proportions once it is laid out. On the first global
 * layout it passes the frame's measured width and 9, 16 to AdUtils.resizeByRatio, then unregisters
 * itself so later layouts leave the size alone.
 */
package com.zenretra.nativesplash;

import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.util.AdUtils;

public final class FullVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavSplashAd ad;

    public FullVideoLayoutListener(NavSplashAd ad) {
        this.ad = ad;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void onGlobalLayout() {
        AdUtils.resizeByRatio(NavSplashAd.getFullVideoFrame(ad), NavSplashAd.getFullVideoFrame(ad).getWidth(), 9, 16);
        NavSplashAd.getFullVideoFrame(ad).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
