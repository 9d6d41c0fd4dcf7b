// Stand-in for the Baidu ad SDK (not served here).
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdFailed(int errorCode, String message);

    void onNoAd(int errorCode, String message);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();
}
