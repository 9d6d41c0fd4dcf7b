package com.zenretra.ad.loader.video;

/**
 * Events of a full-screen video ad (RewardVideoLoader).
 */
public interface RewardVideoListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onVideoComplete();

    void onVideoSkipped();

    void onAdClosed();

    void onVideoError(String message);

    void onAdFailed(String message);
}
