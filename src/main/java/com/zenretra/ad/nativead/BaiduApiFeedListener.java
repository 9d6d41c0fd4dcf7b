/*
 * Receives feed-ad results from the com.baidu.mobads.sdk.api flavour of the Baidu SDK and passes
 * them to the NativeAdLoader it was built with. In single-source mode (adType NOFILL), the first
 * ad becomes the loader's current newer-SDK Baidu ad and is posted to the loader's main-thread
 * handler as message 4386. In waterfall mode, the ad is parked in a slot field chosen by adType
 * and that slot is marked filled. An empty list or a failure marks the slot failed, or reaches the
 * listener as an error in single-source mode.
 */
package com.zenretra.ad.nativead;

import android.os.Message;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.zenretra.ad.model.AdInfo;

import java.util.List;

public final class BaiduApiFeedListener implements BaiduNativeManager.FeedAdListener {
    public final NativeAdLoader loader;
    public final AdInfo info;

    public BaiduApiFeedListener(NativeAdLoader loader, AdInfo info) {
        this.loader = loader;
        this.info = info;
    }

    /**
     * Only the first ad of a non-empty list is used. Fill tracking URLs are sent before either
     * branch runs, so they go out in both modes.
     */
    public void onNativeLoad(List<NativeResponse> list) {
        if (list != null && !list.isEmpty()) {
            NativeAdLoader.sendTrackingUrls(info.fillUrls);
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                Message msg = Message.obtain();
                msg.what = 4386;
                NativeAdLoader.setBaidu2Ad(loader, list.get(0));
                msg.obj = NativeAdLoader.getBaidu2Ad(loader);
                loader.uiHandler.sendMessage(msg);
            } else {
                // A SUBAD result goes to baidu2FirstAd and any other waterfall type to
                // baidu2SubAd. Message 294 later reads one of these fields, depending on which
                // slot status is 1.
                if (info.adType == AdInfo.AdType.SUBAD.value) {
                    NativeAdLoader.setBaidu2FirstAd(loader, list.get(0));
                } else {
                    NativeAdLoader.setBaidu2SubAd(loader, list.get(0));
                }
                NativeAdLoader.setAdStatusFilled(loader, info);
            }
        } else {
            // An empty or null list counts as a failure. A waterfall slot is marked failed (status
            // 2) without telling the listener, and only single-source mode reports the error.
            if (info.adType != AdInfo.AdType.NOFILL.value) {
                NativeAdLoader.applyFallback(loader, info);
            } else {
                if (NativeAdLoader.getListener(loader) != null) {
                    NativeAdLoader.getListener(loader).onLoadError("baidu: adlist is empty 8308");
                }
            }
        }
    }

    public void onNativeFail(int i, String s) {
        // The error report is sent before branching, so it goes out in both modes. The code and
        // message are joined as code&&message.
        NativeAdLoader.reportError(loader, info, "8307 catch", i + "&&" + s);
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                NativeAdLoader.getListener(loader).onLoadError("Request error 8307 onNativeFail; message:" + i + "&&" + s);
            }
        } else {
            NativeAdLoader.applyFallback(loader, info);
        }
    }

    public void onNoAd(int i, String s) {
        NativeAdLoader.reportError(loader, info, "8306 catch", i + "&&" + s);
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                NativeAdLoader.getListener(loader).onLoadError("Request error 8306 onNativeFail; message:" + i + "&&" + s);
            }
        } else {
            NativeAdLoader.applyFallback(loader, info);
        }
    }

    /**
     * The video-download and landing-page callbacks are not used by the loader.
     */
    public void onVideoDownloadSuccess() {

    }

    public void onLpClosed() {

    }

    public void onVideoDownloadFailed() {

    }
}
