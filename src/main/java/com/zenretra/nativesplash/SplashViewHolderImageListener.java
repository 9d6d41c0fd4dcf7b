/*
 * On the first global layout of imageVideoLayout, sizes it from its width with the 16 and 9 ratio
 * arguments, then loads the main image, or the first of imageUrls, into splash.image.
 */
package com.zenretra.nativesplash;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.bean.NativeAdData;

public final class SplashViewHolderImageListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NativeSplashAd splash;
    private final NativeAdData adData;

    public SplashViewHolderImageListener(NativeSplashAd splash, NativeAdData adData) {
        this.splash = splash;
        this.adData = adData;
    }

    @Override
    @RequiresApi(
            api = 16
    )
    public void onGlobalLayout() {
        AdUtils.setAspectRatio(this.splash.imageVideoLayout, this.splash.imageVideoLayout.getWidth(), 16, 9);
        // Unregistering before loading means later layout passes neither resize nor reload. An
        // empty mainImageUrl needs a non-empty imageUrls list.
        this.splash.imageVideoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        String url = TextUtils.isEmpty(this.adData.mainImageUrl) ? this.adData.imageUrls.get(0) : this.adData.mainImageUrl;
        ImageLoader.getInstance().displayImage(url, this.splash.image);
    }
}
