/*
 * Exposes a FeedAdView through QaNativeExpressAd: getAdView returns the view, and destroyAd
 * releases it.
 */
package com.zenretra.adapter;

import android.view.View;

import com.zenretra.api.core.express.QaNativeExpressAd;
import com.zenretra.feed.FeedAdView;

public final class NativeExpressAdWrapper implements QaNativeExpressAd {
    public FeedAdView expressAdView;

    public QaNativeExpressAd.AdInteractionListener adListener;

    @Override
    public final void destroyAd() {
        if (expressAdView != null) {
            expressAdView.release();
        }
    }

    @Override
    public final View getAdView() {
        return expressAdView;
    }

    @Override
    public final void setAdListener(QaNativeExpressAd.AdInteractionListener listener) {
        // The listener is kept only if both it and expressAdView are non-null, so set the view
        // first. A null listener leaves the earlier one in place.
        try {
            if (listener != null && expressAdView != null) {
                this.adListener = listener;
            }
        } catch (Throwable ignored) {
        }
    }
}
