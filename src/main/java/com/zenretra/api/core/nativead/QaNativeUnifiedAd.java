/*
 * A self-rendered native ad: getters expose its text, image URLs, video length and type codes so
 * the caller can fill its own layout, and bindView then attaches the ad to that layout. Two
 * listeners report interaction events and video progress, and adResume and adDestroy follow the
 * host's lifecycle.
 */
package com.zenretra.api.core.nativead;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A loaded self-rendered native ad: its material and the binding to the caller's views.
 */
public interface QaNativeUnifiedAd {

    String getAdTitle();

    String getAdInfo();

    String getMainImg();

    String getIocImg();

    List<String> getImgs();

    int getVideoDuration();

    int getAdType();

    int getAdPatternType();

    int getAdOrigin();

    void setVideoSoundEnable(boolean enable);

    void setADEventListener(AdInteractionListener listener);

    void setADMediaListener(NativeMediaListener listener);

    /**
     * Takes the QaNativeAdBaseView container around the caller's layout, a FrameLayout for video
     * media, and two view lists: the views that register clicks and the creative views.
     */
    void bindView(QaNativeAdBaseView adView, FrameLayout mediaLayout, List<View> clickViews, List<View> creativeViews);

    void adResume();

    void adDestroy();

    interface AdInteractionListener {
        void onADClicked();

        void onADExposed();

        void onADError(String message);

        /**
         * The isApp, status and progress values have the same shape as
         * AdEventListener.onDownloadStatus, which reports an app download's state and its
         * progress.
         */
        void onADStatusChanged(boolean isApp, int status, int progress);
    }

    interface NativeMediaListener {
        void onVideoInit();

        void onVideoLoading();

        void onVideoReady();

        void onVideoLoaded(int duration);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(String message);

        void onVideoStop();

        void onVideoClicked();
    }
}
