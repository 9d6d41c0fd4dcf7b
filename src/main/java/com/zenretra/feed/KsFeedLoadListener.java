/*
 * Handles the KS feed load result for one ad. An error is reported as "ks" plus the code and fails
 * the ad with text such as "ks7&&msg" for code 7.
 */
package com.zenretra.feed;

import android.os.Message;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.zenretra.ad.model.AdInfo;

import java.util.List;

public final class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
    public final FeedAdView2 feedView;
    public final AdInfo adInfo;

    public KsFeedLoadListener(FeedAdView2 feedAdView, AdInfo adInfo) {
        this.feedView = feedAdView;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(int code, String msg) {
        FeedAdView2.reportErrorFor(feedView, "ks" + String.valueOf(code), msg);
        FeedAdView2.handleLoadFailure(feedView, adInfo, "ks" + code + "&&" + msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        try {
            // A non-empty list fires the load and render trackers first. A NOFILL ad sets
            // pendingAd and goes to 288 at once, and any other type is stored and recorded through
            // updateAdState.
            if (list != null && !list.isEmpty()) {
                FeedAdView2.fireTrackerUrls(adInfo.loadTrackers);
                FeedAdView2.fireTrackerUrls(adInfo.renderTrackers);
                if (adInfo.adType == AdInfo.AdType.NOFILL.code) {
                    FeedAdView2.setPendingAd(feedView, adInfo);
                    Message obtainMsg = Message.obtain();
                    obtainMsg.what = 288;
                    obtainMsg.obj = list;
                    feedView.handler.sendMessage(obtainMsg);
                } else {
                    FeedAdView2.setKsFeedAds(feedView, list);
                    FeedAdView2.updateAdState(feedView, adInfo);
                }
            } else {
                // A null or empty list counts as a failure, 11012.
                FeedAdView2.handleLoadFailure(feedView, adInfo, "Request error 11012");
            }
        } catch (Throwable th) {
            // A Throwable here is only reported through reportError.
            FeedAdView2.reportErrorFor(feedView, "11014 catch", th.toString());
        }
    }
}
