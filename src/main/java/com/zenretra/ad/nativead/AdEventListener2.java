package com.zenretra.ad.nativead;

/**
 * Video events of a bound native ad.
 */
public interface AdEventListener2 {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(String message);

    void onVideoStop();

    void onVideoClicked();
}
