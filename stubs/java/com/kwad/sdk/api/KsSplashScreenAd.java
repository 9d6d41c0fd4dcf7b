// Stand-in for the Kuaishou ad SDK (not served here): a splash whose view is a placeholder "Ad", shown for 3 seconds.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import stubs.ads.AdStub;

public class KsSplashScreenAd {

    KsSplashScreenAd() {
    }

    /** onAdShowStart once the view is on screen, onAdShowEnd 3 s later, onAdClicked on a click. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = AdStub.view(context, listener::onAdClicked);
        AdStub.whenShown(view, () -> {
            listener.onAdShowStart();
            view.postDelayed(listener::onAdShowEnd, 3000);
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
