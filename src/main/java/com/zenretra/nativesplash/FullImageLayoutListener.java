/*
 * Sizes the full-screen image view once its width is known, then loads the ad picture into it. On
 * the first layout pass it calls AdUtils.resizeByRatio with the view's width and 9, 16,
 * unregisters itself, and displays imageUrl, or the first entry of imageUrls when imageUrl is null
 * or empty.
 */
package com.zenretra.nativesplash;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.model.AdData3;

public final class FullImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavSplashAd ad;
    public final AdData3 adData;

    public FullImageLayoutListener(NavSplashAd ad, AdData3 adData) {
        this.ad = ad;
        this.adData = adData;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void onGlobalLayout() {
        AdUtils.resizeByRatio(NavSplashAd.getFullImageView(ad), NavSplashAd.getFullImageView(ad).getWidth(), 9, 16);
        // Removing itself inside the callback makes this run once. If it stayed registered, every
        // later layout pass would resize the view again and restart the image load.
        NavSplashAd.getFullImageView(ad).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        String url = !TextUtils.isEmpty(adData.imageUrl) ? adData.imageUrl : adData.imageUrls.get(0);
        ImageLoader.getInstance().displayImage(url, NavSplashAd.getFullImageView(ad));
    }
}
