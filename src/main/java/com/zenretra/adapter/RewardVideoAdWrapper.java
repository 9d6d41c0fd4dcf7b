/*
 * Exposes a RewardAdLoader through QaRewardVideoAd: showRewardVideoAd forwards the caller's
 * Activity to the loader, and readiness comes from the loader class.
 */
package com.zenretra.adapter;

import android.app.Activity;

import com.zenretra.api.core.reward.QaRewardVideoAd;
import com.zenretra.ad.reward.RewardAdLoader;

public final class RewardVideoAdWrapper implements QaRewardVideoAd {
    public RewardAdLoader rewardAdView;

    public QaRewardVideoAd.RewardAdInteractionListener rewardListener;

    @Override
    public final boolean isAdEnable() {
        boolean result = false;
        // isSuccess() is static, so the answer is shared by all RewardAdLoader instances; without
        // a loader this returns false.
        if (this.rewardAdView != null) {
            result = RewardAdLoader.isSuccess();
        }
        return result;
    }

    @Override
    public final void setRewardAdInteractionListener(QaRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        this.rewardListener = rewardAdInteractionListener;
    }

    @Override
    public final void showRewardVideoAd(final Activity activity) {
        if (this.rewardAdView != null) {
            this.rewardAdView.show(activity);
        }
    }
}
