/*
 * Looks up the banner settings cached under "<adId>_banner" and builds a BannerAdView from them at
 * once, passing each of its five listener events to the matching BannerAdCallback method.
 * getAdView hands out that view for the caller to place, and destroy empties it.
 */
package com.zenretra.sdk.ads.banner;

import android.content.Context;
import android.view.View;

import com.zenretra.ad.cache.AdCacheManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.hads.ad.banner.BannerAdView;
import com.zenretra.hads.ad.banner.HadsAdListener;

import java.util.HashMap;

/**
 * Loads the banner configured as "<adId>_banner" into a BannerAdView and reports its events.
 */
public final class BannerAdLoader {
    private final BannerAdView adView;
    private boolean logoVisible;

    public BannerAdLoader(Context context, String adId, boolean isSupportDeepLink, final BannerAdCallback callback) {
        HashMap<String, AdCacheEntry> configs = AdCacheManager.getConfigMap(context);
        // A missing config map or entry is not an error here: the view is still built, with a null
        // AdInfo and style -1.
        AdCacheEntry entry = configs == null ? null : configs.get(adId + "_banner");
        AdInfo info = entry == null ? null : entry.adInfo;
        adView = new BannerAdView(context, info == null ? -1 : info.adStyle, info, 0, 0, new HadsAdListener() {
            @Override
            public void onAdLoaded() {
                // callback is called without a null check, so it must not be null.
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
    }

    public void setLogoVisible(boolean visible) {
        this.logoVisible = visible;
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView.removeAllViews();
    }
}
