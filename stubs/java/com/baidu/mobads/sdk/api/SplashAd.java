// Stand-in for the Baidu ad SDK (not served here): a splash loaded first, then shown as a placeholder "Ad" in a container for 3 seconds.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import stubs.ads.AdStub;

public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Answers with onADLoaded, or with onAdFailed (BDAdConfig.noAd). */
    public void load() {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onAdFailed("no ad"), listener::onADLoaded);
    }

    /** Present once on screen, clicked on a click, dismissed 3 s later. */
    public void show(ViewGroup container) {
        View ad = AdStub.view(context, listener::onAdClick);
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdStub.whenShown(ad, () -> {
            listener.onAdPresent();
            ad.postDelayed(listener::onAdDismissed, 3000);
        });
    }

    public void destroy() {
    }
}
