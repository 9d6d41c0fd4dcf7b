/*
 * On the first layout of the video container, resizes that container from its measured width with
 * the pair 16, 9. It then unregisters itself so it runs once, and loads the ad picture into the
 * separate image view held by the same NavSplashAd.
 */
package com.zenretra.nativesplash;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.model.AdData3;

public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavSplashAd ad;
    public final AdData3 adData;

    public ImageLayoutListener(NavSplashAd ad, AdData3 adData) {
        this.ad = ad;
        this.adData = adData;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void onGlobalLayout() {
        AdUtils.resizeByRatio(NavSplashAd.getVideoContainer(ad), NavSplashAd.getVideoContainer(ad).getWidth(), 16, 9);
        NavSplashAd.getVideoContainer(ad).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Prefers the single imageUrl; when that is null or empty, the first entry of imageUrls is
        // used instead.
        String url = !TextUtils.isEmpty(adData.imageUrl) ? adData.imageUrl : adData.imageUrls.get(0);
        ImageLoader.getInstance().displayImage(url, NavSplashAd.getImageView(ad));
    }
}
