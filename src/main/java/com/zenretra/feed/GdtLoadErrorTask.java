/*
 * Posted by loadGdtAd when building or loading the express ad throws: it reports "11007 catch"
 * with the throwable text, then fails the ad with "Request error 11007".
 */
package com.zenretra.feed;

import com.zenretra.ad.model.AdInfo;

public final class GdtLoadErrorTask implements Runnable {
    public final FeedAdView2 feedView;
    public final Throwable error;
    public final AdInfo adInfo;

    public GdtLoadErrorTask(FeedAdView2 feedAdView, Throwable th, AdInfo adInfo) {
        this.feedView = feedAdView;
        this.error = th;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        String errorStr = error.toString();
        String errorCode = "11007 catch";
        FeedAdView2.reportErrorFor(feedView, errorCode, errorStr);
        FeedAdView2.handleLoadFailure(feedView, adInfo, "Request error 11007");
    }
}
