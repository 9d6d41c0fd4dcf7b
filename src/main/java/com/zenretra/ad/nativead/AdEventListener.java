package com.zenretra.ad.nativead;

/**
 * Events of a bound native ad: shown, clicked, failed, and its app-download status.
 */
public interface AdEventListener {
    default void onShown() {
    }

    default void onClicked() {
    }

    default void onError(String message) {
    }

    default void onDownloadStatus(boolean isApp, int status, int progress) {
    }
}
