/*
 * A full-screen video ad started from an Activity; the listener set on it follows playback from
 * start to end or error, and also reports clicks, skipping and the closing of the page.
 */
package com.zenretra.api.core.fullvideo;

import android.app.Activity;

/**
 * A loaded full-screen video ad.
 */
public interface QaFullVideoAd {

    void setFullVideoAdInteractionListener(FullVideoAdInteractionListener listener);

    void showFullVideoAd(Activity activity);

    interface FullVideoAdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayError(String message);

        void onVideoPlayEnd();

        void onAdClicked();

        void onSkippedVideo();

        void onPageDismiss();
    }
}
