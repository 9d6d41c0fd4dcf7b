/*
 * An interstitial handle with two listeners: one for the ad's own open, exposure, click, leave-app
 * and close events, and one for the progress of its video media.
 */
package com.zenretra.api.core.inter;

/**
 * A loaded interstitial ad.
 */
public interface QaInteractionAd {

    void setInteractionListener(AdInteractionListener listener);

    void setInterstitalMediaListener(InterstitalMediaListener mediaListener);

    /**
     * Returns void, so a caller cannot read readiness from the result of this call.
     */
    void isReady();

    void render();

    void destroy();

    interface AdInteractionListener {
        void onADOpened();

        void onADClosed();

        void onADExposure();

        void onADClicked();

        void onADLeftApplication();
    }

    interface InterstitalMediaListener {
        void onVideoInit();

        void onVideoLoading();

        void onVideoReady(long duration);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoError(String message);

        void onVideoPageOpen();

        void onVideoPageClose();
    }
}
