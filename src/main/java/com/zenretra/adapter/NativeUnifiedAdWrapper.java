/*
 * Exposes a NativeAdLoader and a set of ad metadata through QaNativeUnifiedAd. The metadata fields
 * are public and filled from outside, and the getters return them unchanged. bindView installs two
 * forwarding listeners on the loader, one for ad events and one for video events, then hands the
 * caller's views to the loader's own bindView. The forwarders look up the listeners set through
 * setADEventListener and setADMediaListener at each event. Those listeners can therefore be set or
 * replaced before or after bindView.
 */
package com.zenretra.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.api.core.nativead.QaNativeUnifiedAd;
import com.zenretra.ad.nativead.AdEventListener;
import com.zenretra.ad.nativead.AdEventListener2;
import com.zenretra.ad.nativead.NativeAdLoader;

import java.util.List;

public final class NativeUnifiedAdWrapper implements QaNativeUnifiedAd {
    /**
     * Every method that touches the loader checks this for null and does nothing without it.
     */
    public NativeAdLoader nativeAdView;
    public String adInfo;
    public String adTitle;
    public String iocImg;
    public String mainImg;
    public List<String> imgs;
    public int adOrigin;
    public int adPatternType;
    public int adType;
    public int videoDuration;

    private QaNativeUnifiedAd.AdInteractionListener adInteractionListener;
    private QaNativeUnifiedAd.NativeMediaListener nativeMediaListener;

    @Override
    public final String getAdInfo() {
        return this.adInfo;
    }

    @Override
    public final int getAdOrigin() {
        return this.adOrigin;
    }

    @Override
    public final int getAdPatternType() {
        return this.adPatternType;
    }

    @Override
    public final String getAdTitle() {
        return this.adTitle;
    }

    @Override
    public final int getAdType() {
        return this.adType;
    }

    @Override
    public final List<String> getImgs() {
        return this.imgs;
    }

    @Override
    public final String getIocImg() {
        return this.iocImg;
    }

    @Override
    public final String getMainImg() {
        return this.mainImg;
    }

    @Override
    public final int getVideoDuration() {
        return this.videoDuration;
    }

    @Override
    public final void setVideoSoundEnable(boolean b) {
        if(nativeAdView!=null){
            // soundEnabled is a static field of NativeAdLoader, so this setting applies to every
            // loader, not just this wrapper's; it is written only when this wrapper has a loader.
            NativeAdLoader.soundEnabled = b;
        }
    }

    @Override
    public final void setADEventListener(QaNativeUnifiedAd.AdInteractionListener adInteractionListener) {
        // May be null; ad events then find no listener and are dropped.
        this.adInteractionListener = adInteractionListener;
    }

    @Override
    public final void setADMediaListener(QaNativeUnifiedAd.NativeMediaListener nativeMediaListener) {
        this.nativeMediaListener = nativeMediaListener;
    }

    @Override
    public final void adDestroy() {
        if (this.nativeAdView != null) {
            // The loader reference is kept after onDestroy.
            this.nativeAdView.onDestroy();
        }
    }

    @Override
    public final void adResume() {
        if (this.nativeAdView != null) {
            this.nativeAdView.onResume();
        }
    }

    @Override
    public final void bindView(QaNativeAdBaseView qaNativeAdBaseView, FrameLayout frameLayout, List<View> list, List<View> list2) {
        if (nativeAdView != null) {
            // Replaces whatever eventListener the loader had.
            nativeAdView.eventListener = new AdEventListener() {
                // Events map one to one: onClicked to onADClicked, onShown to onADExposed, onError
                // to onADError, and onDownloadStatus to onADStatusChanged with its three values
                // unchanged.
                @Override
                public final void onClicked() {
                    if (getAdInteractionListener() != null) {
                        getAdInteractionListener().onADClicked();
                    }
                }

                @Override
                public final void onShown() {
                    if (getAdInteractionListener() != null) {
                        getAdInteractionListener().onADExposed();
                    }
                }

                @Override
                public final void onError(String s) {
                    if (getAdInteractionListener() != null) {
                        getAdInteractionListener().onADError(s);
                    }
                }

                @Override
                public final void onDownloadStatus(boolean b, int i, int i3) {
                    if (getAdInteractionListener() != null) {
                        getAdInteractionListener().onADStatusChanged(b, i, i3);
                    }
                }
            };
            // Each video callback goes to the method of the same name on the media listener, with
            // its arguments unchanged.
            nativeAdView.videoListener = new AdEventListener2() {
                @Override
                public final void onVideoClicked() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoClicked();
                    }
                }

                @Override
                public final void onVideoCompleted() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoCompleted();
                    }
                }

                @Override
                public final void onVideoInit() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoInit();
                    }
                }

                @Override
                public final void onVideoLoading() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoLoading();
                    }
                }

                @Override
                public final void onVideoPause() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoPause();
                    }
                }

                @Override
                public final void onVideoReady() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoReady();
                    }
                }

                @Override
                public final void onVideoResume() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoResume();
                    }
                }

                @Override
                public final void onVideoStart() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoStart();
                    }
                }

                @Override
                public final void onVideoStop() {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoStop();
                    }
                }

                @Override
                public final void onVideoError(String s) {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoError(s);
                    }
                }

                @Override
                public final void onVideoLoaded(int i) {
                    if (getNativeMediaListener() != null) {
                        getNativeMediaListener().onVideoLoaded(i);
                    }
                }
            };
            // Both forwarders are in place before the loader binds, so events raised during
            // binding already reach them.
            nativeAdView.bindView(qaNativeAdBaseView, frameLayout, list, list2);
        }
    }

    /**
     * Read at each event rather than captured in bindView, which lets listeners set later take
     * effect.
     */
    private QaNativeUnifiedAd.AdInteractionListener getAdInteractionListener() {
        return this.adInteractionListener;
    }

    private QaNativeUnifiedAd.NativeMediaListener getNativeMediaListener() {
        return this.nativeMediaListener;
    }
}
