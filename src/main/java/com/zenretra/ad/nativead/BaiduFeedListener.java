/*
 * Receives feed-ad results from the older com.baidu.mobad.feeds Baidu SDK and passes them to the
 * NativeAdLoader it was built with. A non-empty list first sends the fill tracking URLs. In
 * single-source mode (NOFILL), the first ad is stored as the loader's older-SDK Baidu ad and
 * posted to the main-thread handler as message 4386. Otherwise the ad is parked in a waterfall
 * field and the slot is marked filled, while empty lists and failures mark the slot failed or
 * report the error to the listener.
 */
package com.zenretra.ad.nativead;

import android.os.Message;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.zenretra.ad.model.AdInfo;

import java.util.List;

public final class BaiduFeedListener implements BaiduNativeManager.FeedAdListener {
    public final NativeAdLoader loader;
    public final AdInfo info;

    public BaiduFeedListener(NativeAdLoader loader, AdInfo info) {
        this.loader = loader;
        this.info = info;
    }

    /**
     * Only element 0 of a non-empty list is kept. Later entries are ignored in both modes.
     */
    public void onNativeLoad(List<NativeResponse> list) {
        if (list != null && !list.isEmpty()) {
            NativeAdLoader.sendTrackingUrls(info.fillUrls);
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                Message msg = Message.obtain();
                msg.what = 4386;
                NativeAdLoader.setBaiduAd(loader, list.get(0));
                msg.obj = NativeAdLoader.getBaiduAd(loader);
                loader.uiHandler.sendMessage(msg);
            } else {
                // A SUBAD result lands in baiduFirstAd and any other type in baiduSubAd. These are
                // the fields message 294 reads for the primary and fallback slots respectively.
                if (info.adType == AdInfo.AdType.SUBAD.value) {
                    NativeAdLoader.setBaiduFirstAd(loader, list.get(0));
                } else {
                    NativeAdLoader.setBaiduSubAd(loader, list.get(0));
                }
                NativeAdLoader.setAdStatusFilled(loader, info);
            }
        } else {
            // In waterfall mode an empty list marks the slot failed instead of reporting. In
            // single-source mode it goes to the listener, if one is set.
            if (info.adType != AdInfo.AdType.NOFILL.value) {
                NativeAdLoader.applyFallback(loader, info);
            } else {
                if (NativeAdLoader.getListener(loader) != null) {
                    NativeAdLoader.getListener(loader).onLoadError("baidu: adlist is empty 8301");
                }
            }
        }
    }

    public void onNativeFail(NativeErrorCode error) {
        // The report carries the enum constant's name as its message, and it is sent in both modes
        // before the mode check.
        NativeAdLoader.reportError(loader, info, "8303 catch", error.name());
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                NativeAdLoader.getListener(loader).onLoadError("Request error 8303 onNativeFail; message:" + error.name());
            }
        } else {
            NativeAdLoader.applyFallback(loader, info);
        }
    }

    public void onVideoDownloadSuccess() {

    }

    public void onLpClosed() {

    }

    public void onVideoDownloadFailed() {

    }
}
