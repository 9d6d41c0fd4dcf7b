// Stand-in for the older Baidu ad SDK (not served here): an interstitial shown as a full-screen placeholder.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import stubs.ads.AdStub;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placeId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers with onAdReady, or with onAdFailed (BDAdConfig.noAd). */
    public void loadAd() {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onAdFailed("no ad"), () -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Present once on screen, clicked on a click, dismissed when closed. */
    public void showAd(Activity activity) {
        ready = false;
        AdStub.showFullScreen(activity, () -> listener.onAdPresent(), () -> listener.onAdClick(this), () -> listener.onAdDismissed());
    }

    public void destroy() {
        ready = false;
    }
}
