/*
 * Looks up the pop-up settings cached under "<adId>_intersPop", builds an InterstitialAd2 and
 * starts its load from the constructor, passing its five events on to IntersPopAdCallback. show
 * and destroy only forward to that ad, and both do nothing when the lookup failed.
 */
package com.zenretra.sdk.ads.inter;

import android.app.Activity;

import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.hads.ad.banner.HadsAdListener;
import com.zenretra.hads.ad.popup.InterstitialAd2;

import java.util.HashMap;

/**
 * Loads the house pop-up configured as "<adId>_intersPop" (InterstitialAd2) and reports its
 * events; show() puts it on screen once loaded.
 */
public final class IntersPopAdLoader {
    private InterstitialAd2 ad;

    public IntersPopAdLoader(Activity activity, String adId, final IntersPopAdCallback callback) {
        HashMap<String, AdCacheEntry> configs = AdCacheManager.getConfigMap(activity);
        AdCacheEntry entry = configs == null ? null : configs.get(adId + "_intersPop");
        // With no config map, entry or AdInfo, onError("Request error") is called synchronously
        // inside the constructor, before the caller holds the loader, and ad stays null.
        if (entry == null || entry.adInfo == null) {
            callback.onError("Request error");
            return;
        }
        AdInfo info = entry.adInfo;
        ad = new InterstitialAd2(activity, info, new HadsAdListener() {
            @Override
            public void onAdLoaded() {
                callback.onLoad();
            }

            @Override
            public void onAdShow() {
                callback.onShow();
            }

            @Override
            public void onAdClick() {
                callback.onClicked();
            }

            @Override
            public void onAdClose() {
                callback.onDismissed();
            }

            @Override
            public void onAdFailed(String message) {
                callback.onError(message);
            }
        });
        // Loading begins in the constructor; there is no separate load call.
        ad.load();
    }

    public void show() {
        // Null only when the lookup failed.
        if (ad != null) {
            ad.show2();
        }
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
