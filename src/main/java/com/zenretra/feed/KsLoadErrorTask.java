/*
 * Posted by loadKsAd when building the scene or requesting feed ads throws: it reports "11015
 * catch" with the throwable text, then fails the ad with "Request error 11013".
 */
package com.zenretra.feed;

import com.zenretra.ad.model.AdInfo;

public final class KsLoadErrorTask implements Runnable {
    public final FeedAdView2 feedView;
    public final Throwable error;
    public final AdInfo adInfo;

    public KsLoadErrorTask(FeedAdView2 feedAdView, Throwable th, AdInfo adInfo) {
        this.feedView = feedAdView;
        this.error = th;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        String errorStr = error.toString();
        String errorCode = "11015 catch";
        FeedAdView2.reportErrorFor(feedView, errorCode, errorStr);
        FeedAdView2.handleLoadFailure(feedView, adInfo, "Request error 11013");
    }
}
