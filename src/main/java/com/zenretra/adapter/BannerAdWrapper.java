/*
 * Presents a BannerAdLoader through the QaBannerAd interface; the view and destroy calls forward
 * to the loader once one has been assigned and do nothing before that.
 */
package com.zenretra.adapter;

import android.view.View;

import com.zenretra.api.core.banner.QaBannerAd;
import com.zenretra.sdk.ads.banner.BannerAdLoader;

/**
 * Adapter exposing a BannerAdLoader as a QaBannerAd. getAdView returns null until loader is set.
 */
public final class BannerAdWrapper implements QaBannerAd {
    public BannerAdLoader loader;
    /**
     * This class only stores the listener; none of its methods invoke it.
     */
    public QaBannerAd.BannerAdInteractionListener interactionListener;

    @Override
    public final View getAdView() {
        return loader == null ? null : loader.getAdView();
    }

    @Override
    public final void setInteractionListener(QaBannerAd.BannerAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public final void destroy() {
        if (loader != null) {
            loader.destroy();
        }
    }
}
