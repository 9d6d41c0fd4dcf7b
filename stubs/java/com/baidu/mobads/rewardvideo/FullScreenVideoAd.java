// Stand-in for the older Baidu ad SDK (not served here): a full-screen video, played like its reward video.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class FullScreenVideoAd extends RewardVideoAd {

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId, listener, useSurfaceView);
    }

    public interface FullScreenVideoAdListener extends RewardVideoAdListener {
        void onAdSkip(float playScale);
    }
}
