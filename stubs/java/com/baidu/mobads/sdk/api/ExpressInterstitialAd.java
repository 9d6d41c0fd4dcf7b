// Stand-in for the Baidu ad SDK (not served here): an interstitial shown as a full-screen placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import stubs.ads.AdStub;

public class ExpressInterstitialAd {
    private final Context context;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /** Answers with onADLoaded, or with onNoAd. */
    public void load() {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onNoAd(BDAdConfig.NO_AD_CODE, "no ad"), () -> {
            ready = true;
            listener.onADLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Exposed once on screen, clicked on a click, closed when dismissed. */
    public void show() {
        ready = false;
        AdStub.showFullScreen(context, () -> listener.onADExposed(), () -> listener.onAdClick(), () -> listener.onAdClose());
    }
}
