package com.zenretra.sdk.ads.express;

/**
 * The API-side callback of an express feed ad: loaded, shown, clicked, dismissed, error, fed by
 * FeedAdView's events.
 */
public abstract class AdListener implements com.zenretra.feed.AdListener {

    public abstract void onLoad();

    public abstract void onShow();

    public abstract void onDismissed();

    @Override
    public final void onLoaded() {
        onLoad();
    }

    @Override
    public final void onExposed() {
        onShow();
    }

    @Override
    public final void onClosed() {
        onDismissed();
    }
}
