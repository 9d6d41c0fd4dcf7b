/*
 * On the full-screen image view's first global layout, sizes it from its measured width with the 9
 * and 16 ratio arguments and loads the ad's main image into it, falling back to the first entry of
 * imageUrls.
 */
package com.zenretra.nativesplash;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.bean.NativeAdData;

public final class SplashViewHolderAltImageListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NativeSplashAd splash;
    private final NativeAdData adData;

    public SplashViewHolderAltImageListener(NativeSplashAd splash, NativeAdData adData) {
        this.splash = splash;
        this.adData = adData;
    }

    @Override
    @RequiresApi(
            api = 16
    )
    public void onGlobalLayout() {
        AdUtils.setAspectRatio(this.splash.fullImage, this.splash.fullImage.getWidth(), 9, 16);
        // Removing itself before loading makes this run only once. When mainImageUrl is null or
        // empty, imageUrls must hold at least one URL or get(0) throws.
        this.splash.fullImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        String url = TextUtils.isEmpty(this.adData.mainImageUrl) ? this.adData.imageUrls.get(0) : this.adData.mainImageUrl;
        ImageLoader.getInstance().displayImage(url, this.splash.fullImage);
    }
}
