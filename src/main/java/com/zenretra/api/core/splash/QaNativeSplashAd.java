package com.zenretra.api.core.splash;

import android.view.ViewGroup;

/**
 * A loaded native splash ad, shown into a container.
 */
public interface QaNativeSplashAd {

    void showNativeSplashAd(ViewGroup container, AdInteractionListener listener);

    void resume();

    void destroy();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();
    }
}
