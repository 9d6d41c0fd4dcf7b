// Stand-in for the older Baidu ad SDK (not served here).
package com.baidu.mobads;

public interface SplashAdListener {
    void onADLoaded();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();
}
