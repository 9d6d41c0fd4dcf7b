/*
 * Callbacks that trace an interstitial's video from setup and loading through play, pause, end or
 * error, and its page.
 */
package com.zenretra.interstitial;

/**
 * Video events of an interstitial ad.
 */
public interface VideoEventListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(String message);

    void onVideoPageOpen();

    void onVideoPageClose();
}
