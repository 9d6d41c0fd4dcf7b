// Stand-in for the Kuaishou ad SDK (not served here): a feed ad whose view is a placeholder "Ad".
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import stubs.ads.AdStub;

public class KsFeedAd {
    private AdInteractionListener listener;
    private KsAdVideoPlayConfig videoPlayConfig;

    KsFeedAd() {
    }

    /** onAdShow once the view is on screen, onAdClicked on a click. */
    public View getFeedView(Context context) {
        View view = AdStub.view(context, () -> listener.onAdClicked());
        AdStub.whenShown(view, () -> listener.onAdShow());
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public KsAdVideoPlayConfig getVideoPlayConfig() {
        return videoPlayConfig;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig videoPlayConfig) {
        this.videoPlayConfig = videoPlayConfig;
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
