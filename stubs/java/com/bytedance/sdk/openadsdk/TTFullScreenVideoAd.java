// Stand-in for the Pangle ad SDK (not served here): a full-screen video shown as a placeholder that "plays" at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import stubs.ads.AdStub;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown and played to the end once on screen; onAdVideoBarClick on a click, onAdClose when closed. */
    public void showFullScreenVideoAd(Activity activity) {
        AdStub.showFullScreen(activity, () -> {
            listener.onAdShow();
            listener.onVideoComplete();
        }, () -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdClose();
    }
}
