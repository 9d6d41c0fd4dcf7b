// Stand-in for the Baidu ad SDK (not served here): a reward video, played as in the older API, plus onAdLoaded and onRewardVerify.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends com.baidu.mobads.rewardvideo.RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId, listener, useSurfaceView);
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onAdLoaded();
    }

    @Override
    protected void played() {
        listener.onRewardVerify(true);
    }

    public interface RewardVideoAdListener extends com.baidu.mobads.rewardvideo.RewardVideoAd.RewardVideoAdListener {
        void onAdLoaded();

        void onRewardVerify(boolean valid);

        void onAdSkip(float playScale);
    }
}
