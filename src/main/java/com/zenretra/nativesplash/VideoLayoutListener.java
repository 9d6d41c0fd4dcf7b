/*
 * Sizes the in-layout video frame once its width is known. The first global layout passes the
 * frame's width and 16, 9 to AdUtils.resizeByRatio, then the listener removes itself so it runs a
 * single time.
 */
package com.zenretra.nativesplash;

import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.util.AdUtils;

public final class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavSplashAd ad;

    public VideoLayoutListener(NavSplashAd ad) {
        this.ad = ad;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.JELLY_BEAN)
    public final void onGlobalLayout() {
        AdUtils.resizeByRatio(NavSplashAd.getVideoFrame(ad), NavSplashAd.getVideoFrame(ad).getWidth(), 16, 9);
        NavSplashAd.getVideoFrame(ad).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
