package com.zenretra.ad.nativead;

/**
 * Events of a bound native ad: shown, clicked, failed, and its app-download status.
 */
public interface AdEventListener {
    void onShown();

    void onClicked();

    void onError(String message);

    void onDownloadStatus(boolean isApp, int status, int progress);
}
