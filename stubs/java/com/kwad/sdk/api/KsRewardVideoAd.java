// Stand-in for the Kuaishou ad SDK (not served here): a reward video shown as a placeholder that "plays" at once.
package com.kwad.sdk.api;

import android.app.Activity;

import stubs.ads.AdStub;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd() {
    }

    /** Until shown. */
    public boolean isAdEnable() {
        return !shown;
    }

    public int getECPM() {
        return 0;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** For a second play, which this stand-in never offers. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    /** Played to the end and rewarded once on screen, clicked on a click, dismissed when closed. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdStub.showFullScreen(activity, () -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }, () -> listener.onAdClicked(), () -> listener.onPageDismiss());
    }

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onAdClicked();

        void onPageDismiss();
    }
}
