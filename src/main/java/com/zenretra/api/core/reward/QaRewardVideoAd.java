/*
 * A reward video ad: the caller checks isAdEnable before showing it on an Activity, and the
 * listener follows playback up to close or error and signals when the reward is verified.
 */
package com.zenretra.api.core.reward;

import android.app.Activity;

/**
 * A loaded reward video ad.
 */
public interface QaRewardVideoAd {

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoClick();

        void onVideoComplete();

        void onAdClose();

        void onVideoError(String message);

        void onRewardVerify();
    }
}
