// Stand-in for the older Baidu ad SDK (not served here).
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();
}
