/*
 * Receives KS native ad results and passes them to the NativeAdLoader. A non-empty list sends the
 * fill URLs. In single-source mode (NOFILL), the first ad is stored as ksAd and posted to the
 * main-thread handler as message 281. In waterfall mode, it is parked in ksFirstAd and the slot is
 * marked filled. Empty lists and errors reach the listener in single-source mode, or mark the slot
 * failed.
 */
package com.zenretra.ad.nativead;

import android.os.Message;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.zenretra.ad.model.AdInfo;

import java.util.List;

public final class KsNativeListener implements KsLoadManager.NativeAdListener {
    public final NativeAdLoader loader;
    public final AdInfo info;

    public KsNativeListener(NativeAdLoader loader, AdInfo info) {
        this.loader = loader;
        this.info = info;
    }

    @Override
    public final void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        // A null or empty list counts as a failure, the same as onError.
        if (adList != null && !adList.isEmpty()) {
            NativeAdLoader.sendTrackingUrls(info.fillUrls);
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                Message msg = Message.obtain();
                msg.what = 281;
                NativeAdLoader.setKsAd(loader, adList.get(0));
                msg.obj = NativeAdLoader.getKsAd(loader);
                loader.uiHandler.sendMessage(msg);
            } else {
                // Both waterfall slot types store into ksFirstAd. Message 294 reads that field
                // whichever slot wins.
                NativeAdLoader.setKsFirstAd(loader, adList.get(0));
                NativeAdLoader.setAdStatusFilled(loader, info);
            }
        } else {
            if (info.adType == AdInfo.AdType.NOFILL.value) {
                if (NativeAdLoader.getListener(loader) != null) {
                    NativeAdLoader.getListener(loader).onLoadError("Request error 8204");
                }
            } else {
                NativeAdLoader.applyFallback(loader, info);
            }
        }


    }

    /**
     * No error report is sent from this callback. The code and message reach only the listener in
     * single-source mode; a waterfall slot is marked failed.
     */
    @Override
    public final void onError(int code, String msg) {
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                NativeAdLoader.getListener(loader).onLoadError("ks_error: " + code + "  " + msg);
            }
        } else {
            NativeAdLoader.applyFallback(loader, info);
        }
    }
}
