package com.zenretra.api.core.banner;

import android.view.View;

/**
 * A loaded banner: its view, an interaction listener and destroy.
 */
public interface QaBannerAd {

    View getAdView();

    void setInteractionListener(BannerAdInteractionListener listener);

    void destroy();

    interface BannerAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
