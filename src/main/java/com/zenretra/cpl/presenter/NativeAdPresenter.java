/*
 * Builds an image ad view for a CPL dialog. The constructor starts a NativeAdLoader for the first
 * AdItem only, and when the loader reports success an ImageView showing the ad's image is handed
 * to the ViewCallback.
 */
package com.zenretra.cpl.presenter;

import android.app.Activity;
import android.widget.ImageView;

import com.zenretra.ad.nativead.AdLoadListener;
import com.zenretra.ad.nativead.NativeAdLoader;
import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.cpl.model.AdItem;
import com.zenretra.cpl.presenter.callback.ViewCallback;
import com.zenretra.hads.model.AdData3;

import java.util.List;

/**
 * Loads the native ad of the first offered slot and hands its image as a view.
 */
public final class NativeAdPresenter {
    public NativeAdLoader nativeAd;

    public NativeAdPresenter(final Activity activity, List<AdItem> items, final ViewCallback callback) {
        // With null or empty items nothing loads, and nativeAd stays null.
        if (items == null || items.isEmpty()) {
            return;
        }
        nativeAd = new NativeAdLoader(activity, items.get(0).adId, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdData3 data) {
                ImageView view = new ImageView(activity);
                view.setAdjustViewBounds(true);
                ImageLoader.getInstance().displayImage(data.imageUrl, view);
                if (callback != null) {
                    callback.onAdViewReady(view);
                }
            }

            // Load errors are dropped, so the ViewCallback is never called when loading fails.
            @Override
            public void onLoadError(String message) {
            }
        });
        nativeAd.load();
    }

    /** The image ad has no playback to pause. */
    public void pauseAd() {
    }
}
