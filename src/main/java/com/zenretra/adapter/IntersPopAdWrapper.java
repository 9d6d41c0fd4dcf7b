package com.zenretra.adapter;

import com.zenretra.api.core.splash.QaSplashAd;
import com.zenretra.sdk.ads.inter.IntersPopAdLoader;

/**
 * A loaded house pop-up: show puts it on screen; the listener gets show, click and dismiss.
 */
public final class IntersPopAdWrapper {
    public IntersPopAdLoader loader;
    public QaSplashAd.AdInteractionListener interactionListener;

    public final void setInteractionListener(QaSplashAd.AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public final void show() {
        if (loader != null) {
            loader.show();
        }
    }

    public final void destroy() {
        if (loader != null) {
            loader.destroy();
        }
    }
}
