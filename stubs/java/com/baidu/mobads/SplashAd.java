// Stand-in for the older Baidu ad SDK (not served here): a splash given its container when made, loaded, then shown there as a placeholder "Ad" for 3 seconds.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;

import stubs.ads.AdStub;

public class SplashAd {
    private final Context context;
    private final ViewGroup adsParent;
    private final SplashAdListener listener;

    public SplashAd(Context context, ViewGroup adsParent, SplashAdListener listener, String adPlaceId, boolean canClick) {
        this.context = context;
        this.adsParent = adsParent;
        this.listener = listener;
    }

    /** Answers with onADLoaded, or with onAdFailed (BDAdConfig.noAd). */
    public void load() {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onAdFailed("no ad"), listener::onADLoaded);
    }

    /** Present once on screen, clicked on a click, dismissed 3 s later. */
    public void show() {
        View ad = AdStub.view(context, listener::onAdClick);
        adsParent.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdStub.whenShown(ad, () -> {
            listener.onAdPresent();
            ad.postDelayed(listener::onAdDismissed, 3000);
        });
    }

    public void destroy() {
    }
}
