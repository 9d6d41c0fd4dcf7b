// Stand-in for the Kuaishou ad SDK (not served here): an interstitial shown as a full-screen placeholder.
package com.kwad.sdk.api;

import android.app.Activity;

import stubs.ads.AdStub;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown and played once on screen, clicked on a click, closed when dismissed. */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdStub.showFullScreen(activity, () -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }, () -> listener.onAdClicked(), () -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onSkippedAd();

        void onAdClosed();

        void onPageDismiss();
    }
}
