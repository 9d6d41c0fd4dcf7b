/*
 * A rendered express ad handed back as a single view, with one listener for its click, show and
 * dismiss events and destroyAd to release it.
 */
package com.zenretra.api.core.express;

import android.view.View;

/**
 * A loaded express (template-rendered) native ad.
 */
public interface QaNativeExpressAd {

    View getAdView();

    void setAdListener(AdInteractionListener listener);

    void destroyAd();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();
    }
}
