// Stand-in for the Tencent GDT ad SDK (not served here): a reward video shown as a full-screen placeholder that "plays" at once.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.ads.AdStub;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    /** Answers with onADLoad and onVideoCached, or with onError. */
    public void loadAD() {
        shown = false;
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onError(GDTAdSdk.noAdError()), () -> {
            loaded = true;
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        show(context);
    }

    public void showAD(Activity activity) {
        show(activity);
    }

    /** Shown, exposed, played to the end and rewarded once on screen; closed when dismissed. */
    private void show(Context on) {
        shown = true;
        AdStub.showFullScreen(on, () -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            listener.onReward(reward);
        }, listener::onADClick, listener::onADClose);
    }

    public boolean hasShown() {
        return shown;
    }

    /** In SystemClock.elapsedRealtime() time. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public int getRewardAdType() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }
}
