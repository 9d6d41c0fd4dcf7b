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

    void onVideoError(int code);

    void onVideoPageOpen();

    void onVideoPageClose();
}
