/*
 * Runnable that calls showAD on the manager's rewardAdObject, which must be non-null when the
 * runnable runs.
 */
package app.home.advert;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * 激励视频显示Runnable - 在UI线程显示激励视频
 */
public final class RewardVideoRunnable implements Runnable {
    public final HomeAdvertManager outer;

    public RewardVideoRunnable(HomeAdvertManager outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        RewardVideoAD rewardAd = outer.rewardAdObject;
        rewardAd.showAD();
    }
}
