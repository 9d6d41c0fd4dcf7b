/*
 * Receives GDT unified native ad results and passes them to the NativeAdLoader. In single-source
 * mode (NOFILL), the first ad becomes the loader's gdtAd, optionally gets the download-confirm
 * listener, and is posted to the main-thread handler as message 279 for conversion. In waterfall
 * mode, the whole list is stored in the slot's list field and the slot is marked filled. A failed
 * load is reported to the error endpoint, then either reaches the listener or marks the slot
 * failed.
 */
package com.zenretra.ad.nativead;

import android.os.Message;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zenretra.ad.model.AdInfo;
import app.permissions.info.PermissionDescriptions;

import java.util.List;

public final class GdtNativeListener implements NativeADUnifiedListener {
    public final NativeAdLoader loader;
    public final AdInfo info;

    public GdtNativeListener(NativeAdLoader loader, AdInfo info) {
        this.loader = loader;
        this.info = info;
    }

    @Override
    public void onNoAD(AdError adError) {
        // The error code is placed in front of the word catch to form the report's code string.
        // The report is sent whichever mode follows.
        NativeAdLoader.reportError(loader, info, adError.getErrorCode() + "catch ", adError.getErrorMsg());
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (NativeAdLoader.getListener(loader) != null) {
                NativeAdLoader.getListener(loader).onLoadError("gdt_error: " + adError.getErrorMsg() + " " + adError.getErrorCode());
            }
        } else {
            NativeAdLoader.applyFallback(loader, info);
        }

    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Fill URLs are sent as soon as this callback arrives, before the list is checked. Unlike
        // the Baidu and KS listeners, an empty result still counts as a fill here.
        NativeAdLoader.sendTrackingUrls(info.fillUrls);
        // In single-source mode an empty or null list becomes a listener error. With a list,
        // element 0 is converted later by message 279.
        if (info.adType == AdInfo.AdType.NOFILL.value) {
            if (list != null && list.size() > 0) {
                NativeAdLoader.setGdtAd(loader, list.get(0));
                try {
                    // When downloadConfirm is 1, app downloads go through
                    // PermissionDescriptions.downloadConfirmListener. Failures to install it are ignored and do not stop
                    // delivery.
                    if (info.downloadConfirm == 1) {
                        NativeAdLoader.getGdtAd(loader).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                    }
                } catch (Throwable e) {
                }
                Message msg = Message.obtain();
                msg.what = 279;
                msg.obj = NativeAdLoader.getGdtAd(loader);
                loader.uiHandler.sendMessage(msg);
            } else {
                if (NativeAdLoader.getListener(loader) != null) {
                    NativeAdLoader.getListener(loader).onLoadError("gdt_error: ad info is empty");
                }
            }
        } else {
            // The whole list is stored, not just its first ad. A SUBAD result goes to gdtAdList
            // and any other type to gdtSubAdList, and message 294 later takes element 0 from the
            // list for the winning slot.
            if (info.adType == AdInfo.AdType.SUBAD.value) {
                NativeAdLoader.setGdtAdList(loader, list);
            } else {
                NativeAdLoader.setGdtSubAdList(loader, list);
            }
            // With downloadConfirm 1, element 0 of the stored list gets the confirm listener. An
            // empty or null list throws here and the exception is swallowed, so the slot is still
            // marked filled and message 294 then reports the list as empty.
            try {
                if (info.downloadConfirm == 1) {
                    if (info.adType == AdInfo.AdType.SUBAD.value) {
                        NativeAdLoader.getGdtAdList(loader).get(0).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                    } else if (info.adType == AdInfo.AdType.FIRSTAD.value) {
                        NativeAdLoader.getGdtSubAdList(loader).get(0).setDownloadConfirmListener(PermissionDescriptions.downloadConfirmListener);
                    }
                }
            } catch (Throwable e) {

            }
            NativeAdLoader.setAdStatusFilled(loader, info);
        }
    }
}
