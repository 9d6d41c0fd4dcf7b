// Stand-in for the Tencent GDT ad SDK (not served here): a splash that shows a placeholder "Ad" for 3 seconds.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;

import stubs.ads.AdStub;

public class SplashAD {
    private final Context context;
    private final SplashADZoomOutListener listener;

    public SplashAD(Context context, String posId, SplashADZoomOutListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADZoomOutListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    /** Loaded and present, exposed once on screen, dismissed 3 s later (or onNoAD). */
    public void fetchAndShowIn(ViewGroup container) {
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onNoAD(GDTAdSdk.noAdError()), () -> {
            loaded();
            showAd(container);
        });
    }

    /** Loaded (or onNoAD); showAd then puts it on screen. */
    public void fetchAdOnly() {
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onNoAD(GDTAdSdk.noAdError()), this::loaded);
    }

    private void loaded() {
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
    }

    /** Present, exposed once on screen, dismissed 3 s later. */
    public void showAd(ViewGroup container) {
        View ad = AdStub.view(context, listener::onADClicked);
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        AdStub.whenShown(ad, () -> {
            listener.onADExposure();
            ad.postDelayed(listener::onADDismissed, 3000);
        });
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        fetchAndShowIn(container);
    }

    public void setDeveloperLogo(int logo) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }
}
