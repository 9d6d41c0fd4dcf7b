package com.zenretra.ad.reward;

/**
 * Events of a reward video ad (RewardAdLoader).
 */
public interface RewardVideoCallback {
    void onLoaded();

    void onShow();

    void onClick();

    void onReward();

    void onComplete();

    void onClose();

    void onPlayError(String message);

    void onError(String message);
}
