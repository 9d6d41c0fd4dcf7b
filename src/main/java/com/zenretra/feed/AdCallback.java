package com.zenretra.feed;

/**
 * Events of a list of feed ads (FeedAdView2): the loaded views (or a count), show, click, error.
 */
public interface AdCallback {
    void onData(Object data);

    void onShow();

    void onClick();

    void onError(String message);
}
