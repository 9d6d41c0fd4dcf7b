/*
 * Receives the qa_tt full-screen video load result for one AdInfo and writes it into the
 * RewardVideoLoader that made the request. onFullScreenVideoAdLoad stores the ad and attaches a
 * TtVideoInteractionListener but keeps ttVideoCached false; readiness is announced only in the
 * no-argument onFullScreenVideoCached, which sets the flag case 308 needs. NOFILL configs update
 * loadState and the listener directly, while other types go through onAdLoaded or onAdFailed2.
 */
package com.zenretra.ad.loader.video;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.model.AdInfo.AdType;

public final class TtVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final RewardVideoLoader loader;
    public final AdInfo info;

    public TtVideoLoadListener(RewardVideoLoader loader, AdInfo info) {
        this.loader = loader;
        this.info = info;
    }

    @Override
    public final void onError(int code, String message) {
        if (info.adType == AdType.NOFILL.value) {
            RewardVideoLoader.loadState = 0;
            if (loader.listener != null) {
                loader.listener.onAdFailed(code + " " + message);
            }
        } else {
            loader.onAdFailed2(info);
        }
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        loader.reportEvents(info.loadedReportUrls);
        // Cleared on each new result, so a show before the cache callback fails in case 308.
        loader.ttVideoCached = false;
        loader.ttVideoAd = ad;
        if (ad == null) {
            if (info.adType == AdType.NOFILL.value) {
                if (loader.listener != null) {
                    loader.listener.onAdFailed("Request error 1118");
                }
            } else {
                loader.onAdFailed2(info);
            }
        } else {
            ad.setFullScreenVideoAdInteractionListener(new TtVideoInteractionListener(this));
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

    }

    @Override
    public void onFullScreenVideoCached() {
        // Only this overload marks the video cached; the one-argument overload above does nothing.
        loader.ttVideoCached = true;
        if (info.adType == AdType.NOFILL.value) {
            RewardVideoLoader.loadState = 2;
            if (loader.listener != null) {
                loader.listener.onAdLoaded();
            }
        } else {
            RewardVideoLoader.onAdLoaded(loader, info);
        }
    }
}
