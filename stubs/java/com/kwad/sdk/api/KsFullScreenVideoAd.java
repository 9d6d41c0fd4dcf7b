// Stand-in for the Kuaishou ad SDK (not served here): a full-screen video shown as a placeholder that "plays" at once.
package com.kwad.sdk.api;

import android.app.Activity;

import stubs.ads.AdStub;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd() {
    }

    /** Until shown. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Played to the end once on screen, clicked on a click, dismissed when closed. */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdStub.showFullScreen(activity, () -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }, () -> listener.onAdClicked(), () -> listener.onPageDismiss());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onAdClicked();

        void onSkippedVideo();

        void onPageDismiss();
    }
}
