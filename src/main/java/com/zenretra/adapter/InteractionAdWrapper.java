/*
 * Adapts an InterstitialLoader to the QaInteractionAd interface that callers use. The loader is
 * set through the public interstitialAd field. It holds one prepared ad per source and a currentAd
 * record, and the platform string of that record decides which ad render() shows. Failures to show
 * are not thrown; they are reported through the loader's callback as error strings.
 * setInterstitalMediaListener installs a forwarding VideoEventListener on the loader, and
 * destroy() releases it. The loader-facing methods check the field for null first, so before it is
 * set they do nothing.
 */
package com.zenretra.adapter;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenretra.api.core.inter.QaInteractionAd;
import com.zenretra.hads.ad.popup.InterstitialAd2;
import com.zenretra.interstitial.InterstitialErrorCallback;
import com.zenretra.interstitial.InterstitialLoader;
import com.zenretra.interstitial.KsInteractionListener;
import com.zenretra.interstitial.VideoEventListener;
import com.zenretra.ad.model.AdInfo;
import com.qq.e.ads.LiteAbstractAD;

public final class InteractionAdWrapper implements QaInteractionAd {
    /**
     * Set from outside; each method reads it afresh, so replacing it redirects later calls.
     */
    public InterstitialLoader interstitialAd;

    public QaInteractionAd.AdInteractionListener interactionListener;

    @Override
    public final void destroy() {
        // The field is not cleared after release, so it still refers to the released loader.
        if(interstitialAd!=null){
            interstitialAd.release();
        }
    }
    @Override
    public final void setInterstitalMediaListener(final QaInteractionAd.InterstitalMediaListener mediaListener) {
        if(interstitialAd!=null){
            // Replaces any videoListener already on the loader. If the loader is only set after
            // this call, no listener is installed. A null mediaListener gives a listener whose
            // every callback does nothing.
            interstitialAd.videoListener = new VideoEventListener() {
                @Override
                public final void onVideoInit() {
                    if(mediaListener!=null){
                        mediaListener.onVideoInit();
                    }
                }

                @Override
                public final void onVideoLoading() {
                    if(mediaListener!=null){
                        mediaListener.onVideoLoading();
                    }
                }

                @Override
                public final void onVideoReady(long l) {
                    if(mediaListener!=null){
                        mediaListener.onVideoReady(l);
                    }
                }

                @Override
                public final void onVideoStart() {
                    if(mediaListener!=null){
                        mediaListener.onVideoStart();
                    }
                }

                @Override
                public final void onVideoPause() {
                    if(mediaListener!=null){
                        mediaListener.onVideoPause();
                    }
                }

                @Override
                public final void onVideoComplete() {
                    if(mediaListener!=null){
                        mediaListener.onVideoComplete();
                    }
                }

                @Override
                public final void onVideoError(String errorMsg) {
                    if(mediaListener!=null){
                        mediaListener.onVideoError(errorMsg);
                    }
                }

                @Override
                public final void onVideoPageOpen() {
                    if(mediaListener!=null){
                        mediaListener.onVideoPageOpen();
                    }
                }

                @Override
                public final void onVideoPageClose() {
                    if(mediaListener!=null){
                        mediaListener.onVideoPageClose();
                    }
                }
            };
        }
    }

    @Override
    public final void isReady() {

    }

    @Override
    public final void render() {
        // The field is read once here, so the rest of the method works on this one loader.
        InterstitialLoader loader = interstitialAd;
        if (loader != null) {
            AdInfo ksAdInfo;
            try {
                // A set pendingAd (the winner of a first/backup race) is written back into
                // currentAd, so the choice persists on the loader.
                if (loader.pendingAd != null) {
                    loader.currentAd = loader.pendingAd;
                }
                AdInfo current = loader.currentAd;
                // No chosen ad means nothing to show; the method returns without calling the error
                // callback.
                if (current == null) {
                    return;
                }
                // A null platform string throws here, and the catch below turns that into "ad show
                // error 7010".
                if (current.platform.equals("qa_gdt")) {
                    LiteAbstractAD gdtAd = loader.gdtAd;
                    // If the ad is missing or isValid() returns false, the method returns silently
                    // and reports no error.
                    if (gdtAd != null && gdtAd.isValid()) {
                        loader.gdtAd.show();
                        return;
                    }
                    return;
                }
                // Every platform except qa_ks is handled inside this block and returns at its end;
                // only qa_ks falls through to the second try.
                if (!loader.currentAd.platform.equals("qa_ks")) {
                    if (loader.currentAd.platform.equals("qa_bd")) {
                        // When isBaiduSdkPresent() returns false, the InterstitialAd in baiduAd is
                        // shown; otherwise the ExpressInterstitialAd in baiduExpressAd is shown.
                        // If the chosen ad is missing or not ready, the method ends without an
                        // error.
                        if (!InterstitialLoader.isBaiduSdkPresent()) {
                            InterstitialAd baiduAd = loader.baiduAd;
                            if (baiduAd != null && baiduAd.isAdReady()) {
                                // The context reference must hold an Activity; a
                                // ClassCastException from this cast is caught and reported as "ad
                                // show error 7010".
                                loader.baiduAd.showAd((Activity) loader.contextRef.get());
                                return;
                            }
                        } else {
                            ExpressInterstitialAd expressAd = loader.baiduExpressAd;
                            if (expressAd != null && expressAd.isReady()) {
                                loader.baiduExpressAd.show();
                                return;
                            }
                        }
                    } else if (loader.currentAd.platform.equals("qa_hads")) {
                        InterstitialAd2 hadsAd = loader.hadsAd;
                        // show2() runs only once the loaded flag is set; otherwise the method
                        // returns silently.
                        if (hadsAd != null && hadsAd.loaded) {
                            loader.contextRef.get();
                            hadsAd.show2();
                            return;
                        }
                    } else if (loader.currentAd.platform.equals("qa_tt")) {
                        TTNativeExpressAd ttAd = loader.ttAd;
                        // This source has no readiness check beyond non-null.
                        if (ttAd != null) {
                            ttAd.showInteractionExpressAd((Activity) loader.contextRef.get());
                            return;
                        }
                    } else {
                        // An unknown platform string is the only case in this block that reports
                        // an error.
                        InterstitialErrorCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onError("ad show error 7009");
                        }
                    }
                    return;
                }
                // Kept for the KsInteractionListener built in the second try.
                ksAdInfo = loader.currentAd;
            } catch (Throwable e) {
                InterstitialErrorCallback callback = loader.callback;
                if (callback != null) {
                    callback.onError("ad show error 7010");
                }
                return;
            }
            // Kuaishou interstitial: attach a listener for this ad source, then show muted
            try {
                // A qa_ks record without a ksAd reports the message "request ks is null" instead
                // of the numbered error.
                if (loader.ksAd == null) {
                    InterstitialErrorCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onError("request ks is null");
                    }
                    return;
                }
                // Video sound is switched off for this source only.
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
                // Set before showInterstitialAd, so the listener is in place with this loader and
                // the chosen AdInfo when the ad is shown.
                loader.ksAd.setAdInteractionListener(new KsInteractionListener(loader, ksAdInfo));
                loader.ksAd.showInterstitialAd((Activity) loader.contextRef.get(), config);
            } catch (Throwable e) {
                // Failures while building the config or showing the ad map to the same message as
                // selection failures above.
                InterstitialErrorCallback callback = loader.callback;
                if (callback != null) {
                    callback.onError("ad show error 7010");
                }
            }
        }
    }

    @Override
    public final void setInteractionListener(QaInteractionAd.AdInteractionListener listener) {
        this.interactionListener = listener;
    }
}
