package com.zenretra.hads.ad.banner;

/**
 * Events of a house banner, pop-up or feed ad.
 */
public interface HadsAdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String message);
}
