// Stand-in for the OPPO ad SDK (not served here): a splash that loads when made and shows a full-screen placeholder "Ad" over the activity.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

import stubs.ads.AdStub;

public class SplashAd {
    private Dialog dialog;

    /** Shown (onAdShow) at once, or onAdFailed (MobAdManager.noAd); onAdDismissed when closed. */
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        AdStub.answer(MobAdManager.noAd, () -> listener.onAdFailed("no ad"),
                () -> dialog = AdStub.showFullScreen(activity, listener::onAdShow, listener::onAdClick, listener::onAdDismissed));
    }

    public void destroyAd() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
