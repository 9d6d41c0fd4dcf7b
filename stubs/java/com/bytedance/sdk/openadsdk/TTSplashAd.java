// Stand-in for the Pangle ad SDK (not served here): a splash whose view is a placeholder "Ad", shown for 3 seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import stubs.ads.AdStub;

public class TTSplashAd {
    /** Interaction type of an ad that opens a page. */
    private static final int TYPE = 2;

    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** onAdShow once the view is on screen, onAdTimeOver 3 s later, onAdClicked on a click. */
    public View getSplashView() {
        View view = AdStub.view(context, () -> listener.onAdClicked(null, TYPE));
        AdStub.whenShown(view, () -> {
            listener.onAdShow(view, TYPE);
            view.postDelayed(listener::onAdTimeOver, 3000);
        });
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
