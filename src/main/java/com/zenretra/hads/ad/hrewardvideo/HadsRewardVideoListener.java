package com.zenretra.hads.ad.hrewardvideo;

/**
 * Events of a house reward video: ready once cached, then those of its playback screen.
 */
public interface HadsRewardVideoListener {
    void onReady();

    void onShow(int isBlank);

    void onClick();

    void onComplete();

    void onClose();

    void onPlayError(String message);

    void onError(String message);
}
