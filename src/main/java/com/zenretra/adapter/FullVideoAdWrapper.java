/*
 * Presents a RewardVideoLoader as a QaFullVideoAd: showing forwards to the loader's show when a
 * loader has been assigned and silently does nothing before that.
 */
package com.zenretra.adapter;

import android.app.Activity;

import com.zenretra.ad.loader.video.RewardVideoLoader;
import com.zenretra.api.core.fullvideo.QaFullVideoAd;

/**
 * Adapter exposing a RewardVideoLoader as a QaFullVideoAd.
 */
public final class FullVideoAdWrapper implements QaFullVideoAd {
    public RewardVideoLoader loader;
    /**
     * Held only; no method in this class calls it.
     */
    public QaFullVideoAd.FullVideoAdInteractionListener interactionListener;

    @Override
    public final void setFullVideoAdInteractionListener(QaFullVideoAd.FullVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public final void showFullVideoAd(Activity activity) {
        if (loader != null) {
            loader.show(activity);
        }
    }
}
