package com.zenretra.api.core.splash;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A loaded splash ad, shown into a container.
 */
public interface QaSplashAd {

    void showSplashAd(Activity activity, ViewGroup container, AdInteractionListener listener);

    void destroySplashAd();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();
    }
}
