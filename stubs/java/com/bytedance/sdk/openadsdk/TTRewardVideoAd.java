// Stand-in for the Pangle ad SDK (not served here): a reward video shown as a placeholder that "plays" at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import stubs.ads.AdStub;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown, played to the end and rewarded once on screen; onAdVideoBarClick on a click, onAdClose when closed. */
    public void showRewardVideoAd(Activity activity) {
        AdStub.showFullScreen(activity, () -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
        }, () -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onAdClose();
    }
}
