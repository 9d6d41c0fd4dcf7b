package com.zenretra.hads.widget.web;

import android.webkit.WebView;

/**
 * What an AdWebViewClient reports: the ad page has been shown, or a link in it was clicked.
 */
public interface AdWebViewCallback {
    default void onAdShown(WebView view) {
    }

    default void onAdClicked() {
    }
}
