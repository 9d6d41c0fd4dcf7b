// Stand-in for the Tencent GDT ad SDK (not served here): a banner that shows a placeholder "Ad" view.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.Map;

import stubs.ads.AdStub;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    /**
     * posId is dropped here.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Answers with onADReceive (or onNoAD), then onADExposure once the banner is on screen. */
    public void loadAD() {
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onNoAD(GDTAdSdk.noAdError()), () -> {
            removeAllViews();
            View ad = AdStub.view(getContext(), listener::onADClicked);
            addView(ad, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.onADReceive();
            AdStub.whenShown(ad, listener::onADExposure);
        });
    }

    /**
     * Ignored here, so the banner never reloads on its own, while the real banner refreshes at
     * this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void destroy() {
        removeAllViews();
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public String getAdNetWorkName() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
