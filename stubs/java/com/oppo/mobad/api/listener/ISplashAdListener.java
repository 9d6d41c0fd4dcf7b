// Stand-in for the OPPO ad SDK (not served here).
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(String message);

    void onAdClick();

    void onAdDismissed();
}
