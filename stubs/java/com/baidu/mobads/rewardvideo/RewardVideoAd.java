// Stand-in for the older Baidu ad SDK (not served here): a reward video shown as a placeholder that "plays" at once (the newer API's builds on it).
package com.baidu.mobads.rewardvideo;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import stubs.ads.AdStub;

public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    /** Answers with onVideoDownloadSuccess, or with onAdFailed (BDAdConfig.noAd). */
    public void load() {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onAdFailed("no ad"), () -> {
            ready = true;
            loaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shown and played to the end once on screen; clicked on a click, closed when dismissed. */
    public void show() {
        ready = false;
        AdStub.showFullScreen(context, () -> {
            listener.onAdShow();
            listener.playCompletion();
            played();
        }, listener::onAdClick, () -> listener.onAdClose(1f));
    }

    /** Hook for the newer API: the ad has loaded. */
    protected void loaded() {
    }

    /** Hook for the newer API: the video has played to the end. */
    protected void played() {
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdClose(float playScale);
    }
}
