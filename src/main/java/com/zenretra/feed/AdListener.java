package com.zenretra.feed;

/**
 * Events of an express feed ad (FeedAdView).
 */
public interface AdListener {
    void onLoaded();

    void onExposed();

    void onClicked();

    void onClosed();

    void onError(String message);
}
