// Stand-in for the Tencent GDT ad SDK (not served here): an interstitial (popup or full-screen video) shown as a placeholder.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;

import stubs.ads.AdStub;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean fullScreen;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    /** Answers with onADReceive, onVideoCached and onRenderSuccess, or with onNoAD. */
    private void load(boolean fullScreen) {
        this.fullScreen = fullScreen;
        shown = false;
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onNoAD(GDTAdSdk.noAdError()), () -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        showAsPopupWindow();
    }

    public void showAsPopupWindow() {
        showFullScreenAD(activity);
    }

    /** Opened and exposed once shown (a full-screen video also starts and completes), closed when dismissed. */
    public void showFullScreenAD(Activity activity) {
        shown = true;
        dialog = AdStub.showFullScreen(activity, () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (fullScreen && mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
        }, listener::onADClicked, listener::onADClosed);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** 2 (video) for a full-screen ad, 1 (image) for a popup. */
    public int getAdPatternType() {
        return fullScreen ? 2 : 1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption option) {
    }
}
