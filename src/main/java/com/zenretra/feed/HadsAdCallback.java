/*
 * Connects one hads banner's events to the feed view. A loaded banner fires the render and load
 * trackers, then is shown at once via 297 if its type is NOFILL, or recorded through updateAdState
 * otherwise. Show and click call the AdCallback and fire trackers, and a failure goes through
 * handleLoadFailure.
 */
package com.zenretra.feed;

import com.zenretra.ad.model.AdInfo;
import com.zenretra.hads.ad.banner.HadsAdListener;

public final class HadsAdCallback implements HadsAdListener {
    public final FeedAdView2 feedView;
    public final AdInfo adInfo;

    public HadsAdCallback(FeedAdView2 feedAdView, AdInfo adInfo) {
        this.feedView = feedAdView;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdLoaded() {
        FeedAdView2.fireTrackerUrls(adInfo.renderTrackers);
        FeedAdView2.fireTrackerUrls(adInfo.loadTrackers);
        if (adInfo.adType == AdInfo.AdType.NOFILL.code) {
            feedView.handler.sendEmptyMessage(297);
        } else {
            FeedAdView2.updateAdState(feedView, adInfo);
        }
    }

    @Override
    public void onAdShow() {
        AdCallback callback = feedView.callback;
        if (callback != null) {
            callback.onShow();
        }
        FeedAdView2.fireTrackerUrls(adInfo.exposureTrackers);
    }

    @Override
    public void onAdClick() {
        AdCallback callback = feedView.callback;
        if (callback != null) {
            callback.onClick();
        }
        FeedAdView2.fireTrackerUrls(adInfo.clickTrackers);
    }

    @Override
    public void onAdClose() {
        AdCallback callback = feedView.callback;
        if (callback != null) {
            // On close, onData receives the banner's hashCode as an Integer, and the children are
            // removed later on the handler's main-looper queue.
            callback.onData(Integer.valueOf(FeedAdView2.getHadsAd(feedView).hashCode()));
        }
        feedView.handler.post(new Runnable() {
            @Override
            public void run() {
                if (feedView.getChildCount() > 0) {
                    feedView.removeAllViews();
                }
            }
        });
    }

    @Override
    public void onAdFailed(String str) {
        // A null message is written as the text "null", giving "2022&null".
        FeedAdView2.handleLoadFailure(feedView, adInfo, "2022&".concat(String.valueOf(str)));
    }
}
