/*
 * Receives the result of a HadsAdLoader request and passes it to the NativeAdLoader. In
 * single-source mode (NOFILL), a loaded AdData3 goes straight to the listener after being tied to
 * the loader and marked as started. In waterfall mode, the data is parked on the loader and the
 * slot is marked filled. A failure reports to the listener or marks the slot failed.
 */
package com.zenretra.ad.nativead;

import com.zenretra.ad.model.AdInfo;
import com.zenretra.hads.model.AdData3;
import com.zenretra.hads.ad.nativead.HadsLoadListener;

public final class HadsLoadCallback implements HadsLoadListener {
    public final NativeAdLoader loader;
    public final AdInfo info;

    public HadsLoadCallback(NativeAdLoader loader, AdInfo info) {
        this.loader = loader;
        this.info = info;
    }

    @Override
    public final void onLoaded(AdData3 data) {
        // In single-source mode nothing happens when no listener is set. With a listener, non-null
        // data is tagged sourceType 0, the same tag message 294 gives parked hads data.
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                if (data != null) {
                    // hadsStarted must be set before delivery, because bindHadsView renders only
                    // when it is true.
                    NativeAdLoader.markHadsStarted(loader);
                    data.loader = loader;
                    data.sourceType = 0;
                    NativeAdLoader.getListener(loader).onAdLoaded(data);
                } else {
                    NativeAdLoader.getListener(loader).onLoadError("native_error: nativeAdData is empty");
                }
            }
        } else {
            // In waterfall mode the data is stored even when null and the slot is still marked
            // filled. Message 294 then reports the empty data as a listener error.
            NativeAdLoader.setHadsAdData(loader, data);
            NativeAdLoader.setAdStatusFilled(loader, info);
        }
    }

    @Override
    public final void onFailed(String reason) {
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                // String.valueOf turns a null reason into the text null, so the concat call cannot
                // throw.
                NativeAdLoader.getListener(loader).onLoadError("native_error: ".concat(String.valueOf(reason)));
            }
        } else {
            NativeAdLoader.applyFallback(loader, info);
        }

    }
}
